/*
 * Holds the views of the feedback dialog layout. inflate builds the layout unattached, optionally
 * adds it to a parent, then passes it to bind. bind looks up the cancel, submit and text views and
 * builds the binding. Every view is required, so a layout that lacks one fails in bind instead of
 * later.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.adx.R;

/**
 * Binding for dialog_my_feedback: the feedback text, cancel and submit.
 */
public final class DialogMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelFeed;

  @NonNull
  public final TextView btnSubmitFeed;

  @NonNull
  public final EditText edtFeedback;

  private DialogMyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancelFeed, @NonNull TextView btnSubmitFeed, @NonNull EditText edtFeedback) {
    this.rootView = rootView;
    this.btnCancelFeed = btnCancelFeed;
    this.btnSubmitFeed = btnSubmitFeed;
    this.edtFeedback = edtFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params and attaches afterwards. An attachToParent
    // of true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first missing view. For
      // example, if btn_submit_feed is absent, the message names it and edt_feedback is never
      // searched.
      id = R.id.btn_cancel_feed;
      TextView btnCancelFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFeed == null) {
        break missingId;
      }

      id = R.id.btn_submit_feed;
      TextView btnSubmitFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFeed == null) {
        break missingId;
      }

      id = R.id.edt_feedback;
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogMyFeedbackBinding((LinearLayout) rootView, btnCancelFeed, btnSubmitFeed, edtFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
