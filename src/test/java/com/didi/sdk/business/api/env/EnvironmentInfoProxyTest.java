/*
 * Checks EnvironmentInfoProxy two ways. With the provider shipped to tests, its answers mirror the
 * Robolectric application. With no delegate at all, the tested getters fall back to null, zero or
 * false.
 */
package com.didi.sdk.business.api.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentInfoProxyTest {

    @Test
    public void shippedEnvironmentInfoAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        EnvironmentInfoProxy env = EnvironmentInfoProxy.getInstance();
        assertSame(app, env.getContext());
        assertEquals(app.getPackageName(), env.getPackageName());
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), env.getAppName());
        // The shipped provider gives no uid.
        assertNull(env.getUid());
    }

    @Test
    public void withoutProviderEveryGetterIsEmpty() throws Exception {
        // Builds a fresh instance through the private constructor and nulls its delegate field by
        // reflection, so the shared singleton is left untouched.
        Constructor<EnvironmentInfoProxy> constructor = EnvironmentInfoProxy.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        EnvironmentInfoProxy env = constructor.newInstance();
        Field delegate = EnvironmentInfoProxy.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        delegate.set(env, null);
        assertNull(env.getContext());
        assertNull(env.getAppName());
        assertNull(env.getLoadingDialogFactory());
        // Numeric getters give 0 and isDebug gives false when no delegate exists.
        assertEquals(0, env.getCityId());
        assertEquals(0, env.getLatitude(), 0);
        assertFalse(env.isDebug());
    }
}
