package com.didi.sdk.business.core.home.util;

/**
 * Action strings for order events: status change and pre-change, grab success, trip cancel, state
 * loading, error, deletion, end-charge and finish success, showing and hiding the safety dialog,
 * safety tips, walk-order modification and day-info fetching. It also holds the current_oid key.
 * OrderParamKeys extends this interface.
 */
public interface OrderStatusActions {
    String statusChangedAction = "action_order_status_changed";
    String statusPreChangedAction = "action_order_status_pre_changed";
    String grabSuccessAction = "action_order_grab_success";
    String cancelTripAction = "action_cancel_trip";
    String orderStateLoadingAction = "action_order_state_loading";
    String statusErrorAction = "action_order_status_error";
    String statusDeleteAction = "action_order_status_delete";
    String currentOidKey = "current_oid";
    String endChargeSuccessAction = "action_end_charge_success";
    String showSafetyDialogAction = "action_show_order_safety_dialog";
    String hideSafetyDialogAction = "action_hidden_order_safety_dialog";
    String walkOrderModifyAction = "action_walk_order_modify_by_service";
    String showSafetyTipsAction = "action_show_order_safety_tips";//显示安全弹层
    String orderFinishSuccessAction = "action_order_finish_success";
    String getDayInfoAction = "action.get.dayinfo";
}
