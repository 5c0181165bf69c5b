/*
 * Base for models that make remote calls: it wraps one RPC client built from a non-null Context
 * and hands out either service proxies whose calls go through RpcServiceProxyHandler, or raw
 * clients for a URL.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class RpcModel {

    protected com.didichuxing.foundation.rpc.hundredseventytwoczgdw rpcClient = null;

    public RpcModel(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("baseModel:context空");
        }
        rpcClient = new com.didichuxing.foundation.rpc.hundredseventytwoczgdw(context);
    }

    @SuppressWarnings("unchecked")
    public
    <T extends com.didichuxing.foundation.rpc.hundredseventytwoiolvgar> T createProxy(Class<T> serviceInterface, String url) {
        com.didichuxing.foundation.rpc.hundredseventytwoiolvgar intf = rpcClient.hundredseventytwojlkiekcw(serviceInterface, url);
        InvocationHandler handler = new RpcServiceProxyHandler(intf);
        // The proxy implements every interface of the service object's concrete class, using its
        // class loader; the cast is unchecked, so the result is usable as T only if T is among
        // those interfaces.
        return (T) Proxy.newProxyInstance(intf.getClass().getClassLoader(), intf.getClass().getInterfaces(), handler);
    }


    public
    <T extends com.didichuxing.foundation.rpc.hundredseventytwoochnst<? extends com.didichuxing.foundation.rpc.hundredseventytwohzqsb, ? extends com.didichuxing.foundation.rpc.hundredseventytwokrxvxs>> T createClient(String url) {
        // An empty URL or missing client yields null instead of an exception, so callers must
        // check the result.
        if (TextUtils.isEmpty(url) || rpcClient == null) {
            return null;
        }
        return rpcClient.hundredseventytwojlkiekcw(url);

    }

    /**
     * get context.
     *
     * @return context.
     */
    public Context getContext() {
        return rpcClient == null ? null : rpcClient.hundredseventytwojlkiekcw();
    }
}
