package com.didi.sdk.foundation.net;

/**
 * Server envelope shared by every response: errno 0 is success.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}
