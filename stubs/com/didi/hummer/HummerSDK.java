// Stand-in for the Hummer engine's SDK entry (com.didi.hummer.HummerSDK): init keeps the application context.
package com.didi.hummer;

import android.content.Context;

public class HummerSDK {
    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The context the engine was started with, null before init. */
    public static Context getAppContext() {
        return appContext;
    }
}
