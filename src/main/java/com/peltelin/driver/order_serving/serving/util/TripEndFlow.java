/*
 * Builds a dEndCharge/index request with the order id and the entry type given at construction,
 * then sends it through NetSender with callbacks on the main thread. Each call of start sends a
 * new request.
 */
package com.peltelin.driver.order_serving.serving.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetSender;
import com.didi.sdk.foundation.tools.BroadcastHelper;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.peltelin.driver.order_serving.IOrderServingCallbacks;
import com.peltelin.driver.order_serving.OrderServingActions;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.util.Constants;

/**
 * Ends the charge of an order's trip on the server. On success the app hears
 * action_end_charge_success for the order; the callback hears the result either way.
 */
public class TripEndFlow {

    private final NOrderInfo order;
    private final IOrderServingCallbacks.ITripEndCallback callback;
    private final int entryType;

    public TripEndFlow(FragmentActivity activity, NOrderInfo order, IOrderServingCallbacks.ITripEndCallback callback,
                       Bundle extras, String registerPopUp, String stateLoadingBundle, int entryType) {
        this.order = order;
        this.callback = callback;
        this.entryType = entryType;
    }

    public void start() {
        // The order must not be null. Its id is read once here, so the broadcast and the callback
        // name the order as it was when start ran, even if the NOrderInfo changes later.
        final String orderId = order.mOrderId;
        NetRequest request = new NetRequest.Builder()
                .host(RequestEnvService.getInstance().getApiV1DriverUrl())
                .api("dEndCharge/index")
                .param("oid", orderId)
                .param("entry_type", entryType)
                .threadType(ThreadType.MAIN)
                .build();
        NetSender.getInstance().send(request, new NetRequestCallback<BaseNetResponse>() {
            @Override
            public void onReceiveResponse(String id, BaseNetResponse result) {
                BroadcastHelper.sendBroadcast(OrderServingActions.ACTION_END_CHARGE_SUCCESS,
                        intent -> intent.putExtra(Constants.PARAM_OID, orderId));
                if (callback != null) {
                    callback.onTripEnd(orderId, true);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                // On error there is no broadcast; only the callback hears of it, with false.
                if (callback != null) {
                    callback.onTripEnd(orderId, false);
                }
            }
        });
    }
}
