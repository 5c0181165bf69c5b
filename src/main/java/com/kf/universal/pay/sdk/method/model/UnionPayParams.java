package com.kf.universal.pay.sdk.method.model;

public class UnionPayParams {
    /**
     * The UnionPay order number (tn).
     */
    public String orderInfo;
}
