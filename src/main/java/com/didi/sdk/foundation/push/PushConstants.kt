/*
 * Groups string constants: toggle keys nested in ApolloToggles, and action names that announce
 * push link state changes.
 */
package com.didi.sdk.foundation.push

class PushConstants {

    class ApolloToggles {
        companion object {
            // 连接状态监控
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
            // 长连接连接超时时间
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }

    companion object {
        // 长连接连接状态监听action
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        /**
         * Pairs with ACTION_PUSH_CONNECTED to mark the link going offline.
         */
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }
}
