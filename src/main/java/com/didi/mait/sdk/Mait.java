package com.didi.mait.sdk;

import android.os.Build;

import com.didi.mait.sdk.hundredseventytwofeydm.MaitReporter;

/**
 * Mait SDK globals.
 */
public class Mait {
    private static final String VERSION = "1.0.0";

    /** The user agent sent with Mait reports. */
    public static String userAgent = "Mait/" + VERSION + " Android/" + Build.VERSION.RELEASE + " " + Build.MODEL;

    /** Host the Mait reports are posted to. */
    public static String statHost = MaitReporter.STAR_HOST_URL;
}
