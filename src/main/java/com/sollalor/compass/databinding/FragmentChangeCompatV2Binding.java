/*
 * Holds typed references to the back image, two LinearLayouts and the RecyclerView of the
 * fragment_change_compat_v2 layout, whose root must be a LinearLayout. Both inflate overloads end
 * in bind, which looks up each child by id in a fixed order and builds the binding only when every
 * one is present, otherwise throwing with the name of the first id it could not find.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.compass.R;

public final class FragmentChangeCompatV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llAdBottomTheme;

  @NonNull
  public final LinearLayout llbar;

  @NonNull
  public final RecyclerView rcvChangeCompass;

  private FragmentChangeCompatV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout llAdBottomTheme, @NonNull LinearLayout llbar,
      @NonNull RecyclerView rcvChangeCompass) {
    this.rootView = rootView;
    this.back = back;
    this.llAdBottomTheme = llAdBottomTheme;
    this.llbar = llbar;
    this.rcvChangeCompass = rcvChangeCompass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCompatV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and the view is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCompatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent. Attachment happens through addView just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_compat_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCompatV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // of the view that was not found.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_ad_bottom_theme;
      LinearLayout llAdBottomTheme = ViewBindings.findChildViewById(rootView, id);
      if (llAdBottomTheme == null) {
        break missingId;
      }

      id = R.id.llbar;
      LinearLayout llbar = ViewBindings.findChildViewById(rootView, id);
      if (llbar == null) {
        break missingId;
      }

      id = R.id.rcv_change_compass;
      RecyclerView rcvChangeCompass = ViewBindings.findChildViewById(rootView, id);
      if (rcvChangeCompass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentChangeCompatV2Binding((LinearLayout) rootView, back, llAdBottomTheme,
          llbar, rcvChangeCompass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
