/*
 * Sends DriverGreyStyleFlagRequest to a TestEnv server with different replies and records which
 * Callback methods fire. Only status 200 with errno 0 and data.isEnabled true counts as success. A
 * false flag, missing data or an HTTP 500 each give exactly one failure. The test also checks that
 * the white-page list holds only MainActivity.
 */
package com.peltelin.driver.gray.net;

import static org.junit.Assert.*;

import com.didi.sdk.tools.widgets.graystyle.net.*;
import com.peltelin.driver.*;
import com.peltelin.driver.gray.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DriverGreyStyleFlagRequestTest {

    @Test
    public void enabledFlagIsTheOnlySuccess() throws Exception {
        TestEnv env = new TestEnv();
        try {
            assertEquals("[success]", request(env, 200, "{\"errno\":0,\"data\":{\"isEnabled\":true}}"));
            // The request posts an empty JSON body to this path.
            assertEquals("/biz-api/v1/getIndexGrayStyle {}", env.requests.get(0));
            assertEquals("[failure]", request(env, 200, "{\"errno\":0,\"data\":{\"isEnabled\":false}}"));
            assertEquals("[failure]", request(env, 200, "{\"errno\":0}"));
            assertEquals("[failure]", request(env, 500, "{}"));
        } finally {
            // Resets the request URL and stops the server even when an assertion fails.
            env.close();
        }
        assertEquals(Collections.singletonList("MainActivity"), GrayWhitePages.getWhitePages());
    }

    /** The callbacks of one request, waiting a little after the first for any extra one. */
    private static String request(TestEnv env, int status, String reply) throws Exception {
        env.status = status;
        env.reply = reply;
        // Callbacks may add from a network thread while this thread reads the list.
        List<String> calls = new CopyOnWriteArrayList<>();
        new DriverGreyStyleFlagRequest().request(new GreyStyleFlagRequest.Callback() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onFailure() {
                calls.add("failure");
            }
        });
        // Polls every 25 ms for up to 200 rounds, five seconds, until the first callback arrives.
        for (int i = 0; i < 200 && calls.isEmpty(); i++) {
            Thread.sleep(25);
        }
        // The extra 100 ms lets a second callback arrive, so a double call would fail the
        // exact-string comparisons.
        Thread.sleep(100);
        return calls.toString();
    }
}
