/*
 * Holds the views of one intro page: a still image and a Lottie animation in the same place, plus
 * title and body text. IntroActivity's PageAdapter inflates it for each holder and, per page,
 * shows only one of the two media views. bind needs all four views and throws naming the first one
 * missing.
 */
package com.sollalor.adx.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.sollalor.adx.R;

/**
 * Binding for layout_intro_page: a picture or an animation, a title and a body.
 */
public final class LayoutIntroPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shown when the page's isRaw is false, with resource used as a drawable id.
   */
  @NonNull
  public final ImageView imvTut;

  /**
   * Shown when the page's isRaw is true, with resource used as a raw animation id.
   */
  @NonNull
  public final LottieAnimationView ltAnimation;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private LayoutIntroPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvTut, @NonNull LottieAnimationView ltAnimation, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvTut = imvTut;
    this.ltAnimation = ltAnimation;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from the pager.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; PageAdapter passes false, so the pager attaches the
    // page itself.
    View root = inflater.inflate(R.layout.layout_intro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order imvTut, lt_animation, tv_body, tv_title. For example, a layout
      // without tv_body reports tv_body, and tv_title is never searched.
      id = R.id.imvTut;
      ImageView imvTut = ViewBindings.findChildViewById(rootView, id);
      if (imvTut == null) {
        break missingId;
      }

      id = R.id.lt_animation;
      LottieAnimationView ltAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ltAnimation == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutIntroPageBinding((LinearLayout) rootView, imvTut, ltAnimation, tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
