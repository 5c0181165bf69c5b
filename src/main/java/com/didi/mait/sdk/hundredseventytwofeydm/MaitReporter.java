/*
 * Sends SDK lifecycle events as JSON POST requests to a stat endpoint built from the SDK's stat
 * host. These events are init, local and remote install, remote download, current config, load,
 * and module install, download and cancel. Every report method follows the same steps: it takes
 * the common fields from buildCommonParams, adds the attrs string, then calls send. send
 * serializes the payload on the caller's thread and does the network work on one shared daemon
 * thread, so reports go out one at a time in the order they were submitted. Some methods drop
 * certain status codes, and several derive status from null checks rather than from their status
 * argument.
 */
package com.didi.mait.sdk.hundredseventytwofeydm;

import android.text.TextUtils;
import android.util.Log;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each report method builds an attrs map, turns it into a JSON string with Gson and stores that
 * string under "attrs" beside the common fields, then posts the whole payload to the golden stat URL.
 */
public class MaitReporter {
    public static final String TRACKER_ID = "mait_tracker";
    public static final String TRACKER_NAME = "mait_tracker";

    public static final String STAR_HOST_URL = "https://platform.example";
    public static final String STAR_HOST_BASE = "https://platform.example";


    private static final String EVENT_PREFIX = "tech_mait_sdk";

    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_STATIC_VERSION = "static_version";
    private static final String KEY_NATIVE_VERSION = "native_version";
    private static final String KEY_MODULE_ID = "module_id";
    private static final String KEY_MODULE_VERSION = "module_version";

    private static final String KEY_URL = "url";
    private static final String KEY_STATUS = "status";
    private static final String KEY_EVENT = "e";
    private static final String KEY_PAGE_NAME = "pn";
    private static final String KEY_UA = "ua";
    private static final String OS_TYPE = "ot";
    private static final String KEY_ATTRS = "attrs";
    private static final String KEY_MODULES = "modules";

    private static final String EVENT_INIT = "tech_mait_sdk_init";
    private static final String EVENT_LOAD = "tech_mait_sdk_load";
    private static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    private static final String EVENT_REMOTE_DOWNLOAD = "tech_mait_sdk_remote_download";
    private static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    private static final String EVENT_MODULE_INSTALL = "tech_mait_sdk_module_install";
    private static final String EVENT_CUR_CONFIG = "tech_mait_sdk_cur_config";
    private static final String EVENT_MODULE_DOWNLOAD = "tech_mait_sdk_module_download";
    private static final String EVENT_MODULE_CANCEL_INSTALL = "tech_mait_sdk_module_cancel_install";

    private static final int STATUS_OK = 0;
    private static final int STATUS_FAIL = -1;

