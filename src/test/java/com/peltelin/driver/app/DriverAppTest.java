/*
 * Verifies the setup that DriverApp.onCreate performs before each test: config, crash reporting,
 * toast style, broad-order service, map-suggestion driver info, Prism, the feedback cache
 * directory and HummerSDK each receive the application or its settings. Other tests sign a driver
 * in, switch the online state and write toggle settings through TestEnv. They then check that
 * these changes reach the driver info, the toggle request, the push notification title and the
 * city refresh policy.
 */
package com.peltelin.driver.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import com.didi.map.sug.business.data.*;
import com.didi.sdk.business.api.*;
import com.didi.sdk.business.core.broadorder.api.*;
import com.didi.sdk.business.core.carstatus.api.*;
import com.didi.hummer.*;
import com.didi.unifylogin.api.*;
import com.didichuxing.apollo.sdk.*;
import com.peltelin.driver.*;
import com.peltelin.driver.app.third.location.*;
import com.xiaojuchefu.prism.tool.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The app starts: DriverApp.onCreate (run by Robolectric before each test) set every module up. */
@RunWith(RobolectricTestRunner.class)
public class DriverAppTest {

    @After
    public void tearDown() {
        // Online state and login are global, so both are reset to keep tests independent.
        OnlineStateBusinessService.getInstance().setOnline(false, true, null);
        LoginInfoApi.signIn(null, null, null);
    }

    @Test
    public void onCreateSetsUpEveryModule() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        assertSame(app, DriverApp.getInstance());

        ConfigParams config = ConfigService.getInstance().getConfigParams();
        assertSame(app, config.getApp());
        assertEquals(RequestEnvService.getInstance().getApiV1DriverUrl(), config.getBaseUrl());
        assertEquals("dGetConfig/index", config.getPath());

        // no host crash config: the fallback one, with "" for the unknown driver
        CrashConfig crash = CrashReporter.getInstance().getCrashConfig();
        assertSame(app, crash.getApplication());
        assertEquals("https://catchdata.example/", crash.getUrl());
        // Empty because no driver is signed in when onCreate runs.
        assertEquals("", crash.getDriverId());
        assertEquals("", crash.getPhone());
        // The message built for a crash must name the package and the exception's class and
        // message.
        String text = crash.getCrashMessageProvider().create(new IllegalStateException("boom"));
        assertTrue(text, text.contains(app.getPackageName()) && text.contains("IllegalStateException: boom"));

        assertEquals(2, ToastService.getInstance().getToastConfig().getStyle());
        assertSame(app, BroadOrderService.getInstance().getConfig().getApp());

        SugDriverInfo info = BusinessApi.getInstance().getDriverInfo();
        assertEquals(598, info.productId);
        assertEquals(3000, info.roadDestDist);
        assertEquals("1", info.caseId);
        assertEquals("the manifest's meta-data", "#46648C", info.textCursorColor);

        assertEquals(app.getPackageName(), Prism.getPackageName());
        assertEquals(RequestEnvService.getInstance().getOmegaHost(), Prism.getOmegaHost());
        assertSame(app, Prism.getApplication());

        assertTrue(new File(app.getCacheDir(), "feedback").isDirectory());
        assertSame(app, HummerSDK.getAppContext());
    }

    @Test
    public void signedInDriverReachesMapInfoAndToggleRequests() {
        // The driver info follows login live: no token before signIn, and the signed-in token and
        // phone right after.
        assertNull(BusinessApi.getInstance().getDriverInfo().token);
        LoginInfoApi.signIn("u1", "t1", "13800000001");
        SugDriverInfo info = BusinessApi.getInstance().getDriverInfo();
        assertEquals("t1", info.token);
        assertEquals("13800000001", info.driverPhoneNum);
        // Refreshing toggles issues a request that is logged under the Apollo tag; the newest line
        // must carry the signed-in uid and token.
        Apollo.refresh();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Apollo");
        String request = logs.get(logs.size() - 1).msg;
        assertTrue(request, request.contains("uid=u1") && request.contains("token=t1"));
    }

    @Test
    public void pushTitleFollowsOnlineState() {
        DriverApp app = DriverApp.getInstance();
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        OnlineStateBusinessService.getInstance().setOnline(true, true, null);
        // title reads the first posted notification, which must show the online text now and the
        // off-duty text after the switch.
        assertEquals(app.getString(R.string.hh_main_push_notification_online_content), title(manager));

        OnlineStateBusinessService.getInstance().setOnline(false, true, null);
        assertEquals(app.getString(R.string.hh_main_push_notification_end_off_content), title(manager));
    }

    @Test
    public void cityRefreshPolicyFollowsToggle() throws Exception {
        // Defaults with no toggle: 20 minutes between city updates and three geo retries.
        assertEquals(20 * 60_000L, LocationInitHelper.getUpdateCityInterval());
        assertEquals(3, LocationInitHelper.getMaxRetryGeoCount());
        // time_interval is in minutes: 5 becomes 5 × 60000 ms, and retry_count 7 becomes the retry
        // limit.
        TestEnv.toggles("{\"hh_driver_update_city_id_config\":{\"allow\":true,\"params\":{\"time_interval\":5,\"retry_count\":7}}}");
        assertEquals(5 * 60_000L, LocationInitHelper.getUpdateCityInterval());
        assertEquals(7, LocationInitHelper.getMaxRetryGeoCount());
        TestEnv.toggles("{\"hh_driver_update_city_id_config\":{\"allow\":true}}");
        assertEquals("on without params: defaults", 20 * 60_000L, LocationInitHelper.getUpdateCityInterval());
        assertEquals(3, LocationInitHelper.getMaxRetryGeoCount());
    }

    private static String title(NotificationManager manager) {
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        return n.extras.getString(Notification.EXTRA_TITLE);
    }
}
