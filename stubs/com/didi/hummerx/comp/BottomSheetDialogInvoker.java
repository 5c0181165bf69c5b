// Stand-in for the hummerx BottomSheetDialog component: keeps its content, height and whether it shows.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class BottomSheetDialogInvoker extends CompInvoker {
    public BottomSheetDialogInvoker() {
        super("BottomSheetDialog");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        switch (methodName) {
            case "setContentView":
                state(objectID).put("contentView", arg(params, 0));
                return null;
            case "setContentHeight":
                state(objectID).put("contentHeight", arg(params, 0));
                return null;
            case "show":
            case "dismiss":
                state(objectID).put("shown", "show".equals(methodName));
                return null;
            default:
                return unknown(methodName);
        }
    }
}
