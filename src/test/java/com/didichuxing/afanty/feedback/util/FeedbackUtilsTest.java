package com.didichuxing.afanty.feedback.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {

    @Test
    public void cacheDirCreated() {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "feedback");
        dir.delete();
        FeedbackCacheDir.initCacheDir(app);
        assertTrue(dir.isDirectory());
        FeedbackCacheDir.initCacheDir(null);
        assertEquals("a null context keeps the dir", dir, FeedbackCacheDir.getFeedbackDir());
    }

    @Test
    public void mapToJson() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", Arrays.asList(1, "x", true));
        map.put("c", true);
        map.put("d", null);
        map.put("e", Collections.singletonMap("f", 2.5));
        assertEquals("{\"a\":1,\"b\":[1,\"x\"],\"e\":{\"f\":2.5}}", JsonUtils.toJsonString(map));
        assertEquals("", JsonUtils.toJsonString(null));
        assertEquals("{}", JsonUtils.toJsonString(Collections.emptyMap()));
    }

    @Test
    public void sizesUrlsAndToast() {
        assertEquals("512B", SdkUtils.formatSize(512));
        assertEquals("1.50KB", SdkUtils.formatSize(1536));
        assertEquals("2.00MB", SdkUtils.formatSize(2 * 1024 * 1024));
        assertEquals("3.00GB", SdkUtils.formatSize(3L * 1024 * 1024 * 1024));

        assertTrue(SdkUtils.isWhitelistedUrl("https://m.cmbchina.com/pay"));
        assertTrue(SdkUtils.isWhitelistedUrl("CMBCHINA.com"));
        assertFalse(SdkUtils.isWhitelistedUrl("https://xcmbchina.com"));
        assertFalse(SdkUtils.isWhitelistedUrl(null));

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.loadUrl("https://render.alipay.com/p");
        assertTrue(SdkUtils.isValidWebViewUrl(webView));
        webView.loadUrl("https://evil.example/p");
        assertFalse(SdkUtils.isValidWebViewUrl(webView));
        assertFalse(SdkUtils.isValidWebViewUrl(null));

        SdkUtils.showToast("sent");
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
