package com.didi.sdk.business.api.serving;

import com.peltelin.driver.order_serving.OrderServing;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * Whether the driver is serving an order, and the orders being served, from the app's order
 * cache.
 */
public class OrderServingService {

    private static final class InstanceHolder {
        static final OrderServingService INSTANCE = new OrderServingService();
    }

    public static OrderServingService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final ServingOrders servingOrders = new ServingOrders();

    private OrderServingService() {
    }

    public boolean isServing() {
        return OrderServing.getCurrentOrderId() != null;
    }

    public ServingOrders getServingOrders() {
        return servingOrders;
    }

    public final class ServingOrders {

        /**
         * The cached order with this id while an order is being served; null otherwise.
         */
        public NOrderInfo findOrder(String orderId) {
            return isServing() ? OrderServing.getOrderById(orderId) : null;
        }
    }
}
