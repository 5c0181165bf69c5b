/*
 * Copies the uid and city id from the environment singleton into a new map on each call, so a
 * caller can add its own keys without affecting anyone else.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.env.EnvironmentInfoProxy;

import java.util.HashMap;
import java.util.Map;

public class CommonParamsUtil {

    /**
     * The host's uid and city id, read through EnvironmentInfoProxy; never null.
     */
    public static Map<String, Object> getCommonParams(Context context) {
        EnvironmentInfoProxy env = EnvironmentInfoProxy.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", env.getUid());
        params.put("city_id", env.getCityId());
        return params;
    }
}
