/*
 * Holds the host, path, delivery thread and body parameters of one call, built through Builder,
 * and joins host and path into the URL on demand. The builder turns a null host or api into an
 * empty string and defaults the thread to MAIN.
 */
package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.HashMap;
import java.util.Map;

/**
 * One JSON request: POST of {@link #getParams()} to host + api; the callback runs on the thread
 * {@link #getThreadType()} names.
 */
public final class NetRequest {
    private final String host;
    private final String api;
    private final ThreadType threadType;
    private final Map<String, Object> params;

    private NetRequest(Builder builder) {
        this.host = builder.host;
        this.api = builder.api;
        this.threadType = builder.threadType;
        // The builder's own map is handed over, so a param added to the builder after build() also
        // shows in requests already built.
        this.params = builder.params;
    }

    public String getApi() {
        return api;
    }

    /**
     * Adds a slash only when neither side has one and api is non-empty. Host "a.com" with api
     * "v1/x" gives "a.com/v1/x". Host "a.com/" with "/x" keeps both slashes and gives "a.com//x".
     */
    public String getUrl() {
        if (host.endsWith("/") || api.startsWith("/") || api.isEmpty()) {
            return host + api;
        }
        return host + "/" + api;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static final class Builder {
        private String host = "";
        private String api = "";
        private ThreadType threadType = ThreadType.MAIN;
        private final Map<String, Object> params = new HashMap<>();

        public Builder host(String host) {
            this.host = host == null ? "" : host;
            return this;
        }

        public Builder api(String api) {
            this.api = api == null ? "" : api;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
