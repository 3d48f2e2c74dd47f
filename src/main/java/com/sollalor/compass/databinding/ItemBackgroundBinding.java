/*
 * Gives typed access to the item_background layout: a LinearLayout root holding three ImageViews,
 * img, imgAds and imgSelected. inflate always inflates the layout detached and passes its root to
 * bind. bind looks the three IDs up in that order and throws a NullPointerException naming the
 * first one absent. Only when all three are found does the private constructor store them.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.compass.R;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final ImageView imgSelected;

  private ItemBackgroundBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgAds, @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.img = img;
    this.imgAds = imgAds;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the result as the layout's own root; the parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // If imgAds is missing, id still holds R.id.imgAds when the break reaches the throw, and
    // imgSelected is never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgAds;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemBackgroundBinding((LinearLayout) rootView, img, imgAds, imgSelected);
    }
    // The numeric ID becomes its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
