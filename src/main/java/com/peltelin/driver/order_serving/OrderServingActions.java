/*
 * String keys for order-serving broadcast actions, such as state loading, status changes, grab and
 * finish success and the safety dialog, inherited by OrderServingParams.
 */
package com.peltelin.driver.order_serving;

public interface OrderServingActions {
    String ACTION_ORDER_STATE_LOADING = "action_order_state_loading";
    String ACTION_CANCEL_TRIP = "action_cancel_trip";
    String ACTION_END_CHARGE_SUCCESS = "action_end_charge_success";
    String ACTION_SHOW_ORDER_SAFETY_TIPS = "action_show_order_safety_tips";
    String ACTION_WALK_ORDER_MODIFY_BY_SERVICE = "action_walk_order_modify_by_service";
    String ACTION_ORDER_GRAB_SUCCESS = "action_order_grab_success";
    String ACTION_SHOW_ORDER_SAFETY_DIALOG = "action_show_order_safety_dialog";
    String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
    /**
     * A parameter key that sits among the action names, carrying the current order id.
     */
    String PARAM_CURRENT_OID = "current_oid";
    /**
     * Written in dotted form, unlike the underscore-separated values around it.
     */
    String ACTION_GET_DAYINFO = "action.get.dayinfo";
    String ACTION_HIDDEN_ORDER_SAFETY_DIALOG = "action_hidden_order_safety_dialog";
    String ACTION_ORDER_STATUS_PRE_CHANGED = "action_order_status_pre_changed";
    String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
    String ACTION_ORDER_STATUS_DELETE = "action_order_status_delete";
    String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
}
