/*
 * Receives a duration value each time the recorder's timer ticks.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordDurationListener {
    fun onTimeTick(duration: Int)
}
