package com.didi.safety.god.http;

/**
 * Callback of one safety request. VehicleApiManager hands it the parsed envelope through
 * deliver(), or a transport error through fail().
 */
public abstract class ResponseCallback<R extends SafetyResponse2<T>, T> {
    public static final int PASS = 100000;
    /** Made here, never by the server: network error, HTTP status other than 200, empty or unparsable body. */
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_HTTP = -2;
    public static final int ERROR_PARSE = -3;

    public T result;

    public abstract void onSuccess(T data);

    public abstract void onFailed(int code, String msg);

    protected boolean isUniversalErrorCode(int code) {
        return code < 0;
    }

    public void deliver(R response) {
        result = response.data;
        if (response.apiCode == PASS) {
            onSuccess(result);
        } else {
            onFailed(response.apiCode, response.apiMsg);
        }
    }

    public void fail(int code, String msg) {
        onFailed(code, msg);
    }
}
