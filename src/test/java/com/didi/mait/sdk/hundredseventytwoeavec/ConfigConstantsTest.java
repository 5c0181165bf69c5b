/*
 * Checks how buildConfigUrl names a config file under CONFIG_BASE_URL from a name, an environment
 * and a channel number.
 */
package com.didi.mait.sdk.hundredseventytwoeavec;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigConstantsTest {
    @Test
    public void configUrlFollowsEnvAndChannel() {
        String base = ConfigConstants.CONFIG_BASE_URL;
        assertEquals(base + "mait_lazy_android_beta.json", ConfigConstants.buildConfigUrl("lazy", "beta", 1, 0));
        assertEquals(base + "mait_lazy_android_beta_stable.json", ConfigConstants.buildConfigUrl("lazy", "beta", 2, 0));
        // Channel 1 appends the environment, channel 2 also adds "_stable", and channel 3 gives a
        // preview file without the android part. An empty environment leaves only the platform
        // suffix.
        assertEquals(base + "mait_lazy_preview.json", ConfigConstants.buildConfigUrl("lazy", "beta", 3, 0));
        assertEquals(base + "mait_lazy_android.json", ConfigConstants.buildConfigUrl("lazy", "", 1, 0));
    }
}
