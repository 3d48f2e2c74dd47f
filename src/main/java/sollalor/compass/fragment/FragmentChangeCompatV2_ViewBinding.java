/*
 * Connects a FragmentChangeCompatV2 instance to its inflated layout. The constructor finds the
 * RecyclerView and the back ImageView inside source and stores them in the target's fields. It
 * also makes clicks on back call target.onViewClicked(). unbind reverses this by nulling those
 * fields and detaching the listener, and it may run only once per binding.
 */
package sollalor.compass.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollalor.compass.R;

public class FragmentChangeCompatV2_ViewBinding implements Unbinder {
  private FragmentChangeCompatV2 target;

  /**
   * Keeps the back view so that unbind can remove the click listener it was given.
   */
  private View view823;

  @UiThread
  public FragmentChangeCompatV2_ViewBinding(final FragmentChangeCompatV2 target, View source) {
    this.target = target;

    View view;
    target.rcvChangeCompass = Utils.findRequiredViewAsType(source, R.id.rcv_change_compass, "field 'rcvChangeCompass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangeCompatV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvChangeCompass = null;
    target.back = null;

    view823.setOnClickListener(null);
    view823 = null;
  }
}
