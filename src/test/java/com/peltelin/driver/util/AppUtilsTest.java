/*
 * Checks three helper groups: NumberValueUtils formatting and decimal arithmetic, PropertiesUtil
 * reading and writing properties files, and StatusBarUtil window flags on Robolectric activities.
 * The TemporaryFolder rule creates and removes files per test. The relative-path file is outside
 * it, so it is deleted in a finally block.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.*;

import android.app.*;
import android.graphics.*;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.rules.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void decimalTextAndExactArithmetic() {
        assertEquals("3.00", NumberValueUtils.formatDecimals("3", 2));
        assertEquals("121", NumberValueUtils.trimTrailingZeros("121.0000"));
        assertEquals("100", NumberValueUtils.trimTrailingZeros("100"));
        // The delta is 0: a plain double sum gives 0.30000000000000004, so add must avoid binary
        // rounding error.
        assertEquals(0.3, NumberValueUtils.add(0.1, 0.2), 0);
        // Expects 2.345 to round up to 2.35 at scale 2 with no tolerance.
        assertEquals(2.35, NumberValueUtils.roundToScale(2.345, 2), 0);
        // Null converts to 0 rather than throwing.
        assertEquals(0.0, NumberValueUtils.toDouble(null), 0);
    }

    @Test
    public void propertiesFileKeepsEarlierKeys() throws Exception {
        String path = new File(tmp.getRoot(), "dev.properties").getPath();
        // A file that does not exist yet reads as an empty map.
        assertTrue(PropertiesUtil.loadMap(path).isEmpty());
        PropertiesUtil.setProperty(path, "k", "v");
        // Writing a second key must keep the first, so setProperty reads the existing file before
        // it writes.
        PropertiesUtil.setProperty(path, "k2", "v2");
        Map<String, String> expected = new HashMap<>();
        expected.put("k", "v");
        expected.put("k2", "v2");
        assertEquals(expected, PropertiesUtil.loadMap(path));
        // A bare file name with no parent directory that was never written also gives an empty
        // map.
        assertTrue(PropertiesUtil.loadMap("no-parent.properties").isEmpty());

        // A relative path with no parent directory is written in the working directory, and
        // finally removes it so reruns start clean.
        File relative = new File("no-parent-test.properties");
        try {
            PropertiesUtil.setProperty(relative.getPath(), "k", "v");
            PropertiesUtil.setProperty(relative.getPath(), "k2", "v2");
            assertEquals(expected, PropertiesUtil.loadMap(relative.getPath()));
        } finally {
            relative.delete();
        }

        File malformed = tmp.newFile("malformed.properties");
        try (Writer out = new FileWriter(malformed)) {
            out.write("a=1\nb=\\uZZZZ\n");
        }
        PropertiesUtil.setProperty(malformed.getPath(), "k", "v");
        assertEquals("a=1\nb=\\uZZZZ\n", new String(java.nio.file.Files.readAllBytes(malformed.toPath()), "UTF-8"));
    }

    @Test
    public void transparentStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatusBarUtil.setStatusBarTransparent(activity);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // A transparent status bar means layout behind it, light icons (the light-status-bar flag
        // cleared) and a transparent bar color.
        assertTrue((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
        assertFalse("light icons", (flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());

        View bar = new View(activity);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        StatusBarUtil.setStatusBarHeightView(bar);
        // The expected height comes from the platform's own status_bar_height dimen.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(id), bar.getLayoutParams().height);

        Activity full = Robolectric.buildActivity(Activity.class).setup().get();
        full.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With FLAG_FULLSCREEN set, the IfNeeded variant changes nothing.
        StatusBarUtil.setStatusBarTransparentIfNeeded(full, false);
        assertEquals("full-screen activity untouched", 0, full.getWindow().getDecorView().getSystemUiVisibility());
        Activity normal = Robolectric.buildActivity(Activity.class).setup().get();
        // On a normal window, passing false sets the light-status-bar flag, which gives dark
        // icons.
        StatusBarUtil.setStatusBarTransparentIfNeeded(normal, false);
        assertTrue("dark icons", (normal.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }
}
