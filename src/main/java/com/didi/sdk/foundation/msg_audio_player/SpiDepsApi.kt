/*
 * Exposes static entry points, through @JvmStatic on the companion, that forward text-to-speech
 * playback, cancellation and driver URL lookup to service singletons. Each cached service is
 * fetched on first use and reused afterwards.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {

        /**
         * Resolved once, on the first getApiV1DriverUrl call.
         */
        private val reqEnv: RequestEnvService by lazy { RequestEnvService.getInstance() }

        private val ttsService: TTService by lazy { TTService.getInstance() }

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int =
            ttsService.playTts(voiceData, priority, listener, msgId, extInfo)

        /**
         * Same forwarding as playTtsFromTrip: every argument is passed unchanged and the result of
         * playTts is returned.
         */
        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int =
            ttsService.playTts(voiceData, priority, listener, msgId, extInfo)

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Calls getInstance on each cancel rather than going through the cached ttsService.
            TTService.getInstance().cancel(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() =
            reqEnv.getApiV1DriverUrl()

    }

}
