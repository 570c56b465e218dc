/*
 * Checks DataBinderMapperImpl against the app's layouts. For each layout name, the first test
 * resolves the resource id and inflates the layout. It then expects a binding class named after
 * the layout, whose root is the inflated view, and a "layout/<name>_0" tag that maps back to the
 * same id. The second test feeds the mapper views from the wrong layout, untagged views, an
 * unmapped layout and unknown tags or ids, and expects an exception, null or 0 in each case.
 */
package com.renteren.ultimatevvideoosmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * Layout resource names the mapper must know. Each name must split on underscores into
     * non-empty words, because the class-name loop reads the first character of every word.
     */
    private static final String[] LAYOUTS = {"activity_app_up_poo_date", "activity_mainte_poo_nance",
            "activity_poo_start_bd", "activity_splash_poo", "activity_we_moved_poo", "jks_banner_poo_ad_common",
            "jks_layout_poo_dialog", "layout_poo_loading_dialog", "native_poo_g_dialog", "native_poo_single_start",
            "native_single_gad_poo_vd", "native_single_poo_gad_unified", "poo_activity_start", "poo_jks_native_ad_common"};

    private final Context context = ApplicationProvider.getApplicationContext();
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private int layoutId(String name) {
        // Looks the name up in the app's own package; Resources.getIdentifier returns 0 for a name
        // it cannot find.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    private View inflate(int layoutId) {
        // A null parent makes the returned view the layout's own root, which is the view getRoot
        // is compared with.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    @Test
    public void eachLayoutGetsItsOwnBindingAndTagsAndBrIdsResolve() {
        for (String name : LAYOUTS) {
            int layoutId = layoutId(name);
            View view = inflate(layoutId);
            ViewDataBinding binding = mapper.getDataBinder(null, view, layoutId);
            StringBuilder className = new StringBuilder();
            // Builds the expected class name: "activity_splash_poo" becomes "ActivitySplashPoo",
            // so the binding must be ActivitySplashPooBindingImpl.
            for (String word : name.split("_")) {
                className.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            assertEquals(className + "BindingImpl", binding.getClass().getSimpleName());
            assertSame(view, binding.getRoot());
            assertEquals(layoutId, mapper.getLayoutId("layout/" + name + "_0"));
        }
        assertEquals("_all", mapper.convertBrIdToString(BR._all));
        assertEquals("data", mapper.convertBrIdToString(BR.data));
        // Exactly one dependency is expected, and it must be the base-adapters module's mapper.
        assertEquals(1, mapper.collectDependencies().size());
        assertTrue(mapper.collectDependencies().get(0) instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    }

    @Test
    public void wrongTagsAndUnknownIdsAreRefused() {
        int splash = layoutId("activity_splash_poo");
        View otherLayout = inflate(layoutId("poo_activity_start"));
        // The view is the root of a different layout from the one whose id is passed, so the
        // mapper must refuse the mismatch.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, otherLayout, splash));
        View noTag = new View(context);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, noTag, splash));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[]{noTag}, splash));
        // A layout outside the mapped set yields no binding rather than an error.
        assertNull(mapper.getDataBinder(null, inflate(R.layout.activity_home_poo), R.layout.activity_home_poo));
        assertNull(mapper.getDataBinder(null, new View[0], splash));
        // Only a layout's _0 tag is known; any other suffix, or a null tag, maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_splash_poo_1"));
        assertEquals(0, mapper.getLayoutId(null));
        assertNull(mapper.convertBrIdToString(2));
    }
}
