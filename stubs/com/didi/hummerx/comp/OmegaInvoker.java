// Stand-in for the hummerx Omega component: page script events and errors go to the Omega analytics stand-in.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaInvoker extends CompInvoker {
    public OmegaInvoker() {
        super("Omega");
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        String event = String.valueOf(arg(params, 0));
        switch (methodName) {
            case "trackEvent":
                Object attrs = arg(params, 1);
                OmegaSDK.trackEvent(event, attrs instanceof Map ? (Map<String, Object>) attrs : null);
                return null;
            case "trackError":
                Map<String, Object> map = new HashMap<>();
                map.put("msg", arg(params, 1));
                OmegaSDK.trackEvent(event, "error", map);
                return null;
            default:
                return unknown(methodName);
        }
    }
}
