/*
 * Declares the data-binding base for the fragment_setting layout: twenty-six public view fields
 * plus static inflate and bind entry points. A subclass supplies the view instances and the
 * rebinding lifecycle. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its sibling that takes one. That sibling passes the fixed
 * layout ID to ViewDataBinding, which inflates or binds and returns the typed result. The class
 * never looks views up itself; its constructor only stores what it is handed.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sollalor.compass.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ScrollView contentSettings;

  @NonNull
  public final LinearLayout icAppFeedback;

  @NonNull
  public final LottieAnimationView icCross;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * Typed as a LottieAnimationView, like icCross, so code that treats it as an ImageView will not
   * compile.
   */
  @NonNull
  public final LottieAnimationView imageView6;

  @NonNull
  public final LinearLayout langSet;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final TextView moreApp;

  @NonNull
  public final LinearLayout policy;

  @NonNull
  public final LinearLayout rateUs;

  @NonNull
  public final TextView share;

  /**
   * Both are Switch widgets, so callers read and set their checked state directly through these
   * fields.
   */
  @NonNull
  public final Switch switchLocation;

  @NonNull
  public final Switch switchMagnetic;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final LinearLayout tvCross;

  @NonNull
  public final LinearLayout tvRemoveAd;

  @NonNull
  public final TextView txtOther;

  /**
   * The first three arguments go to ViewDataBinding, and _localFieldCount is the number of
   * observable fields the binding tracks. The view arguments must arrive in field order; many
   * share a type, so the compiler cannot catch a swapped pair.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout4,
      ScrollView contentSettings, LinearLayout icAppFeedback, LottieAnimationView icCross,
      ImageView imageView4, ImageView imageView5, LottieAnimationView imageView6,
      LinearLayout langSet, LinearLayout llAdBottom, LinearLayout llAdTop, TextView moreApp,
      LinearLayout policy, LinearLayout rateUs, TextView share, Switch switchLocation,
      Switch switchMagnetic, TextView textView3, TextView textView4, TextView textView7,
      TextView textView9, TextView tv4, TextView tv7, LinearLayout tvCross,
      LinearLayout tvRemoveAd, TextView txtOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.contentSettings = contentSettings;
    this.icAppFeedback = icAppFeedback;
    this.icCross = icCross;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.langSet = langSet;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.moreApp = moreApp;
    this.policy = policy;
    this.rateUs = rateUs;
    this.share = share;
    this.switchLocation = switchLocation;
    this.switchMagnetic = switchMagnetic;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tv4 = tv4;
    this.tv7 = tv7;
    this.tvCross = tvCross;
    this.tvRemoveAd = tvRemoveAd;
    this.txtOther = txtOther;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards whatever default component DataBindingUtil currently holds; the deprecated overload
    // below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_setting and returns the binding for it. root and
    // attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the returned root is detached and gets no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * The given view must come from fragment_setting, because the delegate fixes that layout ID.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding class registered for this layout ID; the
    // cast holds as long as that class extends FragmentSettingBinding.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
