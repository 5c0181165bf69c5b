/*
 * Callback interface supplying the current token and extra parameters for an Android Context;
 * BridgeManager wraps implementations before storing them.
 */
package com.kf.universal.base.bridge.provider;

import android.content.Context;

import java.util.HashMap;

public interface TokenProvider {
    /**
     * 获取当前的token
     * @return 当前用户的token
     */
    String getToken(Context context);

    /**
     * token以外需要添加的参数
     * @return params
     */
    HashMap<String, Object> getParams(Context context);
}
