/*
 * Builds a URL by appending key=value pairs to a string held in the instance. Each appendParam
 * returns this for chaining and skips pairs whose key or value is null or empty. Before each pair,
 * ensureQuerySeparator adds ? if the URL has none, or & otherwise. For example, "/p" with a=1 and
 * encoded b="x y" becomes "/p?a=1&b=x%20y".
 */
package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    public UrlBuilder appendParam(String key, String value) {
        return appendParam(key, value, false);
    }

    public UrlBuilder appendParam(String key, String value, boolean needEncode) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            ensureQuerySeparator();
            appendRaw(key, value, needEncode);
        }
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Nothing is added when the URL already ends in ? or &. With an empty starting URL no
     * separator is added either, giving plain key=value.
     */
    private void ensureQuerySeparator() {
        if (!TextUtils.isEmpty(this.url)) {
            if (!this.url.endsWith("?") && !this.url.endsWith("&")) {
                if (!this.url.contains("?")) {
                    this.url = this.url.concat("?");
                } else {
                    this.url = this.url.concat("&");
                }

            }
        }
    }

    /**
     * The key is never encoded. When encoding is requested, the value is UTF-8 form-encoded and +
     * is rewritten to %20, giving path-style spaces.
     */
    private void appendRaw(String key, String value, boolean needEncode) {
        this.url = this.url.concat(key).concat("=");
        if (needEncode) {
            String encoded = value;
            try {
                encoded = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encoded = URLEncoder.encode(value);
            }
            if (!TextUtils.isEmpty(encoded))
                encoded = encoded.replaceAll("\\+", "%20");
            this.url = this.url.concat(encoded);
        } else {
            this.url = this.url.concat(value);
        }

    }

    /**
     * Splits the trimmed string on ? and returns the part after the last one; for example, "a?b?c"
     * gives "c". The result is null with no ?, for one-character input, or when split drops a
     * trailing empty part, as in "a?".
     */
    private static String getLastQuerySegment(String origin) {
        String lastSegment = null;
        String trimmed = origin.trim();

        String[] segments = trimmed.split("[?]");

        if (trimmed.length() > 1 && segments.length > 1) {
            for (int i = 1; i < segments.length; ++i) {
                lastSegment = segments[i];
            }
        }
        return lastSegment;
    }
}
