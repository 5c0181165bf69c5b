/*
 * Coordinates the order currently being served through the shared OrderCache singleton and
 * LocationReportService. dispatchOrderFromIntent settles which order is current, using the
 * intent's "params_oid" extra, and puts location reporting into serving mode. startServing then
 * builds a ServingController for the activity, and stopServing and getStateController use that
 * controller afterwards. startServing returns early when no current order is cached, so
 * dispatchOrderFromIntent has to run first. The static methods pass calls through to the cache,
 * the preferences, the detail fetcher and the flow and dialog helpers. A status listener is
 * registered when the class loads; a not-alive status clears the cache and switches the stored
 * daemon flag off.
 */
package com.peltelin.driver.order_serving;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.Logger;
import com.didi.sdk.business.api.StatusService;
import com.didi.sdk.business.core.broadorder.api.BroadOrderModels;
import com.didi.sdk.business.core.locationreport.api.LocationReportService;
import com.didi.sdk.foundation.net.ResponseListener;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.OrderDetailResponse;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.ordercache.OrderNULLException;
import com.peltelin.driver.order_serving.serving.request.OrderDetailFetcher;
import com.peltelin.driver.order_serving.serving.servingcontroller.ServingController;
import com.peltelin.driver.order_serving.serving.servingcontroller.impl.ServingControllerImpl;
import com.peltelin.driver.order_serving.serving.statecontroller.OrderStateController;
import com.peltelin.driver.order_serving.serving.util.AppPrefs;
import com.peltelin.driver.order_serving.serving.util.OrderFlowStarter;
import com.peltelin.driver.order_serving.serving.util.OrderSafetyDialogs;
import com.peltelin.driver.order_serving.serving.util.TripEndFlow;
import com.peltelin.driver.util.StringUtils;

public class OrderServing {

    private ServingController servingController;

    /**
     * Throws OrderNULLException instead of returning null when no order is current, unlike
     * getCurrentOrderId.
     */
    public static NOrderInfo getCurrentServingOrder() throws Exception {
        NOrderInfo nOrderInfo = OrderCache.getInstance().getCurrentOrder();
        if (nOrderInfo == null) {
            throw new OrderNULLException("getCurrentServingOrder can not be null");
        }
        return nOrderInfo;
    }

    /**
     * A null intent or a missing extra leaves orderId null, so an order that is already cached
     * stays current. For example, with "A" cached, an intent carrying "B" loads B and makes it
     * current, while an intent carrying "" keeps A.
     */
    public void dispatchOrderFromIntent(Intent intent) throws Exception {
        String orderId = null;
        NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();
        if (intent != null) {
            orderId = intent.getStringExtra("params_oid");
        }
        // Reload when nothing is cached or the intent names a different order
        if (currentOrder == null || (!StringUtils.isEmpty(orderId) && !orderId.equals(currentOrder.mOrderId))) {
            // Whatever loadOrder returns, null included, is passed to setCurrentOrder before the
            // null check below throws.
            currentOrder = OrderCache.getInstance().loadOrder(orderId);
            OrderCache.getInstance().setCurrentOrder(currentOrder);
        }

        if (currentOrder == null) {
            throw new Exception("orde can not be null");
        } else {
            // Reporting is configured only once an order exists, after converting it to the
            // broad-order model that the report service takes.
            LocationReportService.getInstance().setReportOrder(BroadOrderModels.OrderConverter.convert(currentOrder));
            LocationReportService.getInstance().setReportMode(LocationReportService.MODE_SERVING);
        }
    }

    /**
     * Returns without creating a controller when no order is cached. Each successful call replaces
     * the stored controller reference with a new one for this activity.
     */
    public void startServing(Intent intent, FragmentActivity fragmentActivity) {
        if (OrderCache.getInstance().getCurrentOrder() == null) {
            return;
        }

        Logger.getInstance().info("OrderServingActivity onAttachedToWindow");

        servingController = new ServingControllerImpl(fragmentActivity);
        servingController.handleIntent(intent);
    }

    /**
     * Does nothing when startServing never created a controller.
     */
    public void stopServing() {
        if (servingController != null) {
            servingController.stop();
        }
    }

