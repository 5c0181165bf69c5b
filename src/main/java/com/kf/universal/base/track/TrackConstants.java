/*
 * String constants for analytics: SwitchKeys holds event-name strings and Keys holds the parameter
 * names used in the extra map passed to AnalyticsTracker.trackEvent. The values are sent as is, so
 * changing a string changes what the analytics side receives, while renaming a field only affects
 * callers.
 */
package com.kf.universal.base.track;

public class TrackConstants {

    /**
     * Most names start with kf_ and end in _sw or _ck, often as pairs for the same feature, such
     * as feeWarningSwitch and feeWarningCheck.
     */
    public static class SwitchKeys {
        public static final String payWaySwitch = "kf_bubble_payWay_sw";
        public static final String payWayCheck = "kf_pay_payWay_ck";
        public static final String payWayOkCheck = "kf_bubble_payWay_ok_ck";
        public static final String prePaySwitch = "kf_bubble_prePay_sw";
        public static final String prePayOkCheck = "kf_bubble_prePay_ok_ck";
        public static final String prePayAgreeCheck = "kf_bubble_prePay_agree_ck";
        public static final String payPageBillCheck = "kf_pay_page_bill_ck";
        public static final String payItCheck = "kf_pay_payIt_ck";
        public static final String prePayMonthSwitch = "kf_bubble_prePay_monthPay_sw";
        public static final String economicSwitch = "kf_pay_economic_card_sw";
        public static final String economicCheck = "kf_pay_economic_card_button_ck";
        public static final String billSwitch = "kf_pay_bill_sw";
        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";
        public static final String endPriceQuestionsCheck = "kf_end_price_questions_ck";
        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw";
        public static final String endPriceExplainCheck = "kf_end_price_explain_ck";
        public static final String feeWarningSwitch = "kf_pay_feewarning_sw";
        public static final String feeWarningCheck = "kf_pay_feewarning_ck";
        public static final String bubblePayWayItemCheck = "kf_bubble_payWay_item_ck";
        public static final String bubblePrePayItemCheck = "kf_bubble_prePay_item_ck";
        public static final String payBillRefundCheck = "kf_pay_page_bill_refund_ck";
        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";
        /**
         * Unlike its neighbours, this value has neither an _sw nor a _ck ending.
         */
        public static final String defaultChannelPay = "kf_pay_default_channel";
        public static final String goodsTagSwitch = "kf_pay_goods_tag_sw";
        public static final String goodsIconCheck = "kf_pay_goods_icon_ck";
        /**
         * The last four values use the fin_pay_xzyf_cashier prefix instead of kf_.
         */
        public static final String cashierSwitch = "fin_pay_xzyf_cashier_sw";
        public static final String cashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw";
        public static final String cashierContractCheck = "fin_pay_xzyf_cashier_contract_ck";
        public static final String cashierPolicySelectboxCheck = "fin_pay_xzyf_cashier_policy_selectbox_ck";
    }

    /**
     * AnalyticsTracker fills keyBusinessId, keyOrderId, keyOrderStatus, keyCarLevel and keySource
     * itself whenever pay parameters exist, so values a caller puts under these keys are then
     * overwritten.
     */
    public static class Keys {
        public static final String keyBusinessId = "business_id";
        public static final String keyOrderId = "order_id";
        public static final String keyOrderStatus = "order_status";
        public static final String keyTitle = "title";
        public static final String keyPayType = "pay_type";
        public static final String keyDetailId = "detail_id";
        public static final String keyScene = "scene";
        public static final String keyPayChannel = "pay_channel";
        public static final String keyCashShowStatus = "cash_show_status";
        public static final String keyPayModel = "pay_model";
        public static final String keyFeeTipType = "fee_tip_type";
        public static final String keyBillStatus = "bill_status";
        public static final String keySkuId = "sku_id";
        public static final String keySkuType = "sku_type";
        public static final String keyAuthorizationStatus = "authorization_status";
        public static final String keyIsFullScreen = "is_full_screen";
        public static final String keyContractName = "contract_name";
        /**
         * The value has no underscore, unlike the other multi-word keys; it must match the
         * receiving side exactly.
         */
        public static final String keyCarLevel = "carlevel";
        /**
         * Set to 1 for prepay orders, otherwise to the source from the pay parameters.
         */
        public static final String keySource = "source";
        public static final String keyDefaultCheckbox = "default_checkbox";
        public static final String keyStatus = "status";
        public static final String keyType = "type";
        public static final String keyRealnameName = "realname_name";
        public static final String keyRealnameStatus = "realname_status";
    }
}
