package com.didi.sdk.business.api;

import android.net.Uri;

/**
 * Hosts of the remote APIs. Each URL is "https://" + host + path, unless a server URL is set (a
 * test server on loopback, a staging host): then that server takes the place of every host and
 * the paths are kept.
 */
public class RequestEnvService {

    private static final String API_PATH = "api.platform.example/biz-api/v1/";
    private static final String API_V1_DRIVER_PATH = "api.platform.example/biz-api/v1/driver/";
    private static final String PUSH_HOST = "push.platform.example";
    private static final String OMEGA_HOST = "omega.platform.example";

    private static final class InstanceHolder {
        static final RequestEnvService INSTANCE = new RequestEnvService();
    }

    public static RequestEnvService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private volatile String serverUrl;

    private RequestEnvService() {
    }

    /**
     * @param serverUrl scheme, host and port, e.g. "http://127.0.0.1:8080"; null for the real hosts
     */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * @param hostAndPath host followed by an optional path, e.g. "pay.platform.example/a/"
     */
    public String buildUrl(String hostAndPath) {
        String server = serverUrl;
        if (server == null) {
            return "https://" + hostAndPath;
        }
        int slash = hostAndPath.indexOf('/');
        return server + (slash < 0 ? "" : hostAndPath.substring(slash));
    }

    public String getHost() {
        return buildUrl(API_PATH);
    }

    public String getApiV1DriverUrl() {
        return buildUrl(API_V1_DRIVER_PATH);
    }

    /**
     * Host (and port) only, without a scheme.
     */
    public String getPushHost() {
        return hostOf(PUSH_HOST);
    }

    public String getOmegaHost() {
        return hostOf(OMEGA_HOST);
    }

    private String hostOf(String host) {
        String server = serverUrl;
        return server == null ? host : Uri.parse(server).getEncodedAuthority();
    }
}
