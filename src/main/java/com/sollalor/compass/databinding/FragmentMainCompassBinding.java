/*
 * Holds typed references to the views of the fragment_main_compass layout, so callers reach each
 * child without their own findViewById calls. Callers usually start at an inflate method, which
 * inflates the layout and hands its root to bind; bind can also be called directly on a root that
 * is already inflated. bind looks up twenty-two child IDs in a fixed order. Only when every lookup
 * succeeds does it pass them all to the private constructor, which stores them in final fields.
 * The first ID not found stops the lookups and is named in a NullPointerException, so a partly
 * filled binding is never returned.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sollalor.compass.R;

import sollalor.compass.View.AccelerometerView;
import sollalor.compass.View.CompassView;

public final class FragmentMainCompassBinding implements ViewBinding {
  /**
   * Top LinearLayout of the inflated layout; it is private and reached only through getRoot, while
   * the child views are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is non-null once constructed, because bind calls the constructor only after
   * all lookups succeed. If the layout puts a view of a different type under the matching ID, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AccelerometerView accelerometerView;

  @NonNull
  public final CompassView compassDrawer;

  @NonNull
  public final LinearLayout ctBottom;

  @NonNull
  public final ConstraintLayout ctlViewXY;

  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * Typed as a LottieAnimationView rather than an ImageView, so callers use that library's
   * animation API on it.
   */
  @NonNull
  public final LottieAnimationView icCross;

  @NonNull
  public final ImageView icRemoveAd;

  @NonNull
  public final ImageView imageAzi;

  @NonNull
  public final ImageView imageCompassNew;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final LinearLayout lnBigSize;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextView magneticField;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView textViewBigNumber;

  @NonNull
  public final TextView textViewBigSW;

  @NonNull
  public final ImageView theme;

  @NonNull
  public final TextView tvUt;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvY;

  @NonNull
  public final TextView txtXY;

  /**
   * Only bind calls this constructor, and it does no checks of its own. Several parameters share a
   * type, so arguments passed in the wrong order would still compile; they must follow the field
   * order.
   */
  private FragmentMainCompassBinding(@NonNull LinearLayout rootView,
      @NonNull AccelerometerView accelerometerView, @NonNull CompassView compassDrawer,
      @NonNull LinearLayout ctBottom, @NonNull ConstraintLayout ctlViewXY,
      @NonNull RelativeLayout frameLayout, @NonNull LottieAnimationView icCross,
      @NonNull ImageView icRemoveAd, @NonNull ImageView imageAzi, @NonNull ImageView imageCompassNew,
      @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop,
      @NonNull LinearLayout lnBigSize, @NonNull ImageView location, @NonNull TextView magneticField,
      @NonNull ImageView setting, @NonNull TextView textViewBigNumber,
      @NonNull TextView textViewBigSW, @NonNull ImageView theme, @NonNull TextView tvUt,
      @NonNull TextView tvX, @NonNull TextView tvY, @NonNull TextView txtXY) {
    this.rootView = rootView;
    this.accelerometerView = accelerometerView;
    this.compassDrawer = compassDrawer;
    this.ctBottom = ctBottom;
    this.ctlViewXY = ctlViewXY;
    this.frameLayout = frameLayout;
    this.icCross = icCross;
    this.icRemoveAd = icRemoveAd;
    this.imageAzi = imageAzi;
    this.imageCompassNew = imageCompassNew;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.lnBigSize = lnBigSize;
    this.location = location;
    this.magneticField = magneticField;
    this.setting = setting;
    this.textViewBigNumber = textViewBigNumber;
    this.textViewBigSW = textViewBigSW;
    this.theme = theme;
    this.tvUt = tvUt;
    this.tvX = tvX;
    this.tvY = tvY;
    this.txtXY = txtXY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached even when a parent is given, so the result is the
    // layout's own root and not the parent. The parent, if present, still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_main_compass, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCompassBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each break skips the return and goes to the throw below. Example: if accelerometer_view is
    // found but compass_drawer is not, id is R.id.compass_drawer, the message names that resource,
    // and the later IDs are never checked.
    missingId: {
      id = R.id.accelerometer_view;
      AccelerometerView accelerometerView = ViewBindings.findChildViewById(rootView, id);
      if (accelerometerView == null) {
        break missingId;
      }

      id = R.id.compass_drawer;
      CompassView compassDrawer = ViewBindings.findChildViewById(rootView, id);
      if (compassDrawer == null) {
        break missingId;
      }

      id = R.id.ct_bottom;
      LinearLayout ctBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctBottom == null) {
        break missingId;
      }

      id = R.id.ctlViewXY;
      ConstraintLayout ctlViewXY = ViewBindings.findChildViewById(rootView, id);
      if (ctlViewXY == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ic_cross;
      LottieAnimationView icCross = ViewBindings.findChildViewById(rootView, id);
      if (icCross == null) {
        break missingId;
      }

      id = R.id.ic_remove_ad;
      ImageView icRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (icRemoveAd == null) {
        break missingId;
      }

      id = R.id.image_azi;
      ImageView imageAzi = ViewBindings.findChildViewById(rootView, id);
      if (imageAzi == null) {
        break missingId;
      }

      id = R.id.image_compass_new;
      ImageView imageCompassNew = ViewBindings.findChildViewById(rootView, id);
      if (imageCompassNew == null) {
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

      id = R.id.lnBigSize;
      LinearLayout lnBigSize = ViewBindings.findChildViewById(rootView, id);
      if (lnBigSize == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.magnetic_field;
      TextView magneticField = ViewBindings.findChildViewById(rootView, id);
      if (magneticField == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.textView_Big_number;
      TextView textViewBigNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewBigNumber == null) {
        break missingId;
      }

      id = R.id.textView_Big_SW;
      TextView textViewBigSW = ViewBindings.findChildViewById(rootView, id);
      if (textViewBigSW == null) {
        break missingId;
      }

      id = R.id.theme;
      ImageView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tv_ut;
      TextView tvUt = ViewBindings.findChildViewById(rootView, id);
      if (tvUt == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tvY;
      TextView tvY = ViewBindings.findChildViewById(rootView, id);
      if (tvY == null) {
        break missingId;
      }

      id = R.id.txtXY;
      TextView txtXY = ViewBindings.findChildViewById(rootView, id);
      if (txtXY == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws a ClassCastException
      // here, even when every child was found.
      return new FragmentMainCompassBinding((LinearLayout) rootView, accelerometerView,
          compassDrawer, ctBottom, ctlViewXY, frameLayout, icCross, icRemoveAd, imageAzi,
          imageCompassNew, llAdBottom, llAdTop, lnBigSize, location, magneticField, setting,
          textViewBigNumber, textViewBigSW, theme, tvUt, tvX, tvY, txtXY);
    }
    // getResourceName turns the numeric ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
