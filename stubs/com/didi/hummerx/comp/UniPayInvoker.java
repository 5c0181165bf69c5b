// Stand-in for the hummerx UniPay component: keeps which payment panel is open and answers unpaid unless a
// test sets paid.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;

import java.util.Collections;

public class UniPayInvoker extends CompInvoker {
    /** The answer the open panels give; only a test sets it. */
    public static boolean paid = false;

    public UniPayInvoker() {
        super("UniPay");
    }

    @Override
    public Object onInvoke(HummerContext ctx, long objectID, String methodName, Object... params) {
        switch (methodName) {
            case "openUniPay":
            case "openUniPrepay":
                String panel = "openUniPay".equals(methodName) ? "pay" : "prepay";
                state(objectID).put(panel, arg(params, 0));
                call(callback(params), Collections.singletonMap("paid", paid));
                return null;
            case "closePay":
                state(objectID).remove("pay");
                return null;
            case "closePrePay":
                state(objectID).remove("prepay");
                return null;
            default:
                return unknown(methodName);
        }
    }
}
