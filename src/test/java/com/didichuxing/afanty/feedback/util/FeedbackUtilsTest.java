/*
 * Checks JSON building from maps, size formatting, URL whitelisting for plain strings and for
 * WebView pages, and toast display in the feedback utilities.
 */
package com.didichuxing.afanty.feedback.util;

import static org.junit.Assert.*;

import android.webkit.*;
import android.widget.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {

    @Test
    public void mapToJson() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", Arrays.asList(1, "x", true));
        map.put("c", true);
        map.put("d", null);
        map.put("e", Collections.singletonMap("f", 2.5));
        // Null values and booleans are dropped, both as map values and as list elements. Numbers,
        // strings and nested maps are kept, and LinkedHashMap keeps the key order fixed.
        assertEquals("{\"a\":1,\"b\":[1,\"x\"],\"e\":{\"f\":2.5}}", JsonUtils.toJsonString(map));
        // A null map gives an empty string, while an empty map gives an empty JSON object.
        assertEquals("", JsonUtils.toJsonString(null));
        assertEquals("{}", JsonUtils.toJsonString(Collections.emptyMap()));
    }

    @Test
    public void sizesUrlsAndToast() {
        assertEquals("512B", SdkUtils.formatSize(512));
        // Sizes step by 1024 and use two decimals above bytes: 1536 / 1024 gives 1.50KB.
        assertEquals("1.50KB", SdkUtils.formatSize(1536));
        assertEquals("2.00MB", SdkUtils.formatSize(2 * 1024 * 1024));
        assertEquals("3.00GB", SdkUtils.formatSize(3L * 1024 * 1024 * 1024));

        assertTrue(SdkUtils.isWhitelistedUrl("https://m.cmbchina.com/pay"));
        // Matching ignores case and needs no scheme, but extra characters in front of the domain
        // are rejected.
        assertTrue(SdkUtils.isWhitelistedUrl("CMBCHINA.com"));
        assertFalse(SdkUtils.isWhitelistedUrl("https://xcmbchina.com"));
        assertFalse(SdkUtils.isWhitelistedUrl(null));

        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.loadUrl("https://render.alipay.com/p");
        // The check reads the URL the WebView last loaded.
        assertTrue(SdkUtils.isValidWebViewUrl(webView));
        webView.loadUrl("https://evil.example/p");
        assertFalse(SdkUtils.isValidWebViewUrl(webView));
        assertFalse(SdkUtils.isValidWebViewUrl(null));

        SdkUtils.showToast("sent");
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
