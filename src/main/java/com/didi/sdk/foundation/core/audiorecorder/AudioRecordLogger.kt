package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.business.api.Logger

/** Writes the audio-record lines to the app log under one tag. */
class AudioRecordLogger {
    fun info(msg: String) {
        Logger.getInstance().info("AudioRecord", msg)
    }
}
