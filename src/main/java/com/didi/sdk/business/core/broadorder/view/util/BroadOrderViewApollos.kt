package com.didi.sdk.business.core.broadorder.view.util

/**
 * apollo key集合
 */
class BroadOrderViewApollos {
    /**
     * title, subtitle and tts are the same strings in both groups. Which text they read depends on
     * the toggle, STRIVED_CARD_TEXT or PASSENGER_CANCEL_CARD_TEXT, not on the key.
     */
    companion object {

        /**
         * 订单被抢中文案 title 字段
         */
        const val STRIVED_TITLE_KEY = "title"

        /**
         * 订单被抢中文案 subtitle 字段
         */
        const val STRIVED_SUBTITLE_KEY = "subtitle"

        /**
         * 订单被抢中文案 tts 字段
         */
        const val STRIVED_TTS_KEY = "tts"

        /**
         * 乘客取消文案 title 字段
         */
        const val CANCEL_TITLE_KEY = "title"

        /**
         *  乘客取消文案 subtitle 字段
         */
        const val CANCEL_SUBTITLE_KEY = "subtitle"

        /**
         * 乘客取消文案 tts 字段
         */
        const val CANCEL_TTS_KEY = "tts"

        /**
         * 订单被抢中文案设置开关
         */
        const val STRIVED_CARD_TEXT = "hhdriver_strived_card_text"

        /**
         * 乘客取消文案设置开关
         */
        const val PASSENGER_CANCEL_CARD_TEXT = "hhdriver_passenger_cancel_card_text"
    }
}
