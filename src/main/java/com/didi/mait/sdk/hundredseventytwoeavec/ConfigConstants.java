/*
 * Holds the fixed names, folder names and hosts used to locate config, and builds a config file
 * URL from a mode, an optional channel and an env code. The channel-taking helpers ignore their
 * argument and return the same value for every channel.
 */
package com.didi.mait.sdk.hundredseventytwoeavec;

import android.text.TextUtils;

public class ConfigConstants {

    public static final String MAIT_NAME = "mait";

    public static final String MAIT_ID = "mait";
    public static final String CHANNEL_NORMAL = "normal";
    public static final String CHANNEL_PREVIEW = "preview";
    public static final String LAZY_MODE = "lazy";
    public static final String CONFIG_FILE_NAME = "config.json";
    public static final String PACKAGES_DIR = "packages";
    public static final String SUCCESS_SUFFIX = ".SUCCESS";
    /* config 服务地址 */

    public static final String CONFIG_BASE_URL = "https://static.example/mait/config/";

    public static final String CONFIG_BASE_URL_ALT = "https://static.example/mait/config/";

    public static final String ANDROID_CONFIG_FORMAT = "mait_%s_android%s.json";

    public static final String STABLE_CONFIG_FORMAT = "mait_%s_android%s_stable.json";
    public static final String PREVIEW_CONFIG_FORMAT = "mait_%s_preview.json";
    public static final String PACKAGES_FOLDER = "packages";
    public static final String PUBLIC_URLS_ENDPOINT = "https://platform.example/upload/getPublicUrls.node";
    /* 平台相关地址 */
    public static final String STAR_HOST_BASE = "https://platform.example";
    public static final String STAR_HOST = "https://platform.example";
    public static final String PUBLIC_URLS_API = "https://platform.example/upload/getPublicUrls.node";

    /**
     * 路径相关帮助方法（与环境无关）
     */
    public static String getPackagesDir(int channel) {
        return PACKAGES_DIR;
    }

    public static String getPublicUrlsHost(int channel) {
        return STAR_HOST_BASE;
    }

    public static String getPublicUrlsEndpoint(int channel) {
        return PUBLIC_URLS_API;
    }

    // env 为 2 时取 stable 配置，为 3 时取 preview 配置，其余取普通配置
    public static String buildConfigUrl(String mode, String channel, int env, int scene) {
        // A null or empty channel adds nothing; any other channel gets an underscore prefix, so
        // "normal" becomes "_normal".
        String channelSuffix = TextUtils.isEmpty(channel) ? "" : "_" + channel;
        switch (env) {
            default:
                // Any env other than 2 or 3 lands here: mode "lazy" and channel "normal" give
                // CONFIG_BASE_URL + "mait_lazy_android_normal.json".
                return String.format(CONFIG_BASE_URL + ANDROID_CONFIG_FORMAT, mode, channelSuffix);
            case 2:
                // With the same inputs, env 2 gives "mait_lazy_android_normal_stable.json".
                return String.format(CONFIG_BASE_URL + STABLE_CONFIG_FORMAT, mode, channelSuffix);
            case 3:
                // The preview format has a single placeholder, so the channel is dropped: mode
                // "lazy" gives "mait_lazy_preview.json" for any channel.
                return String.format(CONFIG_BASE_URL + PREVIEW_CONFIG_FORMAT, mode);
        }
    }
}
