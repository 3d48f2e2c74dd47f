/*
 * Binds the tab_bar_customize layout to typed fields. inflate turns the layout resource into a
 * view tree, optionally adds it to a parent, and hands it to bind. bind looks up six child views
 * by id and either builds the binding from all six or throws a NullPointerException that names the
 * first id it could not find. The fields are final and set once in the private constructor, so a
 * binding can only come from inflate or bind.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.compass.R;

public final class TabBarCustomizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctBackground;

  @NonNull
  public final ConstraintLayout ctCompass;

  @NonNull
  public final View lineBAckground;

  @NonNull
  public final View lineCompass;

  @NonNull
  public final TextView txtBackground;

  @NonNull
  public final TextView txtCompass;

  private TabBarCustomizeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctBackground, @NonNull ConstraintLayout ctCompass,
      @NonNull View lineBAckground, @NonNull View lineCompass, @NonNull TextView txtBackground,
      @NonNull TextView txtCompass) {
    this.rootView = rootView;
    this.ctBackground = ctBackground;
    this.ctCompass = ctCompass;
    this.lineBAckground = lineBAckground;
    this.lineCompass = lineCompass;
    this.txtBackground = txtBackground;
    this.txtCompass = txtCompass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself, so the returned root is
    // the layout's own root rather than the parent; passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_bar_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below while id still holds
    // that lookup's id. For example, if ctCompass is absent, the message names the ctCompass
    // resource; if all six lookups succeed, the method returns inside the block instead.
    missingId: {
      id = R.id.ctBackground;
      ConstraintLayout ctBackground = ViewBindings.findChildViewById(rootView, id);
      if (ctBackground == null) {
        break missingId;
      }

      id = R.id.ctCompass;
      ConstraintLayout ctCompass = ViewBindings.findChildViewById(rootView, id);
      if (ctCompass == null) {
        break missingId;
      }

      id = R.id.lineBAckground;
      View lineBAckground = ViewBindings.findChildViewById(rootView, id);
      if (lineBAckground == null) {
        break missingId;
      }

      id = R.id.lineCompass;
      View lineCompass = ViewBindings.findChildViewById(rootView, id);
      if (lineCompass == null) {
        break missingId;
      }

      id = R.id.txtBackground;
      TextView txtBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtBackground == null) {
        break missingId;
      }

      id = R.id.txtCompass;
      TextView txtCompass = ViewBindings.findChildViewById(rootView, id);
      if (txtCompass == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TabBarCustomizeBinding((LinearLayout) rootView, ctBackground, ctCompass,
          lineBAckground, lineCompass, txtBackground, txtCompass);
    }
    // Turns the numeric id back into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
