/*
 * Feeds toggle settings to the Apollo class through its settings file and checks what
 * ToggleService hands out. It covers the toggle's state and params, and the listener calls, which
 * come once at once with the current state and again only when a publish changes that toggle.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToggleServiceTest {

    /** Plays the toggle server: new settings, then the SDK's toggle request. */
    private static void publish(String json) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), Apollo.SETTINGS_FILE);
        // Files.write replaces the whole file, so each publish describes the full set of toggles.
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        Apollo.refresh();
    }

    @Test
    public void servesSettingsAndTellsListenersOfChanges() throws Exception {
        publish("{\"t1\":{\"allow\":true,\"params\":{\"n\":5,\"s\":\"7\"}},\"t2\":{\"allow\":true}}");
        List<IToggle> heard = new ArrayList<>();
        IToggle toggle = ToggleService.getInstance().getToggle("t1", heard::add);
        assertTrue(toggle.isEnabled() && toggle.isAllow() && toggle.isAvailable());
        assertEquals(5, toggle.getParams().getInt("n", 0));
        // The param "s" is stored as the string "7" but comes back as Integer 7 when read with an
        // int default.
        assertEquals(Integer.valueOf(7), toggle.getExperiment().getParam("s", 0));
        assertEquals("the current state at once", 1, heard.size());
        assertTrue(heard.get(0).isEnabled());

        publish("{\"t1\":{\"allow\":false,\"params\":{\"n\":6}}}");
        assertEquals(2, heard.size());
        assertFalse(heard.get(1).isEnabled());
        assertEquals(6, heard.get(1).getParams().getInt("n", 0));

        // Publishing the same settings again brings no listener call, and t2, absent from this
        // file, now reads as off.
        publish("{\"t1\":{\"allow\":false,\"params\":{\"n\":6}}}");
        assertEquals("unchanged toggle is not told again", 2, heard.size());
        assertFalse("removed toggle is off", ToggleService.getInstance().getToggle("t2").isEnabled());
    }
}
