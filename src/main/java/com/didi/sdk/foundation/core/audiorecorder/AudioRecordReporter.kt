package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.business.api.EventTracker

/**
 * Keeps the login, online and mic flags and sends one event per upload result with them.
 */
class AudioRecordReporter {
    @Volatile private var isLogin = false
    @Volatile private var isOnline = false
    @Volatile private var bySetOnline = false
    @Volatile private var micGranted = false

    fun updateLoginState(isLogin: Boolean) {
        this.isLogin = isLogin
    }

    fun updateOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        this.isOnline = isOnline
        this.bySetOnline = triggeredBySetOnline
    }

    fun updateMicPermission(granted: Boolean) {
        micGranted = granted
    }

    fun onSuccess(result: RecordResult) {
        EventTracker.getInstance().trackEvent(EVENT_UPLOAD, params(result, 0, null))
    }

    fun onFail(result: RecordResult, errno: Int, t: Throwable?) {
        EventTracker.getInstance().trackEvent(EVENT_UPLOAD, params(result, errno, t))
    }

    private fun params(result: RecordResult, errno: Int, t: Throwable?): Map<String, Any?> = mapOf(
        "path" to result.path, "duration" to result.duration, "size" to result.size, "start_time" to result.startTime,
        "end_time" to result.endTime, "task_id" to result.taskId, "status" to result.status, "errno" to errno,
        "error" to t?.toString(), "is_login" to isLogin, "is_online" to isOnline,
        "by_set_online" to bySetOnline, "mic_granted" to micGranted
    )

    companion object {
        const val EVENT_UPLOAD = "tech_audio_record_upload"
    }
}
