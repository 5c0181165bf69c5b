package com.peltelin.driver.order_serving.serving.ordercache;

import com.google.gson.Gson;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.util.AppPrefs;
import com.peltelin.driver.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The orders the driver serves, by order id, plus the current one and the order params. Orders
 * and params are saved as JSON through AppPrefs on each change and read back on first use, so
 * they outlive the process; the current order does not.
 */
public final class OrderCache {

    private static volatile OrderCache instance;

    public static OrderCache getInstance() {
        if (instance == null) {
            synchronized (OrderCache.class) {
                if (instance == null) {
                    instance = new OrderCache();
                }
            }
        }
        return instance;
    }

    private final Gson gson = new Gson();
    private Snapshot snapshot;
    private NOrderInfo currentOrder;

    private OrderCache() {
        Snapshot saved = null;
        String json = AppPrefs.getInstance().getCachedOrderJson();
        if (json != null) {
            try {
                saved = gson.fromJson(json, Snapshot.class);
            } catch (RuntimeException ignored) {
                // an unreadable cache starts empty
            }
        }
        snapshot = saved != null ? saved : new Snapshot();
    }

    public synchronized NOrderInfo getCurrentOrder() {
        return currentOrder;
    }

    /** Makes the order current (null for none) and keeps it in the cache. */
    public synchronized void setCurrentOrder(NOrderInfo order) {
        currentOrder = order;
        if (order != null) {
            putOrder(order);
        }
    }

    /** Adds or replaces the order; replacing the current order's data makes the new data current. */
    public synchronized void putOrder(NOrderInfo order) {
        if (order == null || StringUtils.isEmpty(order.mOrderId)) {
            return;
        }
        snapshot.orders.put(order.mOrderId, order);
        if (currentOrder != null && order.mOrderId.equals(currentOrder.mOrderId)) {
            currentOrder = order;
        }
        save();
    }

    /** The cached order with this id, or null. */
    public synchronized NOrderInfo loadOrder(String orderId) {
        return StringUtils.isEmpty(orderId) ? null : snapshot.orders.get(orderId);
    }

    public synchronized void removeOrder(String orderId) {
        snapshot.orders.remove(orderId);
        if (currentOrder != null && currentOrder.mOrderId != null && currentOrder.mOrderId.equals(orderId)) {
            currentOrder = null;
        }
        save();
    }

    public synchronized void clear() {
        snapshot = new Snapshot();
        currentOrder = null;
        save();
    }

    public synchronized void setIntParam(String key, int value) {
        snapshot.params.put(key, value);
        save();
    }

    public synchronized void setStringParam(String key, String value) {
        snapshot.params.put(key, value);
        save();
    }

    private void save() {
        AppPrefs.getInstance().putCachedOrderJson(gson.toJson(snapshot));
    }

    private static final class Snapshot {
        Map<String, NOrderInfo> orders = new LinkedHashMap<>();
        Map<String, Object> params = new LinkedHashMap<>();
    }
}