    /**
     * Only the current-order pointer is reset; other cached orders and the serving controller are
     * left as they are.
     */
    public void clearOrderState() {
        OrderCache.getInstance().setCurrentOrder(null);
        LocationReportService.getInstance().stopReport();
        LocationReportService.getInstance().setReportOrder(null);
    }

    public void onCreate() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Returns null until startServing has created a controller.
     */
    public OrderStateController getStateController() {
        return servingController != null ? servingController.getStateController() : null;
    }

    /**
     * Reacts only to a false status. It empties the whole order cache and stores the daemon flag
     * as false, and a true status changes nothing.
     */
    private static final StatusService.StatusListener daemonServiceListener =
            isAlive -> {
                if (!isAlive) {
                    OrderCache.getInstance().clear();
                    setDaemonServiceEnabled(false);
                }
            };

    static {
        // Runs once when the class is initialised, so the listener is in place as soon as any
        // OrderServing member is first used.
        StatusService.getInstance().addStatusListener(daemonServiceListener);
    }

    // ==================== Static API Methods ====================

    public static boolean isDaemonServiceEnabled() {
        // Reads false when the "daemon_service" key has never been stored.
        return AppPrefs.getInstance().getBoolean("daemon_service", false);
    }

    public static void setDaemonServiceEnabled(boolean enabled) {
        AppPrefs.getInstance().putBoolean("daemon_service", enabled);
    }

    public static String getCachedOrderJson() {
        return AppPrefs.getInstance().getCachedOrderJson();
    }

    public static void fetchOrderDetail(String orderId, ResponseListener<OrderDetailResponse> callback) {
        new OrderDetailFetcher().fetch(orderId, callback);
    }

    /**
     * Returns silently when the activity or the order is null. Only the order's id and the flow
     * callbacks reach OrderFlowStarter.
     */
    public static void startOrderFlow(FragmentActivity activity, NOrderInfo orderInfo, IOrderServingCallbacks.IOrderFlowCallback callbacks, IOrderServingCallbacks.ITripEndCallback tripEndCallback) {
        if (activity == null || orderInfo == null) return;
        new OrderFlowStarter(activity, callbacks).start(orderInfo.mOrderId);
    }

    public static void showOrderSafetyDialog(Activity activity) {
        OrderSafetyDialogs.show(activity);
    }

    public static void hideOrderSafetyDialog() {
        OrderSafetyDialogs.hide();
    }

    public static boolean isOrderSafetyDialogShowing() {
        return OrderSafetyDialogs.isShowing();
    }

    public static void startTripEnd(FragmentActivity activity, NOrderInfo orderInfo, IOrderServingCallbacks.ITripEndCallback callback, Bundle extras, String registerPopUp, String stateLoadingBundle, int entryType) {
        // Hands every argument to TripEndFlow unchanged and starts it immediately, without the
        // null checks that startOrderFlow makes.
        new TripEndFlow(activity, orderInfo, callback, extras, registerPopUp, stateLoadingBundle, entryType).start();
    }

    // --- OrderCache proxy methods ---

    public static String getCurrentOrderId() {
        NOrderInfo currentOrder = OrderCache.getInstance().getCurrentOrder();
        // Returns null when no order is current, where getCurrentServingOrder would throw.
        return currentOrder != null ? currentOrder.mOrderId : null;
    }

    public static NOrderInfo getOrderById(String orderId) {
        // Looks up the order by id without making it the current order.
        return OrderCache.getInstance().loadOrder(orderId);
    }

    public static void removeOrder(String orderId) {
        OrderCache.getInstance().removeOrder(orderId);
    }

    public static void clearOrderCache() {
        // Empties the cache just as the not-alive status listener does, but leaves the daemon flag
        // untouched.
        OrderCache.getInstance().clear();
    }

    public static void setOrderIntParam(String key, int value) {
        // Stores the value in the cache under the given key, in the same way as
        // setOrderStringParam below.
        OrderCache.getInstance().setIntParam(key, value);
    }

    public static void setOrderStringParam(String key, String value) {
        OrderCache.getInstance().setStringParam(key, value);
    }
}
