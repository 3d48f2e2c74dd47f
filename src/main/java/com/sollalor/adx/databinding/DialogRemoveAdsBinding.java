/*
 * Declares the abstract data binding for the remove-ads dialog, holding seven view fields that a
 * concrete subclass fills through the protected constructor. The overloads without a component
 * look up DataBindingUtil's default component and hand off to the deprecated overloads. Those pass
 * R.layout.dialog_remove_ads to ViewDataBinding.inflateInternal or to ViewDataBinding.bind, so
 * every entry point resolves the same layout.
 */
package com.sollalor.adx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import com.sollalor.adx.R;

/**
 * Abstract data binding for dialog_remove_ads. The concrete instance comes from
 * DataBinderMapperImpl, which builds DialogRemoveAdsBindingImpl when the root tag is
 * "layout/dialog_remove_ads_0".
 */
public abstract class DialogRemoveAdsBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor from a slot in the concrete binding's
   * table, e.g. icClose receives slot 2, which holds the view with id ic_close.
   */
  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final LinearLayout llDialogRemoveAd;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final AppCompatTextView tvCostPremium;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final AppCompatTextView txtLoading2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * DialogRemoveAdsBindingImpl passes 0 because it observes none.
   */
  protected DialogRemoveAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView icClose, @NonNull LinearLayout llDialogRemoveAd,
      @NonNull LinearLayout llLoading, @NonNull SpinKitView spinKit,
      @NonNull AppCompatTextView tvCostPremium, @NonNull AppCompatTextView tvPay,
      @NonNull AppCompatTextView txtLoading2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.llDialogRemoveAd = llDialogRemoveAd;
    this.llLoading = llLoading;
    this.spinKit = spinKit;
    this.tvCostPremium = tvCostPremium;
    this.tvPay = tvPay;
    this.txtLoading2 = txtLoading2;
  }

  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds; that may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through the data binding inflater, so the inflated root must carry the layout tag that
    // the mapper checks.
    return ViewDataBinding.<DialogRemoveAdsBinding>inflateInternal(inflater, R.layout.dialog_remove_ads, root, attachToRoot, component);
  }

  /**
   * Builds a detached root, because the four-argument overload it reaches passes a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRemoveAdsBinding>inflateInternal(inflater, R.layout.dialog_remove_ads, null, false, component);
  }

  /**
   * Uses the default component, so a plain bind and a plain inflate get the same component unless
   * the caller picks the deprecated overload.
   */
  public static DialogRemoveAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRemoveAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Always requests R.layout.dialog_remove_ads, whatever layout the view actually came from.
    return (DialogRemoveAdsBinding)bind(component, view, R.layout.dialog_remove_ads);
  }
}
