package com.kf.universal.pay.sdk.method.model;

/**
 * Prepay data from the server; unionPayParams is absent for other channels.
 */
public class PrepayInfo {
    public UnionPayParams unionPayParams;
}
