/*
 * Connects a FragmentLocationInfo instance to its layout. The constructor looks up four TextViews,
 * four ImageViews and a back view in source, and stores the first eight in the target's fields.
 * All nine get the same debounced click handler, which forwards the clicked view to
 * target.onViewClicked(View), so the fragment must tell them apart by the view it receives. unbind
 * undoes both steps by nulling the eight fields and detaching every listener, and it throws if
 * called a second time.
 */
package sollalor.compass.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollalor.compass.R;

public class FragmentLocationInfo_ViewBinding implements Unbinder {
  private FragmentLocationInfo target;

  /**
   * This field and the eight below keep every view that received a click listener, so unbind can
   * detach each one without searching the layout again.
   */
  private View view827;

  private View view829;

  private View view825;

  private View view819;

  private View view824;

  private View view826;

  private View view828;

  private View view830;

  private View view823;

  @UiThread
  public FragmentLocationInfo_ViewBinding(final FragmentLocationInfo target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView and castView throw, naming this description, when the id is
    // absent or the view is not a TextView, so construction either binds every field or fails.
    view = Utils.findRequiredView(source, R.id.txtMagDecDetail, "field 'txtMagDecDetail' and method 'onViewClicked'");
    target.txtMagDecDetail = Utils.castView(view, R.id.txtMagDecDetail, "field 'txtMagDecDetail'", TextView.class);
    view827 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // re-enables it after one is handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLongitudeDetail, "field 'txtLongitudeDetail' and method 'onViewClicked'");
    target.txtLongitudeDetail = Utils.castView(view, R.id.txtLongitudeDetail, "field 'txtLongitudeDetail'", TextView.class);
    view829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLatitudeDetail, "field 'txtLatitudeDetail' and method 'onViewClicked'");
    target.txtLatitudeDetail = Utils.castView(view, R.id.txtLatitudeDetail, "field 'txtLatitudeDetail'", TextView.class);
    view825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAddressDetail, "field 'txtAddressDetail' and method 'onViewClicked'");
    target.txtAddressDetail = Utils.castView(view, R.id.txtAddressDetail, "field 'txtAddressDetail'", TextView.class);
    view819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCoppyAdrress, "field 'imgCoppyAdrress' and method 'onViewClicked'");
    target.imgCoppyAdrress = Utils.castView(view, R.id.imgCoppyAdrress, "field 'imgCoppyAdrress'", ImageView.class);
    view824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageViewCoppyLa, "field 'ImageViewCoppyLa' and method 'onViewClicked'");
    target.ImageViewCoppyLa = Utils.castView(view, R.id.ImageViewCoppyLa, "field 'ImageViewCoppyLa'", ImageView.class);
    view826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCoppyLongti, "field 'imgCoppyLongti' and method 'onViewClicked'");
    target.imgCoppyLongti = Utils.castView(view, R.id.imgCoppyLongti, "field 'imgCoppyLongti'", ImageView.class);
    view828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCoppyMagdec, "field 'imgCoppyMagdec' and method 'onViewClicked'");
    target.imgCoppyMagdec = Utils.castView(view, R.id.imgCoppyMagdec, "field 'imgCoppyMagdec'", ImageView.class);
    view830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back gets only a click handler and no field on the target, so view823 is the sole reference
    // used to detach it in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLocationInfo target = this.target;
    // Nulling this.target first makes a second unbind call fail here instead of touching the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views of this layout, so code in
    // the fragment that reads them after unbind sees null.
    target.txtMagDecDetail = null;
    target.txtLongitudeDetail = null;
    target.txtLatitudeDetail = null;
    target.txtAddressDetail = null;
    target.imgCoppyAdrress = null;
    target.ImageViewCoppyLa = null;
    target.imgCoppyLongti = null;
    target.imgCoppyMagdec = null;

    // Each listener is an anonymous class holding target, so removing it keeps the views from
    // pointing back at the fragment after unbind.
    view827.setOnClickListener(null);
    view827 = null;
    view829.setOnClickListener(null);
    view829 = null;
    view825.setOnClickListener(null);
    view825 = null;
    view819.setOnClickListener(null);
    view819 = null;
    view824.setOnClickListener(null);
    view824 = null;
    view826.setOnClickListener(null);
    view826 = null;
    view828.setOnClickListener(null);
    view828 = null;
    view830.setOnClickListener(null);
    view830 = null;
    view823.setOnClickListener(null);
    view823 = null;
  }
}
