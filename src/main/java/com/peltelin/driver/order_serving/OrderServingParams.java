/*
 * Extra and bundle keys and two intent actions for moving between service and detail screens.
 */
package com.peltelin.driver.order_serving;

/**
 * Extending the three constant interfaces lets code reach every action, flag and cancel constant
 * through this single name.
 */
public interface OrderServingParams extends OrderServingActions, OrderFlags, OrderCancelActions {
    String NEW_ORDER_PARAMS_NEEDED = "new_order_params_needed";
    String ORDER_PASSENGER_ID = "order_passenger_id";
    String PARAM_RECEIVE_MSG_BY_PUSH = "parameter_receive_msg_data_by_push";
    String EXTRA_DATA_ORDER_BILL_KEY = "extra_data_order_bill_key";
    String PARAM_ORDER_STATE_LOADING_BUNDLE = "parameter_order_state_loading_bundle";
    /**
     * These two use the dotted driver.intent.action prefix, unlike the other keys here.
     */
    String ACTION_GO_TO_SERVICE = "driver.intent.action.go.to.service";
    String ACTION_GO_TO_DETAIL = "driver.intent.action.go.to.detail";
    String PARAM_ORDER_CHANGE_OID = "parameter_order_change_oid";
    String PARAM_STATUS_CHANGED_BUNDLE = "parameter_status_changed_bundle";
    String PARAM_ORDER_CHANGE_STATUS = "parameter_order_change_status";
}
