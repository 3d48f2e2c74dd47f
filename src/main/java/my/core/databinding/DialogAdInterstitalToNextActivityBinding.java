/*
 * Wraps the dialog_ad_interstital_to_next_activity layout in typed references to its spinner and
 * its two text views. inflate builds the tree and hands the root to bind. bind uses the root
 * itself as layoutLoadAd, so getRoot and layoutLoadAd return the same object. It then looks up the
 * three children in order, and the first one that is absent aborts the bind, with its resource
 * name in the exception.
 */
package my.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import my.core.R;

public final class DialogAdInterstitalToNextActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadAd;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final AppCompatTextView txtLoading1;

  @NonNull
  public final AppCompatTextView txtLoading2;

  private DialogAdInterstitalToNextActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadAd, @NonNull SpinKitView spinKit,
      @NonNull AppCompatTextView txtLoading1, @NonNull AppCompatTextView txtLoading2) {
    this.rootView = rootView;
    this.layoutLoadAd = layoutLoadAd;
    this.spinKit = spinKit;
    this.txtLoading1 = txtLoading1;
    this.txtLoading2 = txtLoading2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdInterstitalToNextActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdInterstitalToNextActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's root, which bind needs; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_ad_interstital_to_next_activity, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdInterstitalToNextActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout layoutLoadAd = (LinearLayout) rootView;

      // Example: if txt_loading1 and txt_loading2 are both missing, the search stops at
      // txt_loading1, and only that name appears in the message.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.txt_loading1;
      AppCompatTextView txtLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading1 == null) {
        break missingId;
      }

      id = R.id.txt_loading2;
      AppCompatTextView txtLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading2 == null) {
        break missingId;
      }

      return new DialogAdInterstitalToNextActivityBinding((LinearLayout) rootView, layoutLoadAd,
          spinKit, txtLoading1, txtLoading2);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
