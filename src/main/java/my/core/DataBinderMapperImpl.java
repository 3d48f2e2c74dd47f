/*
 * Routes data binding requests for eight layouts to their binding classes. getDataBinder turns an
 * R.layout id into a private constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root
 * view to carry the matching "layout/<name>_0" tag before constructing that layout's binding.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup. All
 * the tables are filled once in static initializers and only read afterwards, and
 * collectDependencies returns the base adapters mapper as the one dependency.
 */
package my.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.core.databinding.DialogAdExitAppTeamBindingImpl;
import my.core.databinding.DialogRemoveAdsBindingImpl;
import my.core.databinding.DialogUpgradedBindingImpl;
import my.core.databinding.LayoutDialogRateAndFeedbackBindingImpl;
import my.core.databinding.LayoutRemoveAdsBindingImpl;
import my.core.databinding.LayoutSplashLoadingBindingImpl;
import my.core.databinding.MyLayoutAdExitAppBindingImpl;
import my.core.databinding.MyLayoutAdInterstitalBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGADEXITAPPTEAM = 1;

  private static final int LAYOUT_DIALOGREMOVEADS = 2;

  private static final int LAYOUT_DIALOGUPGRADED = 3;

  private static final int LAYOUT_LAYOUTDIALOGRATEANDFEEDBACK = 4;

  private static final int LAYOUT_LAYOUTREMOVEADS = 5;

  private static final int LAYOUT_LAYOUTSPLASHLOADING = 6;

  private static final int LAYOUT_MYLAYOUTADEXITAPP = 7;

  private static final int LAYOUT_MYLAYOUTADINTERSTITAL = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_exit_app_team, LAYOUT_DIALOGADEXITAPPTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_ads, LAYOUT_DIALOGREMOVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgraded, LAYOUT_DIALOGUPGRADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_rate_and_feedback, LAYOUT_LAYOUTDIALOGRATEANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_remove_ads, LAYOUT_LAYOUTREMOVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash_loading, LAYOUT_LAYOUTSPLASHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_layout_ad_exit_app, LAYOUT_MYLAYOUTADEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_layout_ad_interstital, LAYOUT_MYLAYOUTADINTERSTITAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id outside the eight gives 0, the if is skipped, and null is returned
    // without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout id, an untagged root view is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGADEXITAPPTEAM: {
          // The tag must match exactly: a view tagged layout/dialog_upgraded_0 passed with
          // R.layout.dialog_remove_ads reaches the throw below instead of producing another
          // binding.
          if ("layout/dialog_ad_exit_app_team_0".equals(tag)) {
            return new DialogAdExitAppTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_exit_app_team is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEADS: {
          if ("layout/dialog_remove_ads_0".equals(tag)) {
            return new DialogRemoveAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPGRADED: {
          if ("layout/dialog_upgraded_0".equals(tag)) {
            return new DialogUpgradedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upgraded is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGRATEANDFEEDBACK: {
          if ("layout/layout_dialog_rate_and_feedback_0".equals(tag)) {
            return new LayoutDialogRateAndFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_rate_and_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMOVEADS: {
          if ("layout/layout_remove_ads_0".equals(tag)) {
            return new LayoutRemoveAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remove_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPLASHLOADING: {
          if ("layout/layout_splash_loading_0".equals(tag)) {
            return new LayoutSplashLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_splash_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLAYOUTADEXITAPP: {
          if ("layout/my_layout_ad_exit_app_0".equals(tag)) {
            return new MyLayoutAdExitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_layout_ad_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLAYOUTADINTERSTITAL: {
          if ("layout/my_layout_ad_interstital_0".equals(tag)) {
            return new MyLayoutAdInterstitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_layout_ad_interstital is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the eight layouts gets a multi-view binding here, so a known layout with a tagged
    // first view still ends in null; only an untagged first view changes the outcome, into an
    // exception.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so callers get one value for "no such layout".
    if (tag == null) {
      return 0;
    }
    // Testing for null before unboxing keeps an unknown tag from causing a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is mapped, so every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this dependency has the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so both tables and
     * the switch must change together when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_ad_exit_app_team_0", R.layout.dialog_ad_exit_app_team);
      sKeys.put("layout/dialog_remove_ads_0", R.layout.dialog_remove_ads);
      sKeys.put("layout/dialog_upgraded_0", R.layout.dialog_upgraded);
      sKeys.put("layout/layout_dialog_rate_and_feedback_0", R.layout.layout_dialog_rate_and_feedback);
      sKeys.put("layout/layout_remove_ads_0", R.layout.layout_remove_ads);
      sKeys.put("layout/layout_splash_loading_0", R.layout.layout_splash_loading);
      sKeys.put("layout/my_layout_ad_exit_app_0", R.layout.my_layout_ad_exit_app);
      sKeys.put("layout/my_layout_ad_interstital_0", R.layout.my_layout_ad_interstital);
    }
  }
}
