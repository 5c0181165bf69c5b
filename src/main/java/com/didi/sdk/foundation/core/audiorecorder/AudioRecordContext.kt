package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.content.Context
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.util.SystemUtil

/**
 * Holds the audio-record singletons and wires the event hub to the recorder, the uploader and the
 * business managers.
 */
object AudioRecordContext {
    @JvmStatic val logger = AudioRecordLogger()
    @JvmStatic val recorder = AudioRecorder()
    @JvmStatic val uploader = AudioUploader()
    @JvmStatic val recordController = AudioRecordController(recorder)
    @JvmStatic val reporter = AudioRecordReporter()

    /**
     * Creates the dispatcher, registers it with the managers, the recorder and the uploader, then
     * tells it the current mic permission.
     */
    @JvmStatic
    fun init(context: Context, config: AudioRecordServiceConfig): AudioRecordListenerDispatcher {
        val managers = config.bizManagers
        val dispatcher = AudioRecordListenerDispatcher(
            { managers.passportManager },
            { managers.onlineStateManager },
            { managers.orderServingManager },
            { managers.ttsService }
        )
        dispatcher.doInit()
        recorder.setRecordListener(dispatcher)
        recorder.setOnErrorListener(dispatcher)
        recorder.setDurationChangedListener(dispatcher)
        uploader.setUploadListener(dispatcher)
        if (SystemUtil.checkPermission(context, Manifest.permission.RECORD_AUDIO)) {
            dispatcher.notifyMicPermissionGranted()
        } else {
            dispatcher.notifyMicPermissionDenied()
        }
        return dispatcher
    }
}
