/*
 * Gives typed access to the item_change_compass_v2 layout: a LinearLayout root holding the
 * ImageViews imageCompassV2, imgAds and imgSelected. Both inflate overloads build the view tree
 * detached and hand its root to bind, which can also be called directly on a root that is already
 * inflated. bind fills the three references in order and calls the private constructor only if
 * none is missing. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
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

public final class ItemChangeCompassV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCompassV2;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final ImageView imgSelected;

  private ItemChangeCompassV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCompassV2, @NonNull ImageView imgAds, @NonNull ImageView imgSelected) {
    this.rootView = rootView;
    this.imageCompassV2 = imageCompassV2;
    this.imgAds = imgAds;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCompassV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCompassV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the binding is built from the layout's own root, not from the
    // parent.
    View root = inflater.inflate(R.layout.item_change_compass_v2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCompassV2Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the failed lookup. For example, if image_compass_v2 itself is
    // absent, the message names it and neither imgAds nor imgSelected is searched.
    missingId: {
      id = R.id.image_compass_v2;
      ImageView imageCompassV2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCompassV2 == null) {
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

      // Reached only when all three lookups returned views; the cast needs the root to be a
      // LinearLayout.
      return new ItemChangeCompassV2Binding((LinearLayout) rootView, imageCompassV2, imgAds,
          imgSelected);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
