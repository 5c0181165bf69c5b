/*
 * Adapts the RPC callback's success and failure methods onto onData and onError, which subclasses
 * implement.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class RpcResultCallback<T>
        implements com.didichuxing.foundation.rpc.hundredseventytwoiolvgar.hundredseventytwojlkiekcw_2<T> {

    @Override
    public void onSuccess(T data) {
        // Passes the result through unchanged; any null check is up to onData.
        onData(data);
    }

    @Override
    public void onFailure(IOException e) {
        onError(e);
    }

    public abstract void onError(IOException e);

    /**
     * rpc 请求成功回调
     *
     * @param responseObject 请求结果对应的实体类
     */
    public abstract void onData(T responseObject);

}
