/*
 * Receives the result of a microphone permission check: granted or denied.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface MicPermissionCheckCallback {
    fun onMicPermissionGranted()

    fun onMicPermissionDenied()
}
