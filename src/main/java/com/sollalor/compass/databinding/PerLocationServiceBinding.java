/*
 * Gives typed access to the per_location_service layout: a LinearLayout root holding the TextViews
 * appr, deny and txt and the ImageView img. inflate inflates the layout detached, attaches it only
 * when asked, and hands the root to bind. bind checks the four IDs in the order appr, deny, img,
 * txt and stops at the first missing one, throwing a NullPointerException that names it. Only a
 * root where all four are found produces a binding.
 */
package com.sollalor.compass.databinding;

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

import com.sollalor.compass.R;

public final class PerLocationServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appr;

  @NonNull
  public final TextView deny;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  private PerLocationServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView appr,
      @NonNull TextView deny, @NonNull ImageView img, @NonNull TextView txt) {
    this.rootView = rootView;
    this.appr = appr;
    this.deny = deny;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerLocationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerLocationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout's own root as the binding root, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.per_location_service, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerLocationServiceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the throw below can name it. For example, if appr and deny
    // are found but img is not, the message names R.id.img and txt is never checked.
    missingId: {
      id = R.id.appr;
      TextView appr = ViewBindings.findChildViewById(rootView, id);
      if (appr == null) {
        break missingId;
      }

      id = R.id.deny;
      TextView deny = ViewBindings.findChildViewById(rootView, id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws a ClassCastException
      // here.
      return new PerLocationServiceBinding((LinearLayout) rootView, appr, deny, img, txt);
    }
    // getResourceName turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
