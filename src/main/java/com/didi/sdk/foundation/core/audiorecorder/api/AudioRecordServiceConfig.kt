/*
 * Bundles four optional event-source interfaces that the recorder service is built with. Each
 * source pairs a register call with an unregister call, so a listener is stopped by unregistering
 * the same instance it registered.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * The audio record service's config: the business managers it listens to.
 */
class AudioRecordServiceConfig(val bizManagers: AudioRecordBizManagers) {

    /** Sources of login, online, trip/order and TTS events; a null source is skipped. */
    class AudioRecordBizManagers(
        val passportManager: BizPassportManager?,
        val onlineStateManager: BizOnlineStateManager?,
        val orderServingManager: BizOrderServingManager?,
        val ttsService: TtsService?
    ) {
        /**
         * Login source: listeners get the new boolean login state each time it changes.
         */
        interface BizPassportManager {
            fun registerLoginStateChangedListener(listener: LoginStateChangedListener)

            fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener)

            fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        /**
         * Order source with two separate listener kinds: travel begin and end events, and
         * order-or-state snapshots. Each kind has its own register and unregister pair.
         */
        interface BizOrderServingManager {
            fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener)

            fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener)

            /** An order snapshot. */
            class BizOrder(val orderId: String)

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            interface TravelServingStateChangedListener {
                fun onTravelBegin()

                fun onTravelEnd()
            }
        }

        /**
         * Text-to-speech source; both its start and stop events carry a task id.
         */
        interface TtsService {
            fun registerTtsListener(listener: TtsListener)

            fun unregisterTtsListener(listener: TtsListener)

            interface TtsListener {
                // ttsData may be null, and len is passed alongside it rather than taken from the
                // array.
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)

                fun onTtsStop(taskId: Int)
            }
        }
    }
}
