/*
 * Holds the views of the exit prompt that ExitActivity uses. The question panel holds the app
 * icon, the ad container and yes and no, and the goodbye panel stands alone. ExitActivity hides
 * both panels, shows the question, and on yes swaps to the goodbye panel. bind needs all six views
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.adx.R;

/**
 * Binding for my_layout_ad_exit_app: the exit question (layoutAds) and the goodbye panel (layoutExit).
 */
public final class MyLayoutAdExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container that ExitActivity passes to loadAndShowAdWaitFor for the exit ad.
   */
  @NonNull
  public final LinearLayout adxNativeExit;

  /**
   * Finishes only the prompt screen.
   */
  @NonNull
  public final TextView btnNoExit;

  /**
   * Starts toExitApp, which swaps panels and schedules the exit.
   */
  @NonNull
  public final TextView btnYesExit;

  /**
   * ExitActivity sets ICON_EXIT_APP here.
   */
  @NonNull
  public final ImageView imvIcon;

  /**
   * Shown while the question is asked, and hidden again by toExitApp.
   */
  @NonNull
  public final LinearLayout layoutAds;

  /**
   * Shown only by toExitApp, for the waitToExit delay before runExitApp.
   */
  @NonNull
  public final LinearLayout layoutExit;

  private MyLayoutAdExitAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adxNativeExit, @NonNull TextView btnNoExit, @NonNull TextView btnYesExit, @NonNull ImageView imvIcon, @NonNull LinearLayout layoutAds, @NonNull LinearLayout layoutExit) {
    this.rootView = rootView;
    this.adxNativeExit = adxNativeExit;
    this.btnNoExit = btnNoExit;
    this.btnYesExit = btnYesExit;
    this.imvIcon = imvIcon;
    this.layoutAds = layoutAds;
    this.layoutExit = layoutExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLayoutAdExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as ExitActivity does before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLayoutAdExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only when asked; an attachToParent of true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.my_layout_ad_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLayoutAdExitAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in the order adx_native_exit, btn_no_exit, btn_yes_exit, imv_icon,
      // layout_ads, layout_exit. For example, a layout missing imv_icon and layout_exit reports
      // imv_icon.
      id = R.id.adx_native_exit;
      LinearLayout adxNativeExit = ViewBindings.findChildViewById(rootView, id);
      if (adxNativeExit == null) {
        break missingId;
      }

      id = R.id.btn_no_exit;
      TextView btnNoExit = ViewBindings.findChildViewById(rootView, id);
      if (btnNoExit == null) {
        break missingId;
      }

      id = R.id.btn_yes_exit;
      TextView btnYesExit = ViewBindings.findChildViewById(rootView, id);
      if (btnYesExit == null) {
        break missingId;
      }

      id = R.id.imv_icon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      LinearLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layout_exit;
      LinearLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MyLayoutAdExitAppBinding((LinearLayout) rootView, adxNativeExit, btnNoExit, btnYesExit, imvIcon, layoutAds, layoutExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
