/*
 * Exposes the dialog_upgrade_app_to_premium layout as typed, non-null references: one image, two
 * LinearLayout panels, a spinner and four text views under a LinearLayout root. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up the eight children by id
 * in a fixed order and throws a NullPointerException naming the first one that is absent. The
 * private constructor is reached only after every lookup succeeds, so no field is ever null.
 */
package my.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import my.core.R;

public final class DialogUpgradeAppToPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icUsingWithAd;

  @NonNull
  public final LinearLayout llDialogIapLoading;

  @NonNull
  public final LinearLayout llDialogIapPremium;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final AppCompatTextView tvContentPremium;

  @NonNull
  public final AppCompatTextView tvCostPremium;

  @NonNull
  public final AppCompatTextView tvDialogPremiumPay;

  @NonNull
  public final AppCompatTextView txtLoading2;

  /**
   * Called only from bind once all lookups have succeeded; it stores the references without
   * checking them again.
   */
  private DialogUpgradeAppToPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icUsingWithAd, @NonNull LinearLayout llDialogIapLoading,
      @NonNull LinearLayout llDialogIapPremium, @NonNull SpinKitView spinKit,
      @NonNull AppCompatTextView tvContentPremium, @NonNull AppCompatTextView tvCostPremium,
      @NonNull AppCompatTextView tvDialogPremiumPay, @NonNull AppCompatTextView txtLoading2) {
    this.rootView = rootView;
    this.icUsingWithAd = icUsingWithAd;
    this.llDialogIapLoading = llDialogIapLoading;
    this.llDialogIapPremium = llDialogIapPremium;
    this.spinKit = spinKit;
    this.tvContentPremium = tvContentPremium;
    this.tvCostPremium = tvCostPremium;
    this.tvDialogPremiumPay = tvDialogPremiumPay;
    this.txtLoading2 = txtLoading2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeAppToPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeAppToPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout's own root for bind; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_upgrade_app_to_premium, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeAppToPremiumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the view
    // that was not found.
    missingId: {
      // Lookups run in field declaration order; for example, if spin_kit and tv_cost_premium are
      // both missing, the message names spin_kit because it is checked first.
      id = R.id.ic_using_with_ad;
      AppCompatImageView icUsingWithAd = ViewBindings.findChildViewById(rootView, id);
      if (icUsingWithAd == null) {
        break missingId;
      }

      id = R.id.ll_dialog_iap_loading;
      LinearLayout llDialogIapLoading = ViewBindings.findChildViewById(rootView, id);
      if (llDialogIapLoading == null) {
        break missingId;
      }

      id = R.id.ll_dialog_iap_premium;
      LinearLayout llDialogIapPremium = ViewBindings.findChildViewById(rootView, id);
      if (llDialogIapPremium == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tv_content_premium;
      AppCompatTextView tvContentPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPremium == null) {
        break missingId;
      }

      id = R.id.tv_cost_premium;
      AppCompatTextView tvCostPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPremium == null) {
        break missingId;
      }

      id = R.id.tv_dialog_premium_pay;
      AppCompatTextView tvDialogPremiumPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPremiumPay == null) {
        break missingId;
      }

      id = R.id.txt_loading2;
      AppCompatTextView txtLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // eight children were found.
      return new DialogUpgradeAppToPremiumBinding((LinearLayout) rootView, icUsingWithAd,
          llDialogIapLoading, llDialogIapPremium, spinKit, tvContentPremium, tvCostPremium,
          tvDialogPremiumPay, txtLoading2);
    }
    // getResourceName gives the full resource name of the missing id, so the message identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
