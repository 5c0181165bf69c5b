/*
 * Builds an attribute map for each SDK event and reports it twice. It goes first to the listener
 * registered for the app id through EventDispatcher, then to the Omega SDK under the same event
 * name. Both receive the same map instance, so a listener that changes the map also changes what
 * Omega records. Config objects are reported as their String.valueOf text, so a null config
 * appears as the string "null".
 */
package com.didi.mait.sdk.hundredseventytwofeydm;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports Mait SDK events to Omega and to the registered listeners.
 */
public class OmegaTracker {
    public static final String EVENT_PREFIX = "tech_mait_sdk";
    public static final String EVENT_INIT = "tech_mait_sdk_init";
    public static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";
    public static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";
    public static final String EVENT_LOAD = "tech_mait_sdk_load";
    public static final String EVENT_RELAUNCH = "tech_mait_sdk_relaunch";

    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_IS_LAST_APP_CRASH = "is_last_app_crash";
    public static final String KEY_ASSETS_DIR = "assets_dir";
    public static final String KEY_OLD_CONFIG = "old_config";
    public static final String KEY_CUR_CONFIG = "cur_config";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_TIME_COST = "time_cost";
    public static final String KEY_ENV = "env";
    public static final String KEY_IS_MANDATORY = "is_mandatory";
    public static final String KEY_URL = "url";
    public static final String KEY_IS_SUCCEED = "is_succeed";

    public static void trackAppInit(String appId, String appVersion, boolean isLastAppCrash) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_VERSION, appVersion);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        // Dispatch runs synchronously before the Omega call, so the listener sees each event
        // before Omega does.
        EventDispatcher.dispatch(appId, EVENT_INIT, map);
        OmegaSDK.trackEvent(EVENT_INIT, map);
    }

    public static void trackLocalInstall(String appId,
                                         String assetsDir,
                                         boolean isLastAppCrash,
                                         BundleConfig oldConfig,
                                         BundleConfig newConfig,
                                         int errorCode,
                                         long timeCost) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_ASSETS_DIR, assetsDir);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        map.put(KEY_ERROR_CODE, errorCode);
        // The old config is always reported, even when null; cur_config falls back to the old
        // config when no new one was produced.
        map.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        map.put(KEY_CUR_CONFIG, String.valueOf(newConfig != null ? newConfig : oldConfig));
        map.put(KEY_TIME_COST, timeCost);
        EventDispatcher.dispatch(appId, EVENT_LOCAL_INSTALL, map);
        OmegaSDK.trackEvent(EVENT_LOCAL_INSTALL, map);
    }

    public static void trackRemoteInstall(String appId,
                                          String appVersion,
                                          BundleConfig oldConfig,
                                          BundleConfig newConfig,
                                          int env,
                                          int errorCode,
                                          long timeCost) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_APP_VERSION, appVersion);
        // env is reported as the raw integer the caller passed.
        map.put(KEY_ENV, env);
        map.put(KEY_ERROR_CODE, errorCode);
        map.put(KEY_OLD_CONFIG, String.valueOf(oldConfig));
        map.put(KEY_CUR_CONFIG, String.valueOf(newConfig != null ? newConfig : oldConfig));
        // Without a new config, is_mandatory is reported as false.
        map.put(KEY_IS_MANDATORY, newConfig != null && newConfig.isMandatory);
        map.put(KEY_TIME_COST, timeCost);
        EventDispatcher.dispatch(appId, EVENT_REMOTE_INSTALL, map);
        OmegaSDK.trackEvent(EVENT_REMOTE_INSTALL, map);
    }

    public static void trackLoad(String appId,
                                 String url,
                                 boolean isLastAppCrash,
                                 boolean isSucceed,
                                 long timeCost) {
        // A load with a null or empty url is dropped before either the listener or Omega is told
        // about it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        map.put(KEY_URL, url);
        map.put(KEY_IS_LAST_APP_CRASH, isLastAppCrash);
        map.put(KEY_IS_SUCCEED, isSucceed);
        map.put(KEY_TIME_COST, timeCost);
        EventDispatcher.dispatch(appId, EVENT_LOAD, map);
        OmegaSDK.trackEvent(EVENT_LOAD, map);
    }

    /**
     * A relaunch event carries only the app id.
     */
    public static void trackRelaunch(String appId) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_APP_ID, appId);
        EventDispatcher.dispatch(appId, EVENT_RELAUNCH, map);
        OmegaSDK.trackEvent(EVENT_RELAUNCH, map);
    }
}
