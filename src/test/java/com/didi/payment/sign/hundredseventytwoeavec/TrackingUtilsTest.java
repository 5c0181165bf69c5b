/*
 * Tests TrackingUtils together with the signed-in user from LoginInfoApi and the city from
 * EnvironmentInfoProxy, reading results from OmegaSDK's recent events. One test covers a generic
 * event with caller params. The other maps bind-error codes to per-channel event keys and checks
 * that an unmapped code sends nothing.
 */
package com.didi.payment.sign.hundredseventytwoeavec;

import static org.junit.Assert.*;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;
import com.didi.unifylogin.api.LoginInfoApi;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrackingUtilsTest {

    private static OmegaSDK.TrackedEvent last() {
        List<OmegaSDK.TrackedEvent> events = OmegaSDK.getRecentEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void eventCarriesTheSignedInPassengerAndCity() {
        // Signs in so the passenger id comes from the login. The end of the test signs out again
        // so later tests start signed out.
        LoginInfoApi.signIn("u7", "t7", null);
        Map<String, Object> params = new HashMap<>();
        params.put("passenger_id", "x");
        params.put("k", 1);

        // The params map is changed in place: the caller's passenger_id is overwritten with u7 and
        // city_id is added. The same map is what Omega receives.
        TrackingUtils.trackEventWithParams(RuntimeEnvironment.getApplication(), "n", params);

        Map<String, Object> expected = new HashMap<>();
        expected.put("passenger_id", "u7");
        expected.put("city_id", EnvironmentInfoProxy.getInstance().getCityId());
        expected.put("k", 1);
        assertEquals(expected, params);
        assertEquals("n", last().eventId);
        assertEquals(expected, last().attrs);
        LoginInfoApi.signIn(null, null, null);
    }

    @Test
    public void bindErrorsGoToTheirChannelsKey() {
        TrackingUtils.trackBindError(133, "m1");
        assertEquals(TrackingConstants.EventKeys.PASSWORD_FREE_WECHAT_BIND_ERROR, last().eventId);
        // A bind error is expected to carry an empty label and errMsg as its only attribute.
        assertEquals("", last().label);
        assertEquals(Collections.singletonMap("errMsg", "m1"), last().attrs);

        TrackingUtils.trackBindError(194, "m2");
        assertEquals(TrackingConstants.EventKeys.PASSWORD_FREE_WECHAT_BIND_ERROR, last().eventId);
        // Codes 133 and 194 both map to PASSWORD_FREE_WECHAT_BIND_ERROR, and 134 maps to
        // PASSWORD_FREE_ALIPAY_BIND_ERROR.
        TrackingUtils.trackBindError(134, "m3");
        assertEquals(TrackingConstants.EventKeys.PASSWORD_FREE_ALIPAY_BIND_ERROR, last().eventId);

        OmegaSDK.TrackedEvent before = last();
        // An unmapped code such as 135 tracks nothing, so the newest event is the same object as
        // before.
        TrackingUtils.trackBindError(135, "m4");
        assertSame(before, last());
    }
}
