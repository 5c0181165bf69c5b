package com.didi.sdk.business.core.home.util;

/**
 * Gathers the flag, status-action and cancel-action constants through interface inheritance, so
 * referencing OrderParamKeys reaches all of them. It adds intent action names for going to service
 * or detail, plus bundle and extra keys for order data.
 */
public interface OrderParamKeys extends OrderFlags, OrderStatusActions, OrderCancelActions  {
    String newOrderParamsNeededKey = "new_order_params_needed";
    String goToServiceAction = "driver.intent.action.go.to.service";
    String goToDetailAction = "driver.intent.action.go.to.detail";
    String orderStateLoadingBundleKey = "parameter_order_state_loading_bundle";
    String passengerIdKey = "order_passenger_id";
    String receiveMsgByPushKey = "parameter_receive_msg_data_by_push";
    String orderChangeOidKey = "parameter_order_change_oid";
    String orderChangeStatusKey = "parameter_order_change_status";
    String statusChangedBundleKey = "parameter_status_changed_bundle";
    String orderBillKey = "extra_data_order_bill_key";


}
