/*
 * Maps the layout resource ids of fourteen layouts, and their root view tags, to their generated
 * binding classes. A static SparseIntArray turns each R.layout id into a local index from 1 to 14,
 * and getDataBinder switches on that index. The root view's tag must then equal that layout's
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId goes the other
 * way, from such a tag string back to the R.layout id through a HashMap. convertBrIdToString turns
 * the BR ids 0 and 1 into their names, and collectDependencies returns the androidx base adapters
 * mapper as the one further mapper.
 */
package com.renteren.ultimatevvideoosmaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renteren.ultimatevvideoosmaker.databinding.ActivityAppUpPooDateBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.ActivityMaintePooNanceBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.ActivityPooStartBdBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.ActivitySplashPooBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.ActivityWeMovedPooBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.JksBannerPooAdCommonBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.JksLayoutPooDialogBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.LayoutPooLoadingDialogBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.NativePooGDialogBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.NativePooSingleStartBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.NativeSingleGadPooVdBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.NativeSinglePooGadUnifiedBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.PooActivityStartBindingImpl;
import com.renteren.ultimatevvideoosmaker.databinding.PooJksNativeAdCommonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. That
   * lets 0 mean that a layout id is not one of the fourteen handled here.
   */
  private static final int LAYOUT_ACTIVITYAPPUPPOODATE = 1;

  private static final int LAYOUT_ACTIVITYMAINTEPOONANCE = 2;

  private static final int LAYOUT_ACTIVITYPOOSTARTBD = 3;

  private static final int LAYOUT_ACTIVITYSPLASHPOO = 4;

  private static final int LAYOUT_ACTIVITYWEMOVEDPOO = 5;

  private static final int LAYOUT_JKSBANNERPOOADCOMMON = 6;

  private static final int LAYOUT_JKSLAYOUTPOODIALOG = 7;

  private static final int LAYOUT_LAYOUTPOOLOADINGDIALOG = 8;

  private static final int LAYOUT_NATIVEPOOGDIALOG = 9;

  private static final int LAYOUT_NATIVEPOOSINGLESTART = 10;

  private static final int LAYOUT_NATIVESINGLEGADPOOVD = 11;

  private static final int LAYOUT_NATIVESINGLEPOOGADUNIFIED = 12;

  private static final int LAYOUT_POOACTIVITYSTART = 13;

  private static final int LAYOUT_POOJKSNATIVEADCOMMON = 14;

  /**
   * Keys are R.layout ids and values are the local LAYOUT_ constants above. The initial capacity
   * of 14 gives one slot per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // For example, get(R.layout.activity_splash_poo) yields 4, which selects the
    // LAYOUT_ACTIVITYSPLASHPOO case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_up_poo_date, LAYOUT_ACTIVITYAPPUPPOODATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mainte_poo_nance, LAYOUT_ACTIVITYMAINTEPOONANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poo_start_bd, LAYOUT_ACTIVITYPOOSTARTBD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_poo, LAYOUT_ACTIVITYSPLASHPOO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_moved_poo, LAYOUT_ACTIVITYWEMOVEDPOO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jks_banner_poo_ad_common, LAYOUT_JKSBANNERPOOADCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jks_layout_poo_dialog, LAYOUT_JKSLAYOUTPOODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_poo_loading_dialog, LAYOUT_LAYOUTPOOLOADINGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_poo_g_dialog, LAYOUT_NATIVEPOOGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_poo_single_start, LAYOUT_NATIVEPOOSINGLESTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_gad_poo_vd, LAYOUT_NATIVESINGLEGADPOOVD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.native_single_poo_gad_unified, LAYOUT_NATIVESINGLEPOOGADUNIFIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poo_activity_start, LAYOUT_POOACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poo_jks_native_ad_common, LAYOUT_POOJKSNATIVEADCOMMON);
  }

  /**
   * Builds the binding for a single root view. It returns null for a layout id not in the lookup,
   * and otherwise either returns the matching BindingImpl or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id was absent from the lookup, so control falls through to
    // return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null-tag check runs before the switch, so any handled layout whose root view has no
      // tag fails with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string ending in _0. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received, so a mismatch is an error
      // rather than a null result.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPUPPOODATE: {
          // Calling equals on the literal means a tag that is not a String compares false and
          // reaches the throw, with no cast needed.
          if ("layout/activity_app_up_poo_date_0".equals(tag)) {
            return new ActivityAppUpPooDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_up_poo_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTEPOONANCE: {
          if ("layout/activity_mainte_poo_nance_0".equals(tag)) {
            return new ActivityMaintePooNanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mainte_poo_nance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOOSTARTBD: {
          if ("layout/activity_poo_start_bd_0".equals(tag)) {
            return new ActivityPooStartBdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poo_start_bd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHPOO: {
          if ("layout/activity_splash_poo_0".equals(tag)) {
            return new ActivitySplashPooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_poo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEMOVEDPOO: {
          if ("layout/activity_we_moved_poo_0".equals(tag)) {
            return new ActivityWeMovedPooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_moved_poo is invalid. Received: " + tag);
        }
        case  LAYOUT_JKSBANNERPOOADCOMMON: {
          if ("layout/jks_banner_poo_ad_common_0".equals(tag)) {
            return new JksBannerPooAdCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jks_banner_poo_ad_common is invalid. Received: " + tag);
        }
        case  LAYOUT_JKSLAYOUTPOODIALOG: {
          if ("layout/jks_layout_poo_dialog_0".equals(tag)) {
            return new JksLayoutPooDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jks_layout_poo_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOOLOADINGDIALOG: {
          if ("layout/layout_poo_loading_dialog_0".equals(tag)) {
            return new LayoutPooLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_poo_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEPOOGDIALOG: {
          if ("layout/native_poo_g_dialog_0".equals(tag)) {
            return new NativePooGDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_poo_g_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVEPOOSINGLESTART: {
          if ("layout/native_poo_single_start_0".equals(tag)) {
            return new NativePooSingleStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_poo_single_start is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEGADPOOVD: {
          if ("layout/native_single_gad_poo_vd_0".equals(tag)) {
            return new NativeSingleGadPooVdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_gad_poo_vd is invalid. Received: " + tag);
        }
        case  LAYOUT_NATIVESINGLEPOOGADUNIFIED: {
          if ("layout/native_single_poo_gad_unified_0".equals(tag)) {
            return new NativeSinglePooGadUnifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for native_single_poo_gad_unified is invalid. Received: " + tag);
        }
        case  LAYOUT_POOACTIVITYSTART: {
          if ("layout/poo_activity_start_0".equals(tag)) {
            return new PooActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poo_activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_POOJKSNATIVEADCOMMON: {
          if ("layout/poo_jks_native_ad_common_0".equals(tag)) {
            return new PooJksNativeAdCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for poo_jks_native_ad_common is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because all fourteen cases either return or throw.
    return null;
  }

  /**
   * Handles the variant with several root views. A null or empty array gives null. For a handled
   * layout it only checks that the first view has a tag, throwing if not. In every other case it
   * returns null, because no layout here is mapped to a binding built from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null tag and an unknown tag both give 0. For example, "layout/activity_splash_poo_0" gives
   * R.layout.activity_splash_poo, unboxed from the map's Integer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for 0 and "data" for 1. Any other id is absent from the SparseArray, so the
   * result is null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the androidx base
   * adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder keeps this table in its own class. Java's class initialization therefore
   * fills sKeys only on the first access through convertBrIdToString. The entries mirror the two
   * constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder. A layout added to
   * INTERNAL_LAYOUT_ID_LOOKUP and the switch needs its tag added here too, or getLayoutId returns
   * 0 for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal getDataBinder
      // compares the root tag against for that layout.
      sKeys.put("layout/activity_app_up_poo_date_0", R.layout.activity_app_up_poo_date);
      sKeys.put("layout/activity_mainte_poo_nance_0", R.layout.activity_mainte_poo_nance);
      sKeys.put("layout/activity_poo_start_bd_0", R.layout.activity_poo_start_bd);
      sKeys.put("layout/activity_splash_poo_0", R.layout.activity_splash_poo);
      sKeys.put("layout/activity_we_moved_poo_0", R.layout.activity_we_moved_poo);
      sKeys.put("layout/jks_banner_poo_ad_common_0", R.layout.jks_banner_poo_ad_common);
      sKeys.put("layout/jks_layout_poo_dialog_0", R.layout.jks_layout_poo_dialog);
      sKeys.put("layout/layout_poo_loading_dialog_0", R.layout.layout_poo_loading_dialog);
      sKeys.put("layout/native_poo_g_dialog_0", R.layout.native_poo_g_dialog);
      sKeys.put("layout/native_poo_single_start_0", R.layout.native_poo_single_start);
      sKeys.put("layout/native_single_gad_poo_vd_0", R.layout.native_single_gad_poo_vd);
      sKeys.put("layout/native_single_poo_gad_unified_0", R.layout.native_single_poo_gad_unified);
      sKeys.put("layout/poo_activity_start_0", R.layout.poo_activity_start);
      sKeys.put("layout/poo_jks_native_ad_common_0", R.layout.poo_jks_native_ad_common);
    }
  }
}
