/*
 * Holds the string keys used for analytics events: EventKeys supplies the event names and Param
 * supplies the names of attributes attached to an event. TrackingUtils reads Param.PASSENGER_ID
 * and Param.CITY_ID when it fills in an event's parameters, and picks one of the password-free
 * bind error keys by channel id.
 */
package com.didi.payment.sign.hundredseventytwoeavec;

/**
 * Only static nested classes of constants, with no instance state, so values are read as
 * TrackingConstants.EventKeys.X or TrackingConstants.Param.X.
 */
public class TrackingConstants {

    public static class EventKeys {

        /**
         * Keys ending in _ck name click events and keys ending in _sw name exposure events, as the
         * exposure-and-click pairs further down show.
         */
        public static final String AUTOPAY_RETURN_BUTTON_CLICK = "kf_autopay_return_bt_ck";
        public static final String AUTOPAY_PAYWAY_ITEM_CLICK = "kf_autopay_payway_item_ck";
        public static final String AUTOPAY_POPUP_SWITCH = "kf_autopay_popup_sw";
        public static final String AUTOPAY_POPUP_CLOSE_CLICK = "kf_autopay_popup_close_ck";

        /**
         * TrackingUtils.trackBindError sends the WeChat key for channel ids 133 and 194 and the
         * Alipay key for 134.
         */
        public static final String PASSWORD_FREE_WECHAT_BIND_ERROR = "tong_p_x_password_free_wechat_bind_error";
        public static final String PASSWORD_FREE_ALIPAY_BIND_ERROR = "tong_p_x_password_free_alipay_bind_error";
        public static final String PASSWORD_FREE_QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String PASSWORD_FREE_NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";

        public static final String PAY_19_BIND_ERROR = "tong_p_x_19pay__bind_error";

        public static final String SIGN_CHANNEL_CLICK = "kf_payset_sign_channel_ck";
        public static final String SIGN_CHANNEL_SWITCH = "kf_payset_sign_channel_sw";

        public static final String SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CLICK = "kf_payset_sign_channel_close_popup_confirm_ck";
        public static final String SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CLICK = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String SIGN_CHANNEL_CLOSE_CLICK = "kf_payset_sign_channel_close_ck";

        //支付方式列表页

        // 旅游卡产品曝光和点击
        public static final String TRAVEL_CARD_SWITCH = "tone_p_x_wallet_payment_travelcard_sw";
        /**
         * Travel card and rebate each have an exposure key and a click key.
         */
        public static final String TRAVEL_CARD_CLICK = "tone_p_x_wallet_payment_travelcard_ck";

        // 特惠返利产品曝光和点击
        public static final String REBATE_CLICK = "tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String REBATE_SWITCH = "tone_p_x_wallet_payment_tehuifanli_sw";

        /**
         * Only a click key exists for this entry, with no matching exposure key.
         */
        public static final String PAYMENT_INSURED_CLICK = "tone_p_x_wallet_payment_payment_insured_ck";


        // 支付方式列表页指引点击
        public static final String PAYMENT_GUIDE_CLICK = "tone_p_x_wallet_payment_payment_guide_ck";
    }


    /**
     * Keys of the parameter map given to OmegaSDK.trackEvent; TrackingUtils.trackEventWithParams
     * sets PASSENGER_ID and CITY_ID itself.
     */
    public static class Param {

        public static final String PASSENGER_ID = "passenger_id";
        public static final String CITY_ID = "city_id";
        public static final String CHANNEL_ID = "channel_id";
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
        public static final String PAY_CHANNEL = "pay_channel";

        /**
         * The stored key is the short form bt_txt, so reports must use that string rather than the
         * constant's name.
         */
        public static final String BT_TEXT = "bt_txt";
    }
}
