/*
 * Gives typed access to the settings screen's views: the back button, the fragment container and
 * the background image. Creation runs inflate, then bind, then the private constructor. bind
 * checks the three ids in the order back, container, image and stops at the first one not found,
 * so only that one is reported. getRoot returns the RelativeLayout root, which the activity sets
 * as its content.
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
 * View binding for activity_setting: the saved background, the back button and the container
 * of FragmentSetting, with a RelativeLayout root.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imgSettings;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imgSettings) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContainerView = fragmentContainerView;
    this.imgSettings = imgSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root; adding it to the
    // parent afterwards gives the same result as attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing view; a root that is not a RelativeLayout fails
   * the cast with ClassCastException once every view is found.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      // All three views are non-null here, matching the @NonNull fields, so users of the binding
      // need no null checks.
      return new ActivitySettingBinding((RelativeLayout) rootView, back, fragmentContainerView,
          imgSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
