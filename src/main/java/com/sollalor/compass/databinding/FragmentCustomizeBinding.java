/*
 * Binds the fragment_customize layout, a RelativeLayout root, to its back and img image views, two
 * LinearLayouts, a ViewPager2 and a nested tab bar binding. inflate creates the tree and calls
 * bind, which checks each id in order and stops at the first missing one with a
 * NullPointerException naming it. The tab bar is held as its own TabBarCustomizeBinding, built
 * from the view found under the tabBar id, rather than as a plain view.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollalor.compass.R;

public final class FragmentCustomizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  /**
   * Wraps the view found under the tabBar id; its inner views are reached through this binding,
   * not through fields of this class.
   */
  @NonNull
  public final TabBarCustomizeBinding tabBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCustomizeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView img, @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop,
      @NonNull TabBarCustomizeBinding tabBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.img = img;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned root the inflated layout
    // rather than parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.tabBar;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // bound by TabBarCustomizeBinding.bind, and anything that call throws passes straight out
      // instead of reaching the missing-id message.
      View tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }
      TabBarCustomizeBinding binding_tabBar = TabBarCustomizeBinding.bind(tabBar);

      // The tab bar binding is already built when viewPager is checked, so a missing viewPager
      // still throws, naming viewPager, and the built tab bar binding is dropped.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCustomizeBinding((RelativeLayout) rootView, back, img, llAdBottom,
          llAdTop, binding_tabBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
