// Stand-in for the Prism user-behaviour tracking SDK (com.xiaojuchefu.prism): keeps the settings it is
// given and whether it was started; it tracks nothing itself.
package com.xiaojuchefu.prism.tool;

import android.app.Application;
import android.util.Log;

public final class Prism {

    private static String packageName;
    private static String omegaHost;
    private static Application application;

    private Prism() {}

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void setOmegaHost(String host) {
        omegaHost = host;
    }

    public static void init(Application app) {
        application = app;
        Log.i("Prism", "init " + packageName + " host=" + omegaHost);
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    public static Application getApplication() {
        return application;
    }
}
