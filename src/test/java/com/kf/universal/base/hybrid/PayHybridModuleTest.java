/*
 * Drives PayHybridModule the way the hybrid container would, by finding its methods through their
 * JS export names with reflection. Each call gets a fresh Robolectric activity as host, and the
 * test reads back the result Intent that the module sets before finishing it. Coupon selection,
 * coupon cancel, deduction and pay-info refresh each end with RESULT_OK and their own extras.
 */
package com.kf.universal.base.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.jsbridge.hundredseventytwohzqsb;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayHybridModuleTest {

    private Activity host;
    /**
     * The supplier reads host when called, so the module always sees the activity built by the
     * latest callFromJs.
     */
    private final PayHybridModule module = new PayHybridModule(() -> host);

    /** Calls a module method by its JS export name, as the hybrid container does, and returns the result. */
    private Intent callFromJs(String name, String json) throws Exception {
        // A new activity per call, so each result Intent is checked on its own.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        for (Method method : PayHybridModule.class.getMethods()) {
            hundredseventytwohzqsb export = method.getAnnotation(hundredseventytwohzqsb.class);
            // A method matches when any name in its hundredseventytwohzqsb annotation's
            // hundredseventytwojlkiekcw list equals the requested one.
            if (export != null && Arrays.asList(export.hundredseventytwojlkiekcw()).contains(name)) {
                method.invoke(module, new JSONObject(json), null);
                assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
                assertTrue(host.isFinishing());
                return shadowOf(host).getResultIntent();
            }
        }
        throw new AssertionError("no JS method " + name);
    }

    @Test
    public void selectedCouponIsReturnedAndCancelClearsItButKeepsTheFlag() throws Exception {
        Intent result = callFromJs("selectedCoupon", "{\"coupon_id\":\"c1\",\"select_best_combination\":1}");
        assertEquals("c1", result.getStringExtra("para_coupons_select"));
        assertEquals(1, result.getIntExtra("para_select_best_combination", -1));

        // The params are empty, so the flag value 1 that follows can only come from the module's
        // own state left by selectedCoupon; only the coupon id is cleared, to an empty string.
        result = callFromJs("cancelSelectedCoupon", "{}");

        assertEquals("", result.getStringExtra("para_coupons_select"));
        assertEquals(1, result.getIntExtra("para_select_best_combination", -1));
    }

    @Test
    public void deductionPassesRawJsonAndRefreshSetsTheFlag() throws Exception {
        Intent result = callFromJs("selectDeduction", "{\"x\":1}");
        // The whole params object is passed on as its JSON text rather than picked apart.
        assertEquals("{\"x\":1}", result.getStringExtra("param_change_dachejin"));

        result = callFromJs("refreshPayInfo", "{}");
        assertTrue(result.getBooleanExtra("param_refresh_payinfo", false));
    }
}
