/*
 * Sends config update, bundle download and bundle unzip indicators, plus free-form key/value
 * items, to the cross-platform tracker. Each call builds a new engine descriptor from a fixed
 * engine name, the app id and the native version, wraps it in a new tracker and sends exactly one
 * record. Nothing is shared or cached between calls.
 */
package com.didi.mait.sdk.hundredseventytwofeydm;

import com.didi.crossplatform.track.CrossPlatformTracker;
import com.didi.crossplatform.track.model.EngineInfo;
import com.didi.crossplatform.track.model.EngineItem;

public class EngineTracker {

    /**
     * The descriptor is rebuilt on every report, so each record carries exactly the app id and
     * version passed to that call.
     */
    private static EngineInfo buildEngineInfo(String appId, String nativeVersion) {
        EngineInfo engineInfo = new EngineInfo();
        engineInfo.engineName = "Hummer";
        engineInfo.appId = appId;
        engineInfo.version = nativeVersion;
        return engineInfo;

    }

    public static void reportUpdateConfig(String appId, String nativeVersion, boolean success, int status, long costMs) {
        CrossPlatformTracker tracker = new CrossPlatformTracker(buildEngineInfo(appId, nativeVersion));
        // The numeric status travels as its decimal text, so -1 is sent as "-1".
        tracker.trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, success, String.valueOf(status), costMs);

    }

    public static void reportDownloadBundle(String appId, String nativeVersion, boolean success, int status, long costMs) {
        CrossPlatformTracker tracker =
                new CrossPlatformTracker(buildEngineInfo(appId, nativeVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, String.valueOf(status), costMs);

    }

    public static void reportUnzipBundle(String appId, String nativeVersion, boolean success, int status, long costMs) {
        CrossPlatformTracker tracker = new CrossPlatformTracker(buildEngineInfo(appId, nativeVersion));
        tracker.trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, String.valueOf(status), costMs);

    }

    /**
     * Unlike the indicator methods, this fills an item by hand so that a caller-chosen key and
     * value travel with the success flag, cost and status code.
     */
    public static void reportEngineItem(String appId, String nativeVersion, String key, String value,
                                        boolean success, int status, long costMs) {
        EngineItem engineItem = new EngineItem();
        engineItem.key = key;
        engineItem.value = value;
        engineItem.success = success;
        engineItem.costMs = costMs;
        engineItem.code = String.valueOf(status);
        CrossPlatformTracker tracker = new CrossPlatformTracker(buildEngineInfo(appId, nativeVersion));
        tracker.trackItem(engineItem);

    }
}
