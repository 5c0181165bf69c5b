/*
 * Checks HookUtil in four areas. Identifier getters return empty values and log each call to
 * HookLogger. getWifiInfo depends on the WiFi-state permission and on hookEnabled. hookEnabled
 * follows the "kf_android_hook_system" toggle. getSystemService switches to the application's
 * service when "hhdriver_system_service_hook" is on. hookEnabled is static, so tearDown resets it
 * for the next test.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import com.peltelin.driver.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HookUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        HookUtil.hookEnabled = false;
    }

    @Test
    public void identifiersAreEmptyAndLogged() {
        assertEquals("", HookUtil.getMacAddress());
        List<HookLogger.Record> records = HookLogger.getRecords();
        HookLogger.Record last = records.get(records.size() - 1);
        assertEquals("mac", last.invocation);
        assertEquals("", last.info);
        String[] frames = last.stack.split("\n");
        // The first frame joins the class name, the method name and "lineNumber:" with no
        // separators, so the prefix is checked exactly.
        assertTrue(frames[0], frames[0].startsWith(HookUtil.class.getName() + "getMacAddresslineNumber:"));
        // The stack text is capped at five frames.
        assertEquals("at most five frames", 5, frames.length);

        assertEquals("", HookUtil.getSimSerialNumber());
        assertEquals("", HookUtil.getSubscriberId());
        assertEquals("", HookUtil.getBSSID());
        assertEquals("", HookUtil.getSSID());
        // Even with a null first argument the result is empty, and the call is still logged as
        // "android_id".
        assertEquals("", HookUtil.getAndroidId(null, app.getContentResolver(), "android_id"));
        records = HookLogger.getRecords();
        assertEquals("android_id", records.get(records.size() - 1).invocation);
        assertTrue(HookUtil.getInterfaceAddresses().isEmpty());
    }

    @Test
    public void wifiInfoOnlyWithPermissionAndHookOff() throws Exception {
        shadowOf(app).denyPermissions("android.permission.ACCESS_WIFI_STATE");
        assertNull(HookUtil.getWifiInfo());
        shadowOf(app).grantPermissions("android.permission.ACCESS_WIFI_STATE");
        assertNotNull(HookUtil.getWifiInfo());

        TestEnv.toggles("{\"kf_android_hook_system\":{\"allow\":true}}");
        // Applying the toggle updates the flag at once, without calling registerHookToggle.
        assertTrue(HookUtil.hookEnabled);
        // With the hook on, getWifiInfo returns null even though the permission is granted.
        assertNull(HookUtil.getWifiInfo());
        TestEnv.toggles("{}");
        assertFalse("the toggle going off is followed", HookUtil.hookEnabled);
    }

    @Test
    public void hookToggleSavedOnIsAppliedWhenRegistered() throws Exception {
        TestEnv.toggles("{\"kf_android_hook_system\":{\"allow\":true}}");
        // After a manual reset, registerHookToggle must read the toggle state that is already
        // saved.
        HookUtil.hookEnabled = false;
        HookUtil.registerHookToggle();
        assertTrue(HookUtil.hookEnabled);
    }

    @Test
    public void systemServiceFromAppWhenToggleOn() throws Exception {
        // The wrapper answers with a text value, so the test can tell which context supplied the
        // service.
        Context other = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return "own " + name;
            }
        };
        assertEquals("own wifi", HookUtil.getSystemService(other, Context.WIFI_SERVICE));
        TestEnv.toggles("{\"hhdriver_system_service_hook\":{\"allow\":true}}");
        // With the toggle on, the very instance from the application context is returned, not the
        // wrapper's answer.
        assertSame(app.getSystemService(Context.WIFI_SERVICE), HookUtil.getSystemService(other, Context.WIFI_SERVICE));
    }
}
