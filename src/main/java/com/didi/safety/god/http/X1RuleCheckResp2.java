package com.didi.safety.god.http;

/**
 * Answer of the car-model rule check: the failure text and the rent link.
 */
public class X1RuleCheckResp2 {
    // Never null, since the failure panel renders body as HTML.
    public String title = "";
    public String body = "";
    public String rentCarUrl;
}
