// Stand-in for the hummerx Logger component: page script log lines go to android Log.
package com.didi.hummerx.comp;

import android.text.TextUtils;
import android.util.Log;

import com.didi.hummer.context.HummerContext;

public class LoggerInvoker extends CompInvoker {
    public LoggerInvoker() {
        super("Logger");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        if (!"log".equals(methodName)) return unknown(methodName);
        Log.i("HummerLogger", TextUtils.join(" ", params == null ? new Object[0] : params));
        return null;
    }
}
