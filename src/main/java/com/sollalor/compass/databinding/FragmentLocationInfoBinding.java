/*
 * Gives typed access to the twenty-five named child views of the fragment_location_info layout,
 * whose root is a ConstraintLayout: image views, TextViews, LinearLayout and ConstraintLayout
 * containers and a ScrollView. Callers get an instance through either inflate overload or through
 * bind on an existing view, and every path ends in bind. bind looks up each id in the same order
 * as the constructor parameters. It builds the instance only once every lookup succeeds, so every
 * public field is non-null afterwards.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.compass.R;

public final class FragmentLocationInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ImageViewCoppyLa;

  @NonNull
  public final TextView btnShareLocation;

  /**
   * Declared as a LinearLayout, so the view under the constraintLayout id must be a LinearLayout
   * for bind to succeed. A view of any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView imgCoppyAdrress;

  @NonNull
  public final ImageView imgCoppyLongti;

  @NonNull
  public final ImageView imgCoppyMagdec;

  @NonNull
  public final LinearLayout llAdBottom;

  @NonNull
  public final LinearLayout llAdTop;

  @NonNull
  public final LinearLayout lnAddress;

  /**
   * lnLatitude, lnLongitude and lnMagDec are typed ConstraintLayout while lnAddress is a
   * LinearLayout. Changing a container's class in the layout means changing its field type here,
   * in the constructor and in bind.
   */
  @NonNull
  public final ConstraintLayout lnLatitude;

  @NonNull
  public final ConstraintLayout lnLongitude;

  @NonNull
  public final ConstraintLayout lnMagDec;

  /**
   * ViewBindings.findChildViewById searches the whole subtree below rootView. Views placed inside
   * scrollView2 are therefore found by the same lookups as the rest, whatever their nesting.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtAddressDetail;

  @NonNull
  public final TextView txtAdrress;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLatitudeDetail;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtLongitudeDetail;

  @NonNull
  public final TextView txtMagDec;

  @NonNull
  public final TextView txtMagDecDetail;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The parameter order matches the lookup order in bind.
   */
  private FragmentLocationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ImageViewCoppyLa, @NonNull TextView btnShareLocation,
      @NonNull LinearLayout constraintLayout, @NonNull ImageView img1, @NonNull ImageView img3,
      @NonNull ImageView img5, @NonNull ImageView img7, @NonNull ImageView imgCoppyAdrress,
      @NonNull ImageView imgCoppyLongti, @NonNull ImageView imgCoppyMagdec,
      @NonNull LinearLayout llAdBottom, @NonNull LinearLayout llAdTop,
      @NonNull LinearLayout lnAddress, @NonNull ConstraintLayout lnLatitude,
      @NonNull ConstraintLayout lnLongitude, @NonNull ConstraintLayout lnMagDec,
      @NonNull ScrollView scrollView2, @NonNull TextView txtAddressDetail,
      @NonNull TextView txtAdrress, @NonNull TextView txtLatitude,
      @NonNull TextView txtLatitudeDetail, @NonNull TextView txtLongitude,
      @NonNull TextView txtLongitudeDetail, @NonNull TextView txtMagDec,
      @NonNull TextView txtMagDecDetail) {
    this.rootView = rootView;
    this.ImageViewCoppyLa = ImageViewCoppyLa;
    this.btnShareLocation = btnShareLocation;
    this.constraintLayout = constraintLayout;
    this.img1 = img1;
    this.img3 = img3;
    this.img5 = img5;
    this.img7 = img7;
    this.imgCoppyAdrress = imgCoppyAdrress;
    this.imgCoppyLongti = imgCoppyLongti;
    this.imgCoppyMagdec = imgCoppyMagdec;
    this.llAdBottom = llAdBottom;
    this.llAdTop = llAdTop;
    this.lnAddress = lnAddress;
    this.lnLatitude = lnLatitude;
    this.lnLongitude = lnLongitude;
    this.lnMagDec = lnMagDec;
    this.scrollView2 = scrollView2;
    this.txtAddressDetail = txtAddressDetail;
    this.txtAdrress = txtAdrress;
    this.txtLatitude = txtLatitude;
    this.txtLatitudeDetail = txtLatitudeDetail;
    this.txtLongitude = txtLongitude;
    this.txtLongitudeDetail = txtLongitudeDetail;
    this.txtMagDec = txtMagDec;
    this.txtMagDecDetail = txtMagDecDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's root instead of parent. When
    // attachToParent is true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the id first and then looks it up. A null result breaks out of the
      // labeled block with id still naming that view, and the code after the block turns it into
      // the error message.
      id = R.id.ImageViewCoppyLa;
      ImageView ImageViewCoppyLa = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewCoppyLa == null) {
        break missingId;
      }

      id = R.id.btn_share_location;
      TextView btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      // The generic result is cast to the declared local type on assignment. A view with this id
      // that is not a LinearLayout therefore throws ClassCastException here, not the missing-id
      // exception.
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.imgCoppyAdrress;
      ImageView imgCoppyAdrress = ViewBindings.findChildViewById(rootView, id);
      if (imgCoppyAdrress == null) {
        break missingId;
      }

      id = R.id.imgCoppyLongti;
      ImageView imgCoppyLongti = ViewBindings.findChildViewById(rootView, id);
      if (imgCoppyLongti == null) {
        break missingId;
      }

      id = R.id.imgCoppyMagdec;
      ImageView imgCoppyMagdec = ViewBindings.findChildViewById(rootView, id);
      if (imgCoppyMagdec == null) {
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

      id = R.id.lnAddress;
      LinearLayout lnAddress = ViewBindings.findChildViewById(rootView, id);
      if (lnAddress == null) {
        break missingId;
      }

      id = R.id.lnLatitude;
      ConstraintLayout lnLatitude = ViewBindings.findChildViewById(rootView, id);
      if (lnLatitude == null) {
        break missingId;
      }

      id = R.id.lnLongitude;
      ConstraintLayout lnLongitude = ViewBindings.findChildViewById(rootView, id);
      if (lnLongitude == null) {
        break missingId;
      }

      id = R.id.lnMagDec;
      ConstraintLayout lnMagDec = ViewBindings.findChildViewById(rootView, id);
      if (lnMagDec == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txtAddressDetail;
      TextView txtAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressDetail == null) {
        break missingId;
      }

      id = R.id.txtAdrress;
      TextView txtAdrress = ViewBindings.findChildViewById(rootView, id);
      if (txtAdrress == null) {
        break missingId;
      }

      // Lookups stop at the first gap. If txtLatitude is missing, txtLatitudeDetail through
      // txtMagDecDetail are never checked, so the message names only txtLatitude even when later
      // views are missing too.
      id = R.id.txtLatitude;
      TextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txtLatitudeDetail;
      TextView txtLatitudeDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitudeDetail == null) {
        break missingId;
      }

      id = R.id.txtLongitude;
      TextView txtLongitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLongitude == null) {
        break missingId;
      }

      id = R.id.txtLongitudeDetail;
      TextView txtLongitudeDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtLongitudeDetail == null) {
        break missingId;
      }

      id = R.id.txtMagDec;
      TextView txtMagDec = ViewBindings.findChildViewById(rootView, id);
      if (txtMagDec == null) {
        break missingId;
      }

      id = R.id.txtMagDecDetail;
      TextView txtMagDecDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMagDecDetail == null) {
        break missingId;
      }

      // The cast of rootView itself comes last. A root that is not a ConstraintLayout throws
      // ClassCastException only after all twenty-five children were found.
      return new FragmentLocationInfoBinding((ConstraintLayout) rootView, ImageViewCoppyLa,
          btnShareLocation, constraintLayout, img1, img3, img5, img7, imgCoppyAdrress,
          imgCoppyLongti, imgCoppyMagdec, llAdBottom, llAdTop, lnAddress, lnLatitude, lnLongitude,
          lnMagDec, scrollView2, txtAddressDetail, txtAdrress, txtLatitude, txtLatitudeDetail,
          txtLongitude, txtLongitudeDetail, txtMagDec, txtMagDecDetail);
    }
    // getResourceName returns the full "package:type/entry" form, so the message reads like
    // "Missing required view with ID: com.sollalor.compass:id/img5".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