    /**
     * Headers are rebuilt for each request; the referer comes from getStarHost, which returns the
     * same base host for every channel.
     */
    private static Map<String, String> buildHeaders(int channel) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getStarHost(channel));
        return headers;
    }

    /**
     * Fields shared by every event: the page name (tracker id), the user agent read from
     * Mait.userAgent at call time, the OS type and the event name. Callers then add attrs, and for
     * load events a url.
     */
    private static Map<String, Object> buildCommonParams(String event, int channel) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_PAGE_NAME, getTrackerId(channel));
        params.put(KEY_UA, Mait.userAgent);
        params.put(OS_TYPE, "android");
        params.put(KEY_EVENT, event);
        return params;
    }

    public static void reportInit(String appId, String nativeVersion, int env, int channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        // attrs is nested as a string inside the outer JSON, so it is encoded twice:
        // {"app_id":"a"} arrives as the string value "{\"app_id\":\"a\"}".
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_INIT, channel);
        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    public static void reportLocalInstall(String appId, String nativeVersion,
                                          BundleConfig oldConfig, BundleConfig newConfig,
                                          int status, int env, int channel) {
        // -100 和 -101 不上报
        if (status == -100 || status == -101) {
            return;
        }
        // The new config takes precedence; if both configs are null, the static version is sent as
        // an empty string.
        BundleConfig cur = newConfig != null ? newConfig : oldConfig;
        String staticVersion = cur != null ? cur.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_STATUS, status);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_LOCAL_INSTALL, channel);
        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    public static void reportRemoteDownload(String appId, String nativeVersion,
                                     BundleConfig config, int status,
                                     int channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        attrs.put(KEY_MODULES, joinModuleVersions(config));
        // This status ignores the status argument: it is 0 when a config arrived and -1 when
        // config is null.
        attrs.put(KEY_STATUS, config != null ? STATUS_OK : STATUS_FAIL);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_REMOTE_DOWNLOAD, channel);

        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    public static void reportRemoteInstall(String appId, String nativeVersion,
                                     BundleConfig old, BundleConfig newConfig, int status,
                                    int env, int channel) {
        // -121 不上报
        if (status == -121) {
            return;
        }
        // The static version and the modules string both come from this one chosen config, and
        // both are empty when old and new are null.
        BundleConfig curr = newConfig != null ? newConfig : old;
        String staticVersion = curr != null ? curr.version : "";

        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, staticVersion);
        attrs.put(KEY_MODULES, joinModuleVersions(curr));
        attrs.put(KEY_STATUS, status);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_REMOTE_INSTALL, channel);

        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    public static void reportCurConfig(String appId, String nativeVersion,
                                       BundleConfig curr, int status, int channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        // attrs here hold only app id, native version and static version.
        attrs.put(KEY_STATIC_VERSION, curr != null ? curr.version : "");
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_CUR_CONFIG, channel);

        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    public static void reportLoad(String appId, String nativeVersion,
                                  BundleConfig config, String url,
                                  BundleConfig.Module module, int status, int channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        // A missing module is reported as id 0 (a long), an empty version and status -1; if a
        // module is present, status is 0 whatever the status argument says.
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        attrs.put(KEY_STATUS, module != null ? STATUS_OK : STATUS_FAIL);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_LOAD, channel);
        // url sits at the top level beside the common fields, not inside attrs.
        params.put(KEY_URL, url);
        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);
    }

    public static void reportModuleInstall(String appId, String nativeVersion,
                                         BundleConfig config, BundleConfig.Module module,
                                           int status, int env, int channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // Unlike reportLoad, this passes the caller's status through unchanged.
        attrs.put(KEY_STATUS, status);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_MODULE_INSTALL, channel);

        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    public static void reportModuleDownload(String appId, String nativeVersion,
                                     String configVersion, BundleConfig.Module module,
                                     boolean downloadSuccess, int status,
                                     int channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        // configVersion is used as given, without the null-to-empty fallback the other methods
        // apply.
        attrs.put(KEY_STATIC_VERSION, configVersion);
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // Status comes from downloadSuccess: true gives 0 and false gives -1.
        attrs.put(KEY_STATUS, downloadSuccess ? STATUS_OK : STATUS_FAIL);
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_MODULE_DOWNLOAD, channel);

        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    public static void reportModuleCancelInstall(String appId, String nativeVersion,
                                                 BundleConfig config, BundleConfig.Module module,
                                                 int status, int channel) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(KEY_APP_ID, appId);

        attrs.put(KEY_NATIVE_VERSION, nativeVersion);
        attrs.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        attrs.put(KEY_MODULE_ID, module != null ? module.id : 0L);
        attrs.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // No status field is included for a cancel event.
        String attrsStr = toJson(attrs);

        Map<String, Object> params = buildCommonParams(EVENT_MODULE_CANCEL_INSTALL, channel);

        params.put(KEY_ATTRS, attrsStr);
        send(channel, params);

    }

    /**
     * Joins id:version pairs with commas: modules (1, "1.0") and (2, "2.1") give "1:1.0,2:2.1". A
     * null config, a null module list or an empty list yields "".
     */
    public static String joinModuleVersions(BundleConfig config) {
        String modules = "";
        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                modules += module.id + ":" + module.version + ",";
            }
        }

        if (!TextUtils.isEmpty(modules)) {
            // Removes only the trailing comma the loop added after the last pair.
            modules = modules.substring(0, modules.length() - 1);
        }
        return modules;
    }

    private static String toJson(Object obj) {
        String json = "";
        // Any serialization failure is swallowed and yields "", so a report is still sent,
        // carrying empty attrs or an empty body.
        try { json = new Gson().toJson(obj); } catch (Exception ignored) {}
        return json;
    }

    private static String getTrackerId(int channel) {
        return TRACKER_ID;
    }

    private static String getStarHost(int channel) {
        return STAR_HOST_BASE;
    }

    private static String getGoldenStatUrl(int channel) {
        // Mait.statHost is read on every send, so requests follow that field's current value; the
        // channel argument has no effect.
        return Mait.statHost + "/golden/stat";
    }

    /**
     * A single daemon thread runs requests one after another in submission order and does not keep
     * the process alive.
     */
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "mait-reporter");
        t.setDaemon(true);
        return t;
    });

    /**
     * Posts the payload as JSON with the channel's headers on a worker thread; failures are only logged.
     */
    private static void send(final int channel, Map<String, Object> params) {
        // The body is serialized before the task is queued, so later changes to params cannot
        // alter what gets posted.
        final byte[] body = toJson(params).getBytes(StandardCharsets.UTF_8);
        SENDER.execute(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(getGoldenStatUrl(channel)).openConnection();
                conn.setRequestMethod("POST");
                // The 10-second connect and read timeouts limit how long one slow request can
                // delay every report queued behind it.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setDoOutput(true);
                for (Map.Entry<String, String> header : buildHeaders(channel).entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                // try-with-resources closes the request stream before the response code is read.
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body);
                }
                int code = conn.getResponseCode();
                // Integer division maps 200–299 to 2; any other code, such as 404 (which gives 4),
                // is only logged and never retried.
                if (code / 100 != 2) {
                    Log.w("MaitReporter", "report failed: HTTP " + code);
                }
            } catch (Exception e) {
                Log.w("MaitReporter", "report failed", e);
            } finally {
                // Disconnecting in finally frees the connection whether the request succeeded,
                // returned an error code or threw.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        });
    }

    private static final String GOLDEN_STAT_URL = STAR_HOST_URL + "/golden/stat";
    private static final String GOLDEN_STAT_ENDPOINT = STAR_HOST_URL + "/golden/stat";
}
