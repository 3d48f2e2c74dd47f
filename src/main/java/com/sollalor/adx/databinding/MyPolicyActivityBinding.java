/*
 * Gives typed access to the two views of the my_policy_activity layout. Both inflate methods
 * inflate the layout and pass the root to bind, and callers with a root already built can call
 * bind directly. bind looks up each child by id and throws before building anything if one is
 * absent, so the public fields are never null.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.adx.R;

/**
 * Binding for my_policy_activity: back and the policy page.
 */
public final class MyPolicyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBackPolicy;

  @NonNull
  public final WebView wvContent;

  private MyPolicyActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBackPolicy, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.btnBackPolicy = btnBackPolicy;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand below, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.my_policy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPolicyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labelled block to one error path, and id still holds
    // the id just tried, which names the missing view.
    missingId: {
      id = R.id.btn_back_policy;
      ImageView btnBackPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPolicy == null) {
        break missingId;
      }

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyPolicyActivityBinding((LinearLayout) rootView, btnBackPolicy, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
