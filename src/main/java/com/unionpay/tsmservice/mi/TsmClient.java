package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.util.Base64;

import com.unionpay.tsmservice.mi.data.ServiceConstants;
import com.unionpay.tsmservice.mi.request.json.BaseJsonRequest;

import org.json.JSONException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Client of the TSM service: each request is kept by type and request id until the service
 * answers it through a BundleResultCallback, and pendingFlags[type] is 1 while that type has an
 * open request.
 */
public class TsmClient {

    private static final int TYPE_COUNT = 19;

    final int[] pendingFlags = new int[TYPE_COUNT];
    private final ConcurrentHashMap<Integer, Map<String, TsmCallback>> callbackMaps = new ConcurrentHashMap<>();
    private final AtomicInteger lastRequestId = new AtomicInteger();
    private final TsmService service;

    public TsmClient(TsmService service) {
        this.service = service;
    }

    /**
     * Sends a valid request of the given type; returns its request id, or -1 when the type is
     * unknown or the request is not valid (the callback is then not kept).
     */
    public int request(int type, BaseJsonRequest request, TsmCallback callback) throws JSONException {
        if (type < 0 || type >= TYPE_COUNT || !request.isValid()) {
            return -1;
        }
        String params = request.toJson().toString();
        int requestId = lastRequestId.incrementAndGet();
        getCallbackMap(this, type).put(String.valueOf(requestId), callback);
        pendingFlags[type] = 1;
        service.request(type, params, new BundleResultCallback(this, type, requestId));
        return requestId;
    }

    /**
     * The service sends the marshalled result as plain Base64, so there is no envelope to remove;
     * text that is not Base64 gives "" (nothing decoded) instead of making the decoder throw.
     */
    static String unwrapResult(String result) {
        try {
            Base64.decode(result, Base64.DEFAULT);
            return result;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static void notifyCallback(TsmCallback callback, Bundle bundle) {
        if (callback == null) {
            return;
        }
        String errorCode = bundle.getString(ServiceConstants.errorCodeKey);
        if ("000000".equals(errorCode)) {
            callback.onResult(bundle);
        } else {
            callback.onError(errorCode, bundle.getString(ServiceConstants.errorDescKey));
        }
    }

    static Map<String, TsmCallback> getCallbackMap(TsmClient client, int type) {
        Map<String, TsmCallback> map = client.callbackMaps.get(type);
        if (map == null) {
            client.callbackMaps.putIfAbsent(type, new ConcurrentHashMap<String, TsmCallback>());
            map = client.callbackMaps.get(type);
        }
        return map;
    }
}
