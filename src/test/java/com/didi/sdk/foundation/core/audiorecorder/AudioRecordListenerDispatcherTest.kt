/*
 * Wires fake business managers into the audio record context and checks that the returned
 * dispatcher registers itself with each of them. It forwards login, online, travel and upload
 * events first to the controller, recorder and reporter, and only then to app listeners. Managers
 * implements every manager interface and keeps one listener per slot, so the test fires events
 * through the stored listeners and sees unregistration as null. The single test runs one fixed
 * order of events from login to deInit, and each assertion depends on the state the earlier steps
 * left behind.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordController.State
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Short names for the listener types that the managers accept.
 */
private typealias LoginL = BizPassportManager.LoginStateChangedListener
private typealias OnlineL = BizOnlineStateManager.OnlineStateChangedListener
private typealias TravelL = BizOrderServingManager.TravelServingStateChangedListener
private typealias OrderL = BizOrderServingManager.OrderOrStateChangedListener
private typealias TtsL = TtsService.TtsListener

@RunWith(RobolectricTestRunner::class)
class AudioRecordListenerDispatcherTest {

    /** The business side: each manager keeps the listener it was given. */
    private class Managers : BizPassportManager, BizOnlineStateManager, BizOrderServingManager, TtsService {
        var login: LoginL? = null
        var online: OnlineL? = null
        var travel: TravelL? = null
        var order: OrderL? = null
        var tts: TtsL? = null
        override fun registerLoginStateChangedListener(listener: LoginL) { login = listener }
        /**
         * Unregistering clears the slot whatever listener is passed, so a null slot shows the
         * unregister call was made.
         */
        override fun unregisterLoginStateChangedListener(listener: LoginL) { login = null }
        override fun registerOnlineStateChangedListener(listener: OnlineL) { online = listener }
        override fun unregisterOnlineStateChangedListener(listener: OnlineL) { online = null }
        override fun registerTravelServingStateChangedListener(listener: TravelL) { travel = listener }
        override fun unregisterTravelServingStateChangedListener(listener: TravelL) { travel = null }
        override fun registerOrderOrStateChangeListener(listener: OrderL) { order = listener }
        override fun unregisterOrderOrStateChangeListener(listener: OrderL) { order = null }
        override fun registerTtsListener(listener: TtsL) { tts = listener }
        override fun unregisterTtsListener(listener: TtsL) { tts = null }
    }

    @Test
    fun eventsUpdateControllerAndReporterThenListeners() {
        val managers = Managers()
        // One Managers object fills all four manager slots.
        val dispatcher = AudioRecordContext.init(RuntimeEnvironment.getApplication(),
            AudioRecordServiceConfig(AudioRecordBizManagers(managers, managers, managers, managers)))
        // The dispatcher itself is the listener each manager holds.
        assertSame(dispatcher, managers.login)
        assertSame(dispatcher, managers.tts)

        val seen = mutableListOf<String>()
        val stateListener = object : AudioRecordStateListener {
            override fun onAudioRecordStart() {
                seen += "start ${AudioRecordContext.recordController.state}"
                // It unregisters inside its own callback, so later pause and stop events never
                // reach it.
                dispatcher.unregisterRecordStateListener(this)
            }
            override fun onAudioRecordResume() { seen += "resume" }
            override fun onAudioRecordPause() { seen += "pause" }
            override fun onAudioRecordStop() { seen += "stop" }
        }
        dispatcher.registerRecordStateListener(stateListener)
        // Registering the same listener twice must still produce a single start callback.
        dispatcher.registerRecordStateListener(stateListener)
        // Login, then online, then travel begin together move the recorder into RECORDING.
        managers.login!!.onLoginStateChanged(true)
        managers.online!!.onOnlineStateChanged(true, true)
        managers.travel!!.onTravelBegin()
        assertEquals(AudioRecorder.RECORDING, AudioRecordContext.recorder.state)
        managers.online!!.onOnlineStateChanged(false, false)
        // The single entry shows the controller was already RECORDING when listeners ran. There is
        // no pause entry because the listener had removed itself.
        assertEquals(listOf("start RECORDING"), seen)
        assertEquals(State.PAUSED, AudioRecordContext.recordController.state)

        val uploads = mutableListOf<AudioRecordUploadListener.SimpleRecord>()
        dispatcher.registerAudioUploadListener(object : AudioRecordUploadListener {
            override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { uploads += record }
            override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errno: Int, t: Throwable?) {}
        })
        // The uploader SDK's part: one finished upload.
        AudioRecordContext.uploader.onUploaded(RecordResult("/a.m4a", 60L, 2048L, 1L, 61L, "t1", 2), 0, null)
        assertEquals(listOf(AudioRecordUploadListener.SimpleRecord("/a.m4a", 60L, 2048L, 1L, 61L, "t1", 2)), uploads)
        val event = OmegaSDK.getRecentEvents().last()
        assertEquals(AudioRecordReporter.EVENT_UPLOAD, event.eventId)
        // The upload event carries the latest login and online states: logged in, and offline
        // since the last online change.
        assertEquals(true, event.attrs["is_login"])
        assertEquals(false, event.attrs["is_online"])

        managers.travel!!.onTravelEnd()
        // Travel end returns the controller to IDLE.
        assertEquals(State.IDLE, AudioRecordContext.recordController.state)
        // deInit unregisters from every manager, which empties their slots.
        dispatcher.deInit()
        assertNull(managers.login)
        assertNull(managers.tts)
    }
}
