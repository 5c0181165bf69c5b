package com.peltelin.driver.util;

import com.didi.sdk.business.api.CarLevelProvider;
import com.didi.sdk.business.api.EventTracker;
import com.peltelin.driver.app.AppConfig;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报工具类
 * 用于记录和上报用户行为事件，包括订单信息、车辆信息等
 * 
 */
public final class EventReportUtil {

    private EventReportUtil() {}

    /**
     * 上报事件
     * 
     * @param eventName 事件名称
     */
    public static void reportEvent(String eventName) {
        reportEvent(eventName, null);
    }

    /**
     * 上报事件
     * 
     * @param eventName 事件名称
     * @param params 事件参数
     */
    public static void reportEvent(String eventName, Map<String, Object> params) {
        reportEvent(eventName, null, params);
    }

    /**
     * 上报事件
     * 
     * @param eventName 事件名称
     * @param eventType 事件类型
     * @param params 事件参数
     */
    public static void reportEvent(String eventName, String eventType, Map<String, Object> params) {
        // The caller's map is modified in place, and keys the caller already set are kept. A null
        // map is replaced by a new HashMap.
        if (params != null) {
            addCommonParams(params);
            EventTracker.getInstance().trackEvent(eventName, eventType, params);
        } else {
            params = new HashMap<>();
            addCommonParams(params);
            EventTracker.getInstance().trackEvent(eventName, eventType, params);
        }
    }

    /**
     * 获取当前订单信息
     * 
     * @return 当前订单信息对象
     */
    private static NOrderInfo getCurrentOrderInfo() {
        // If getCurrentOrder throws, a blank NOrderInfo is returned. getCurrentOrder may also
        // return null, which the callers below check for.
        try {
            return OrderCache.getInstance().getCurrentOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new NOrderInfo();
    }

    /**
     * 添加公共参数到事件参数中
     * 包括车辆等级、订单状态、订单ID和应用版本号
     * 
     * @param params 事件参数Map
     * @return 添加公共参数后的Map
     */
    private static Map<String, Object> addCommonParams(Map<String, Object> params) {
        // 添加车辆等级参数
        if (!params.containsKey("car_level")) {
            params.put("car_level", CarLevelProvider.getInstance().getCarLevel());
        }
        // 添加订单状态参数
        if (!params.containsKey("order_status")) {
            // Each getCurrentOrderInfo call asks OrderCache again. When there is no
            // order, the string "null" is stored, not a null value.
            params.put("order_status", getCurrentOrderInfo() != null ? getCurrentOrderInfo().mStatus : "null");
        }
        // 添加订单ID参数
        if (!params.containsKey("order_id") && !params.containsKey("orderid")) {
            // A caller-supplied "orderid" key also stops "order_id" from being added.
            params.put("order_id", getCurrentOrderInfo() != null && getCurrentOrderInfo().mOrderId != null ? getCurrentOrderInfo().mOrderId : "null");
        }
        // 添加应用版本号参数
        if (!params.containsKey("app_vcode")) {
            params.put("app_vcode", AppConfig.getEnvConfig().getAppVcode());
        }
        return params;
    }
}
