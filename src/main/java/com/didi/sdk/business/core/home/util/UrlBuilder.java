package com.didi.sdk.business.core.home.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    private String url;

    public UrlBuilder(String url) {
        this.url = url;
    }

    /**
     * An empty key or value adds nothing, and the URL stays as it was.
     */
    public UrlBuilder appendParam(String k, String v) {
        return appendParam(k, v, false);
    }

    public UrlBuilder appendParam(String k, String v, boolean needEncode) {
        if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
            ensureQuerySeparator();
            appendRaw(k, v, needEncode);
        }
        return this;
    }

    public String getUrl() {
        return this.url;
    }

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
     * Only the value is ever encoded; the key is appended as given.
     */
    private void appendRaw(String k, String v, boolean needEncode) {
        this.url = this.url.concat(k).concat("=");
        if (needEncode) {
            String encoded = v;
            try {
                encoded = URLEncoder.encode(v, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encoded = URLEncoder.encode(v);
            }
            // URLEncoder writes spaces as "+", so "a b" becomes "a%20b". A literal "+" was already
            // encoded to %2B and is not affected.
            if (!TextUtils.isEmpty(encoded))
                encoded = encoded.replaceAll("\\+", "%20");
            this.url = this.url.concat(encoded);
        } else {
            this.url = this.url.concat(v);
        }

    }

    private static String getLastQuerySegment(String origin) {
        String unflipedQueryString = null;
        String s = origin.trim();

        String[] tempStringArray = s.split("[?]");
        int queryMarkNum = s.length();

        if (queryMarkNum > 1 && tempStringArray.length > 1) {
            for (int i = 1; i < tempStringArray.length; ++i) {
                unflipedQueryString = tempStringArray[i];
            }
        }
        return unflipedQueryString;
    }
}
