/*
 * Gives typed, non-null references to the views of the activity_language layout, so callers skip
 * manual id lookups. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and throws on the first one that is absent.
 * The private constructor then stores the root and children in final fields, and none of them
 * changes afterwards, so one instance stays tied to one view tree.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.adx.R;

/**
 * Binding for activity_language. The root must be a LinearLayout, and all eight child fields are
 * required and never null. icBack binds ic_language_back and tvSkip binds tv_done.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icSave;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final RelativeLayout llBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ProgressBar toastSaved;

  @NonNull
  public final TextView tvSkip;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView icSave, @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop,
      @NonNull RelativeLayout llBar, @NonNull RecyclerView rcv, @NonNull ProgressBar toastSaved,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.icSave = icSave;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.llBar = llBar;
    this.rcv = rcv;
    this.toastSaved = toastSaved;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout's root gets no layout parameters
    // built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root, which bind needs;
    // the parent only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so id still holds
    // the resource id of the view that was not found.
    missingId: {
      id = R.id.ic_language_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Example: if ic_language_back is present but ic_save is missing, the break happens with id
      // equal to R.id.ic_save, the message names that id, and the later views are not searched.
      id = R.id.ic_save;
      ImageView icSave = ViewBindings.findChildViewById(rootView, id);
      if (icSave == null) {
        break missingId;
      }

      id = R.id.ll_ad_bottom;
      LinearLayout llAdBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAdBottom == null) {
        break missingId;
      }

      id = R.id.ll_ad_top;
      LinearLayout llAdTop = ViewBindings.findChildViewById(rootView, id);
      if (llAdTop == null) {
        break missingId;
      }

      id = R.id.llBar;
      RelativeLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.toastSaved;
      ProgressBar toastSaved = ViewBindings.findChildViewById(rootView, id);
      if (toastSaved == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new ActivityLanguageBinding((LinearLayout) rootView, icBack, icSave,
          llAdBottom, llAdTop, llBar, rcv, toastSaved, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
