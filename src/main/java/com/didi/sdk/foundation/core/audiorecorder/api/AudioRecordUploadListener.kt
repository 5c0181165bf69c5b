/*
 * Reports each upload's outcome as a SimpleRecord. The failure path also carries an error number
 * and an optional throwable cause.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)

    fun onFail(record: SimpleRecord, errno: Int, t: Throwable?)

    /** Value copy of one upload result. */
    data class SimpleRecord(
        val path: String?,
        val duration: Long,
        val size: Long,
        val startTime: Long,
        val endTime: Long,
        val taskId: String?,
        val status: Int
    )
}
