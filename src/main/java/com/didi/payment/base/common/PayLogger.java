/*
 * Writes info logs tagged module-tag; for example, module pay with tag sign gives pay-sign.
 */
package com.didi.payment.base.common;

import android.util.Log;

public class PayLogger {

    public static void log(String module, String tag, String msg) {
        Log.i(module + "-" + tag, msg);
    }
}
