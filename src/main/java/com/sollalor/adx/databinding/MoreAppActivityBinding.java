/*
 * Holds the views of the more-apps screen: a back icon and a RecyclerView. MoreAppActivity
 * inflates it, sets the root as content, gives the list a vertical LinearLayoutManager and an
 * adapter over the more_app entries, and finishes on the back icon. bind requires both views and
 * throws naming whichever is found missing first.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import com.sollalor.adx.R;

/**
 * Binding for more_app_activity: back and the list of apps.
 */
public final class MoreAppActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Receives its layout manager and adapter in MoreAppActivity.onCreate.
   */
  @NonNull
  public final RecyclerView appList;

  /**
   * Its click listener only finishes the screen.
   */
  @NonNull
  public final ImageView icBackMoreApp;

  private MoreAppActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appList, @NonNull ImageView icBackMoreApp) {
    this.rootView = rootView;
    this.appList = appList;
    this.icBackMoreApp = icBackMoreApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as MoreAppActivity does before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches only when asked; an attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.more_app_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_list is searched first. For example, if both views are missing, the message names
      // app_list, because the break leaves id there.
      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.ic_back_more_app;
      ImageView icBackMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (icBackMoreApp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MoreAppActivityBinding((LinearLayout) rootView, appList, icBackMoreApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
