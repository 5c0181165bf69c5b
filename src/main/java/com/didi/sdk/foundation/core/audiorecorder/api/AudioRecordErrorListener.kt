/*
 * Callback that receives an integer error code from the audio recorder.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}
