/*
 * Gives one shared entry point for bridge requests and forwards them to a BridgeListener looked up
 * from ServiceManager. The lookup runs once, when the instance is built. Callers use getInstance
 * and then either request form.
 */
package com.didi.payment.base.hundredseventytwonabuwbbqb;

import android.content.Context;

import com.didi.payment.base.common.ServiceManager;

public class PayBridge {

    private BridgeListener delegate;

    private PayBridge() {
        // If the lookup gives null, both request methods return at once and the callback is never
        // called.
        delegate = ServiceManager.getInstance().getService(BridgeListener.class);
    }

    /**
     * The holder class is loaded, and the instance built, only on the first getInstance call.
     */
    private static class Holder {
        private static final PayBridge INSTANCE = new PayBridge();
    }

    public static PayBridge getInstance() {
        return Holder.INSTANCE;
    }

    public void request(Context context, String appId, ResultCallback callback) {
        if (delegate != null) {
            delegate.request(context, appId, callback);
        }
    }

    public void request(ResultCallback callback) {
        if (delegate != null) {
            delegate.request(callback);
        }
    }
}
