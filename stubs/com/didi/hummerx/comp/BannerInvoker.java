// Stand-in for the hummerx Banner component: keeps its data and callbacks; moving to an item tells onPageChange.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.core.engine.JSCallback;

public class BannerInvoker extends CompInvoker {
    public BannerInvoker() {
        super("Banner");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        switch (methodName) {
            case "setData":
                state(objectID).put("data", arg(params, 0));
                return null;
            case "setCurrentItem":
                state(objectID).put("currentItem", arg(params, 0));
                call((JSCallback) state(objectID).get("onPageChange"), arg(params, 0));
                return null;
            case "onPageChange":
            case "onPageScroll":
            case "onPageScrollStateChange":
            case "onItemClick":
            case "onItemView":
                state(objectID).put(methodName, callback(params));
                return null;
            default:
                return unknown(methodName);
        }
    }
}
