/*
 * Sends one dGetOrderDetail/index request for the given oid through NetSender. It handles both
 * outcomes in an anonymous callback, and the listener may be null, in which case a good answer
 * still updates the cache.
 */
package com.peltelin.driver.order_serving.serving.request;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetSender;
import com.didi.sdk.foundation.net.ResponseListener;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.peltelin.driver.order_serving.serving.model.OrderDetailResponse;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

/**
 * Asks the server for one order's detail. The order of a good answer goes into the order cache
 * before the listener hears of it; an answer without an order is an error.
 */
public class OrderDetailFetcher {

    public void fetch(String orderId, ResponseListener<OrderDetailResponse> listener) {
        // ThreadType.MAIN asks NetSender to deliver the callbacks below on the main thread.
        NetRequest request = new NetRequest.Builder()
                .host(RequestEnvService.getInstance().getApiV1DriverUrl())
                .api("dGetOrderDetail/index")
                .param("oid", orderId)
                .threadType(ThreadType.MAIN)
                .build();
        NetSender.getInstance().send(request, new NetRequestCallback<OrderDetailResponse>() {
            @Override
            public void onReceiveResponse(String id, OrderDetailResponse result) {
                // A response with null data is turned into an error: errno becomes -1, errmsg is
                // filled, and the same error path runs, so the listener gets onReceiveError with
                // this response object.
                if (result.data == null) {
                    result.errno = -1;
                    result.errmsg = "no order data";
                    onReceiveError(id, result);
                    return;
                }
                // putOrder skips an order with a null or empty id, so such an answer still reaches
                // the listener but is not cached.
                OrderCache.getInstance().putOrder(result.data);
                if (listener != null) {
                    listener.onReceiveResponse(id, result);
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                if (listener != null) {
                    listener.onReceiveError(id, response);
                }
            }
        });
    }
}
