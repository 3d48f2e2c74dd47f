/*
 * Holds the views of the rate-and-feedback dialog: a RatingBar and two text buttons. inflate
 * builds the layout, optionally attaches it to a parent and passes it to bind. bind needs all
 * three views and throws a NullPointerException naming the first one it cannot find.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.adx.R;

/**
 * Binding for layout_dialog_rate_and_feedback: the stars, later and rate.
 */
public final class LayoutDialogRateAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRateSubmit;

  /**
   * The star control; its rating is read through the RatingBar's own API.
   */
  @NonNull
  public final RatingBar viewRateBar;

  private LayoutDialogRateAndFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvRateSubmit, @NonNull RatingBar viewRateBar) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRateSubmit = tvRateSubmit;
    this.viewRateBar = viewRateBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRateAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRateAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards only when asked. An attachToParent of true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_rate_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRateAndFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order tv_cancel, tv_rate_submit, view_rate_bar. For example, if only
      // view_rate_bar is absent, the first two are found, the third fails, and the message names
      // view_rate_bar.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_rate_submit;
      TextView tvRateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSubmit == null) {
        break missingId;
      }

      id = R.id.view_rate_bar;
      RatingBar viewRateBar = ViewBindings.findChildViewById(rootView, id);
      if (viewRateBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutDialogRateAndFeedbackBinding((LinearLayout) rootView, tvCancel, tvRateSubmit, viewRateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that carries the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
