/*
 * Binds the fragment_compass layout, whose root must be a RelativeLayout, to its one required
 * child, a RecyclerView. inflate builds the view tree and hands it to bind, which either returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.sollalor.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollalor.compass.R;

public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvChangeCompass;

  private FragmentCompassBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvChangeCompass) {
    this.rootView = rootView;
    this.rcvChangeCompass = rcvChangeCompass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself. Attachment, when asked
    // for, is done by addView right after and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcv_change_compass;
      // Assigning the generic lookup result to a RecyclerView inserts a cast, so a view with this
      // id of another class throws ClassCastException here rather than yielding null.
      RecyclerView rcvChangeCompass = ViewBindings.findChildViewById(rootView, id);
      if (rcvChangeCompass == null) {
        break missingId;
      }

      return new FragmentCompassBinding((RelativeLayout) rootView, rcvChangeCompass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
