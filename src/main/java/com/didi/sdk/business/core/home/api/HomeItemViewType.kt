/*
 * Holds the integer codes a home list uses to tell row kinds apart, and the item contract pairing
 * one such code with an untyped payload.
 */
package com.didi.sdk.business.core.home.api

class HomeItemViewType {

    /**
     * Runtime retention keeps this annotation visible to reflection while the app runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ItemViewType {

        companion object {

            /**
             * Codes are distinct but not contiguous: 1, 2, 4, 13, 15 and 17 to 19 are unused.
             */
            const val JIN_GANG_WEI = 0
            const val TYPE_HOME_CARD = 5
            const val TYPE_HEADER = 3
            const val TYPE_MESSAGE_CARD_WEAK = 7              // weak type消息卡片
            const val TYPE_MSG_CARD_NORMAL = 8                // normal type 消息卡片
            const val TYPE_MSG_CARD_SERVE_NOTICE = 9          // 常规服务通知卡片
            const val TYPE_MSG_CARD_WITH_PICTURE = 10         // 常规服务通知卡片（带有图片）
            const val TYPE_PLATFORM_RULES = 11                // 平台规则消息卡片
            const val TYPE_REWARD_BANNER_CARD = 12
            const val TYPE_REWARD_CARD = 14
            const val TYPE_REWARD_LIST_GROUP_TITLE = 16

            const val TYPE_REWARD_LIST_HEADER = 20

            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21
            const val TYPE_LOC = 6
        }
    }

    interface ItemData {
        /**
         * The tag marks type as one of the ItemViewType codes; nothing here checks it.
         */
        @get:ItemViewType
        val type: Int

        val data: Any?
    }
}
