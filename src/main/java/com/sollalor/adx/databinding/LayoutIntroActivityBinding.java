/*
 * Holds the views of the intro screen, which IntroActivity inflates and sets as its content. The
 * background image sits behind a ViewPager2, with next and skip buttons and top and bottom ad
 * containers. bind finds all six views in a fixed order and throws naming the first one missing,
 * so an incomplete layout fails before the activity uses any view.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.viewpager2.widget.ViewPager2;
import com.sollalor.adx.R;

/**
 * Binding for layout_intro_activity: the intro pager over its background, skip (tvDone), next and two ad slots.
 */
public final class LayoutIntroActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * IntroActivity sets the setup's backgroundDrawable here.
   */
  @NonNull
  public final ImageView imvBackgroud;

  /**
   * Container into which IntroActivity loads the ad named by adBottomName.
   */
  @NonNull
  public final LinearLayout llAdBottom;

  /**
   * Container into which IntroActivity loads the ad named by adTopName.
   */
  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final TextView tvDone;

  /**
   * Advances the pager, or ends the intro on the last page.
   */
  @NonNull
  public final TextView tvNext;

  /**
   * Receives a PageAdapter or a ViewAdapter depending on the setup's pageFrom.
   */
  @NonNull
  public final ViewPager2 viewpagerTutorial;

  private LayoutIntroActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView imvBackgroud, @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop, @NonNull TextView tvDone, @NonNull TextView tvNext, @NonNull ViewPager2 viewpagerTutorial) {
    this.rootView = rootView;
    this.imvBackgroud = imvBackgroud;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.tvDone = tvDone;
    this.tvNext = tvNext;
    this.viewpagerTutorial = viewpagerTutorial;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as IntroActivity does before setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntroActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root here and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_intro_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntroActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being searched. For example, if ll_ad_top is missing, the two earlier
      // lookups succeed and the message names ll_ad_top.
      id = R.id.imv_backgroud;
      ImageView imvBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (imvBackgroud == null) {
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

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.viewpager_tutorial;
      ViewPager2 viewpagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTutorial == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutIntroActivityBinding((FrameLayout) rootView, imvBackgroud, llAdBottom, llAdTop, tvDone, tvNext, viewpagerTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
