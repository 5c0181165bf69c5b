/*
 * Checks that RequestEnvService hands out the real hosts by default. After setServerUrl, every
 * host points at that one origin, and API paths such as /biz-api/v1/driver/ are kept.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.core.home.util.ParamConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestEnvServiceTest {

    @After
    public void realHosts() {
        // A null server URL restores the real hosts on the singleton that other tests also use.
        RequestEnvService.getInstance().setServerUrl(null);
    }

    @Test
    public void realHostsThenServerSettingKeepsPaths() {
        RequestEnvService env = RequestEnvService.getInstance();
        assertEquals("https://api.platform.example/biz-api/v1/driver/", ParamConstants.driverApiBaseUrl);
        assertEquals("https://api.platform.example/biz-api/v1/", env.getHost());
        assertEquals("push.platform.example", env.getPushHost());

        env.setServerUrl("http://127.0.0.1:8123");
        assertEquals("http://127.0.0.1:8123/biz-api/v1/driver/", env.getApiV1DriverUrl());
        // buildUrl swaps the given host for the server origin, while the push and Omega hosts drop
        // the scheme and keep host and port.
        assertEquals("http://127.0.0.1:8123", env.buildUrl("pay.platform.example"));
        assertEquals("127.0.0.1:8123", env.getPushHost());
        assertEquals("127.0.0.1:8123", env.getOmegaHost());
    }
}
