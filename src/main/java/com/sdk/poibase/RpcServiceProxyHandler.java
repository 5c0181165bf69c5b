/*
 * Handles calls on a reflective proxy by passing the same Method and arguments to the wrapped
 * target and returning its result.
 */
package com.sdk.poibase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands each proxy call to the rpc service it wraps.
 */
public class RpcServiceProxyHandler implements InvocationHandler {
    private final com.didichuxing.foundation.rpc.hundredseventytwoiolvgar target;

    public RpcServiceProxyHandler(com.didichuxing.foundation.rpc.hundredseventytwoiolvgar target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Reflection wraps whatever the target throws in InvocationTargetException; rethrowing the
        // cause lets callers see the target's own exception.
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
