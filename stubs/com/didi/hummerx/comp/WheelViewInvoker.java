// Stand-in for the hummerx WheelView component: keeps its data, selected position and selection listener.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class WheelViewInvoker extends CompInvoker {
    public WheelViewInvoker() {
        super("WheelView");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        switch (methodName) {
            case "setData":
                state(objectID).put("data", arg(params, 0));
                return null;
            case "setSelectedPosition":
                state(objectID).put("selectedPosition", arg(params, 0));
                return null;
            case "setOnItemSelectedListener":
                state(objectID).put("onItemSelected", callback(params));
                return null;
            default:
                return unknown(methodName);
        }
    }
}
