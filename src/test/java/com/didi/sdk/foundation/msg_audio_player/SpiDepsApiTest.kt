/*
 * Checks TTS task ids, queueing and cancelling through SpiDepsApi, and that its driver URL matches
 * the request environment's. Each clip lasts 10 s, so the second task waits behind the first: the
 * ids are consecutive and only the first task has started. Cancelling the first stops it and
 * starts the second.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SpiDepsApiTest {
    @Test
    fun ttsTaskIdsAndCancelAndDriverUrl() {
        // Every clip "plays" for 10 s, so a task stays current until cancelled.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val events = mutableListOf<String>()
        val listener = object : TTServiceProvider.Listener {
            override fun onStart(taskId: Int) { events += "start $taskId" }
            override fun onStop(taskId: Int) { events += "stop $taskId" }
        }
        val first = SpiDepsApi.playTtsFromTrip(byteArrayOf(1, 2), 1, listener, "m1", null)
        val second = SpiDepsApi.playTtsFromDmc(byteArrayOf(3), 1, listener, "m2", "e")
        // Each play call takes the next id, one above the previous.
        assertEquals(first + 1, second)
        assertEquals(listOf("start $first"), events)
        SpiDepsApi.cancelTtsTask(first)
        assertEquals(listOf("start $first", "stop $first", "start $second"), events)
        SpiDepsApi.cancelTtsTask(second)
        assertEquals("stop $second", events.last())
        // The URL is expected to be the one the request environment service returns.
        assertEquals(RequestEnvService.getInstance().getApiV1DriverUrl(), SpiDepsApi.getApiV1DriverUrl())
    }
}
