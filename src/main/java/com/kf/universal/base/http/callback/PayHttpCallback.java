/*
 * Adapts an RPC response callback to a PayServiceCallback. onSuccess casts the raw response to
 * BaseResponse and passes it to handleResponse. That method treats errno 0 as success, turns the
 * data field into JSON text and parses it into responseClass; non-zero errno, a null parse result,
 * any thrown exception and network failures all become an Error sent to onFail. Every path logs
 * under requestTag and does nothing further when callback is null.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.hundredseventytwoiolvgar;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class PayHttpCallback<T> implements hundredseventytwoiolvgar.hundredseventytwojlkiekcw_2 {
    private static final String TAG = "HttpCallback";

    private final Context context;
    private final Class<T> responseClass;
    private final PayServiceCallback<T> callback;
    /**
     * Used only to label log lines; starts empty.
     */
    private String requestTag = "";

    public PayHttpCallback(Context context, Class<T> cls, PayServiceCallback<T> callback) {
        this.responseClass = cls;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // This cast is outside handleResponse's try block, so a response of another type throws
        // here instead of reaching onFail.
        BaseResponse baseResponse = (BaseResponse) response;
        handleResponse(baseResponse);
    }

    public void handleResponse(BaseResponse baseResponse) {
        try {
            if (baseResponse.errno == 0) {
                String dataJson;
                if (baseResponse.data != null) {
                    dataJson = baseResponse.data.toString();
                } else {
                    // Null data is parsed as an empty JSON object rather than being reported as a
                    // failure.
                    dataJson = "{}";
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + dataJson);
                if (callback != null) {
                    T result = JsonUtil.objectFromJson(dataJson, responseClass);
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        // A parse that yields null is reported with code -1 and the generic
                        // network-failure text.
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + baseResponse.errno + " - " + baseResponse.errmsg);
                if (callback != null) {
                    // The server's errno and errmsg are passed through unchanged.
                    callback.onFail(new Error(baseResponse.errno, baseResponse.errmsg));
                }
            }
        } catch (Exception e) {
            // Catches parse errors and also anything thrown by callback.onSuccess, so a throwing
            // success handler also triggers onFail.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException exception) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + exception.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
