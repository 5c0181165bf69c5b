package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * Answer of the order-detail request.
 */
public class OrderDetailResponse extends BaseNetResponse {
    public NOrderInfo data;
}
