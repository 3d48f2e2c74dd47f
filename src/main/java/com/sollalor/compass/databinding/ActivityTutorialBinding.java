/*
 * Holds the tutorial screen's two text buttons and its LinearLayout root so the tutorial activity
 * can wire them without lookups. inflate builds the layout and passes the root to bind. bind finds
 * don_show first and then done, and throws with the resource name of the first one missing, so a
 * renamed id surfaces when the screen is created.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.compass.R;

/**
 * Binding for activity_tutorial: the tutorial with its done and don't-show-again buttons.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donShow;

  @NonNull
  public final TextView done;

  private ActivityTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView donShow, @NonNull TextView done) {
    this.rootView = rootView;
    this.donShow = donShow;
    this.done = done;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it is the id that was not found, which the
    // message below reads.
    int id;
    missingId: {
      id = R.id.don_show;
      TextView donShow = ViewBindings.findChildViewById(rootView, id);
      if (donShow == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      // The cast requires activity_tutorial's root to be a LinearLayout, matching getRoot's return
      // type.
      return new ActivityTutorialBinding((LinearLayout) rootView, donShow, done);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
