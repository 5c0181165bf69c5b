package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

/**
 * Hands a pay push to the app's screens as an in-app broadcast.
 */
public class PayMsgService {

    public static final String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    public static final String EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

    private static final class InstanceHolder {
        static final PayMsgService INSTANCE = new PayMsgService();
    }

    public static PayMsgService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PayMsgService() {
    }

    /**
     * Broadcasts ACTION_GET_PAYMENT, limited to this app, with the encoded message under
     * msg_extra_protobuf_bytes.
     */
    public void onPayMsgReceived(DriverMsgPayReq msg) {
        Context context = ContextProviderService.getInstance().getAppContext();
        if (context == null) {
            Logger.getInstance().info("PayMsgService", "no context, pay msg dropped: " + msg);
            return;
        }
        Intent intent = new Intent(ACTION_GET_PAYMENT)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_PROTOBUF_BYTES, msg.toByteArray());
        context.sendBroadcast(intent);
    }
}
