/*
 * Holds the pay and common service base hosts and the relative paths joined to them to form
 * request addresses.
 */
package com.kf.universal.base.http.api;

/**
 * 业务接口地址
 */
public class PayUrls {
    /**
     * 支付地址
     */
    public static final String PAY_HOST = "https://pay.example";

    /**
     * Paths begin with a slash so they join directly onto a host.
     */
    public static final String DIDIPAY_PATH = "/gulfstream/pay/v1/didipay/";
    public static final String CLIENT_PATH = "/gulfstream/pay/v1/client/";

    public static final String COMMON_HOST = "https://common.example";
    public static final String WEB_WALLET_PATH = "/web_wallet/passenger/pay";
}
