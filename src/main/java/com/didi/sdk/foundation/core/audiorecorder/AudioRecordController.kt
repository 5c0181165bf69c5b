package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder

/**
 * Decides when the recorder runs: during a trip, while logged in and while recording is enabled
 * (online and mic permission share the enabled flag; the last event wins). [start] and [pause]
 * only note what the recorder reported, so driving the recorder never loops back here.
 */
class AudioRecordController(private val recorder: AudioRecorder) {

    enum class State { IDLE, RECORDING, PAUSED }

    @Volatile private var enabled = false
    @Volatile private var loggedIn = false
    @Volatile private var inTrip = false
    @Volatile var state = State.IDLE
        private set

    /** The recorder reported it started or resumed. */
    fun start() {
        state = State.RECORDING
    }

    /** The recorder reported it paused or stopped. */
    fun pause() {
        if (state == State.RECORDING) state = State.PAUSED
    }

    /** The trip ended: end its recording. */
    fun stop() {
        inTrip = false
        endRecording()
    }

    fun travelBegin() {
        inTrip = true
        runIfAllowed()
    }

    fun onLogin() {
        loggedIn = true
        runIfAllowed()
    }

    fun onLogout() {
        loggedIn = false
        endRecording()
    }

    fun enableRecording() {
        enabled = true
        runIfAllowed()
    }

    fun disableRecording() {
        enabled = false
        if (state == State.RECORDING) recorder.pause()
    }

    private fun runIfAllowed() {
        if (!enabled || !loggedIn || !inTrip) return
        when (state) {
            State.IDLE -> recorder.start()
            State.PAUSED -> recorder.resume()
            State.RECORDING -> Unit
        }
    }

    private fun endRecording() {
        if (state != State.IDLE) recorder.stop()
        state = State.IDLE
    }
}
