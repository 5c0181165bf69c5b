// Stand-in for the hummerx PhotoViewer component: keeps its source, whether it shows, and its click callback.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

public class PhotoViewerInvoker extends CompInvoker {
    public PhotoViewerInvoker() {
        super("PhotoViewer");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        switch (methodName) {
            case "setSrc":
                state(objectID).put("src", arg(params, 0));
                return null;
            case "show":
            case "hide":
                state(objectID).put("shown", "show".equals(methodName));
                return null;
            case "setClickEvent":
                state(objectID).put("clickEvent", callback(params));
                return null;
            default:
                return unknown(methodName);
        }
    }
}
