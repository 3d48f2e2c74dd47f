/*
 * Wraps the views of the main screen layout so callers reach the background image and the fragment
 * container as typed fields instead of looking them up. Callers either inflate the layout, which
 * then goes through bind, or hand an already inflated root to bind directly. Both paths end in the
 * private constructor with every view found. A layout missing either id fails at bind rather than
 * at first use, and getRoot gives the RelativeLayout to set as the activity's content.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.compass.R;

/**
 * View binding for activity_main: the saved background (imgMain) under the container that hosts
 * FragmentHome, with a RelativeLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewMain;

  @NonNull
  public final ImageView imgMain;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView fragmentContainerViewMain, @NonNull ImageView imgMain) {
    this.rootView = rootView;
    this.fragmentContainerViewMain = fragmentContainerViewMain;
    this.imgMain = imgMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so on a break the message names exactly the view that was
    // missing.
    missingId: {
      id = R.id.fragment_container_view_main;
      FragmentContainerView fragmentContainerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewMain == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, fragmentContainerViewMain, imgMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
