/*
 * Gives typed access to the activity_location views. Both inflate paths end in bind. bind looks up
 * the three required children by id in a fixed order and builds the binding only when all are
 * found, so its fields are never null.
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
 * View binding for activity_location: the saved background, the back button and the container
 * of FragmentLocationInfo, with a RelativeLayout root.
 */
public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FragmentContainerView fragmentContainerViewLocation;

  @NonNull
  public final ImageView imgLocation;

  private ActivityLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FragmentContainerView fragmentContainerViewLocation,
      @NonNull ImageView imgLocation) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContainerViewLocation = fragmentContainerViewLocation;
    this.imgLocation = imgLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, then added by hand below, so bind gets the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps out of this labelled block to the error path, and id still holds the
    // id just tried, which names the missing view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_location;
      FragmentContainerView fragmentContainerViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewLocation == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityLocationBinding((RelativeLayout) rootView, back,
          fragmentContainerViewLocation, imgLocation);
    }
    // getResourceName gives the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
