/*
 * Sends analytics events through OmegaSDK. trackEvent passes a fresh empty map to
 * trackEventWithParams, which adds the passenger and city ids from CommonParamsUtil before
 * sending; trackBindError instead maps a channel id to a bind-error event name and sends only an
 * errMsg parameter.
 */
package com.didi.payment.sign.hundredseventytwoeavec;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.CommonParamsUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class TrackingUtils {

    public static void trackEvent(Context context, String eventName) {
        trackEventWithParams(context, eventName, new HashMap<String, Object>());
    }

    public static void trackEventWithParams(Context context, String eventName, Map<String, Object> params) {
        // The uid entry of the common params is stored under passenger_id, and city_id is copied
        // under the same name.
        Map commonParams = CommonParamsUtil.getCommonParams(context);

        // Writes into the caller's map and replaces any passenger_id or city_id already there, so
        // the map must be non-null and modifiable.
        params.put(TrackingConstants.Param.PASSENGER_ID, commonParams.get("uid"));
        params.put(TrackingConstants.Param.CITY_ID, commonParams.get("city_id"));
        OmegaSDK.trackEvent(eventName, params);
    }

    /**
     * 免密支付绑定错误
     *
     * @param channelId 渠道id
     * @param errMsg 错误 msg
     */
    public static void trackBindError(int channelId, String errMsg) {
        String eventName = "";
        // An id other than 133, 134 or 194 leaves eventName empty, so no event is sent.
        switch (channelId) {
            case 133:
                eventName = TrackingConstants.EventKeys.PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
            case 134:
                eventName = TrackingConstants.EventKeys.PASSWORD_FREE_ALIPAY_BIND_ERROR;
                break;
            case 194:
                eventName = TrackingConstants.EventKeys.PASSWORD_FREE_WECHAT_BIND_ERROR;

                break;
            default:

                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventName, "", params);
        }
    }

}
