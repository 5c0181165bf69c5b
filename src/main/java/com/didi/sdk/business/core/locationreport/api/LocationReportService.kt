package com.didi.sdk.business.core.locationreport.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.broadorder.api.BroadOrderModels
import com.didi.sdk.tools.utils.ScheduleUtils
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ScheduledFuture

/**
 * DESC：位置上报。服务中模式（1）下按固定间隔上报最近的位置和当前订单
 */
class LocationReportService private constructor() {

    /**
     * The order each report carries; null reports the location alone.
     */
    @Volatile
    var reportOrder: BroadOrderModels.ReportOrder? = null
    private var task: ScheduledFuture<*>? = null

    /**
     * Mode 1 (serving) starts the periodic report; any other mode stops it.
     */
    @Synchronized
    fun setReportMode(mode: Int) {
        if (mode != MODE_SERVING) {
            stopReport()
            return
        }
        if (task == null) {
            task = ScheduleUtils.scheduleAtFixedRate(Runnable { report() }, 0L, REPORT_INTERVAL_MS)
        }
    }

    @Synchronized
    fun stopReport() {
        task?.cancel(false)
        task = null
    }

    /**
     * Runs on the scheduler's thread. Without a location fix there is nothing to send.
     */
    private fun report() {
        val location = LocationService.getInstance().lastLocation ?: return
        val body = JSONObject()
            .put("lat", location.lat)
            .put("lng", location.lng)
            .put("timestamp", System.currentTimeMillis())
        reportOrder?.let { body.put("oid", it.orderId).put("status", it.status) }
        try {
            val conn = URL(RequestEnvService.getInstance().apiV1DriverUrl + REPORT_PATH)
                .openConnection() as HttpURLConnection
            try {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = TIMEOUT_MS
                conn.readTimeout = TIMEOUT_MS
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                val code = conn.responseCode
                if (code != HttpURLConnection.HTTP_OK) {
                    Logger.getInstance().info(TAG, "report failed: http $code")
                }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            Logger.getInstance().info(TAG, "report failed: $e")
        }
    }

    companion object {
        private const val TAG = "LocationReportService"
        const val MODE_SERVING = 1
        private const val REPORT_PATH = "dLocationReport/index"
        private const val REPORT_INTERVAL_MS = 10_000L
        private const val TIMEOUT_MS = 10_000

        private val INSTANCE by lazy { LocationReportService() }

        @JvmStatic
        fun getInstance(): LocationReportService = INSTANCE
    }
}
