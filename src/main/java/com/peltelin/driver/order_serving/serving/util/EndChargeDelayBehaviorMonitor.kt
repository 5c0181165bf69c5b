/*
 * Watches whether the driver lingers near the drop-off or drives away from it without ending the
 * charge, and reports each finding once as a broadcast. newInstance decides whether a monitor is
 * created, using toggle parameters, the caller's distance and the last known location, and gives
 * each order id at most one monitor. start registers for order-lifecycle broadcasts, builds two
 * detectors and polls the driver's location every 3 seconds, feeding the distance to both. Cancel,
 * end-charge, non-trip status, screen-finish and logout broadcasts call stop, which cancels
 * polling and unregisters the receiver.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.DistanceUtil
import com.didi.sdk.tools.utils.ScheduleUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * Description: 在没有点击结束收费的情况下,用户有1~3类行为:
 * 1. 在目的地附近X分钟
 * 2. 离开目的地
 * 3. 无
 * 该类用于监控用户行为
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int
) : BroadcastReceiver() {
    /**
     * Handle of the 3-second polling task; only stop cancels it.
     */
    private var futureTask: ScheduledFuture<*>? = null
    /**
     * Makes start skip a second registration and lets stop run its teardown once, so the receiver
     * is unregistered at most once per start.
     */
    private var started = false

    private val detectors by lazy {
        mutableListOf<Detector>()
    }

    /**
     * Does nothing when not running; cancel(true) also interrupts a tick that is in progress.
     */
    private fun stop() {
        if (started) {
            started = false
            futureTask?.cancel(true)
            BroadcastHelper.unregisterReceiver(this)
        }
    }

    /**
     * Cancel, end-charge and status broadcasts matter only when they carry the monitored order id,
     * while screen-finish and logout stop the monitor whatever order they concern.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_order_cancel_by_passenger",
            "action_order_canceled_by_driver",
            "action_end_charge_success" -> {
                val orderId = intent.getStringExtra("params_oid")
                if (orderId != null && orderId == orderIdToMonitor) {
                    stop()
                }
            }
            "action_order_status_changed" -> {
                if (orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid")) {
                    // When the status extra is missing it falls back to 12, which is then compared
                    // like any other status.
                    val orderStatus = intent.getIntExtra(
                        "parameter_order_change_status",
                        12
                    )
                    // 订单状态离开 4 时停止监控
                    if (NOrderInfo.STATUS_IN_TRIP != orderStatus) {
                        stop()
                    }
                }
            }
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success" -> {
                stop()
            }
        }
    }

    /**
     * Call once after newInstance returns a monitor; polling first runs DETECT_INTERVAL_IN_MILLIS
     * after this call, so the first distance check comes about 3 seconds later.
     */
    fun start() {
        if (started) {
            return
        }
        BroadcastHelper.registerReceiver(
            this,
            "action_end_charge_success",
            "action_order_status_changed",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success"
        )
        started = true

        detectors.run {
            // The stay-around detector fixes its deadline when it is built here, so the stay
            // window counts from start, not from the first location fix.
            add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
            add(StayAwayFromDestDetector(distanceDetectThreshold))
        }

        futureTask = ScheduleUtils.scheduleAtFixedRate({
            val driverLatLng = LocationService.getInstance().lastLocation
            // Ticks without a known location are skipped, so neither detector runs, but the
            // stay-around deadline keeps approaching on elapsed time.
            if (null != driverLatLng) {
                Logger.getInstance().info(
                    TAG, "目的地经纬度——lat：" + destLat + "  lng：" + destLng
                            + " 司机经纬度——lat：" + driverLatLng.lat + "  lng：" + driverLatLng.lng
                )

                // DistanceUtil takes latitude before longitude, the reverse of the constructor's
                // order; the fractional distance is truncated to a Long.
                val distance = DistanceUtil.getDistance(
                    destLat,
                    destLng,
                    driverLatLng.lat,
                    driverLatLng.lng
                ).toLong()
                for (detector in detectors) {
                    detector.detect(distance)
                }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    /**
     * One-shot check: once performDetect returns true, the detector ignores all later distances,
     * so each detector broadcasts at most once.
     */
    private abstract class Detector {
        private var finishFlag = false

        fun detect(distance: Long) {
            if (!finishFlag && performDetect(distance)) {
                finishFlag = true
            }
        }

        protected abstract fun performDetect(distanceFromDest: Long): Boolean

        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastHelper.sendBroadcast(
                ACTION_END_CHARGE_BEHAVIOR_TIMEOUT,
                { newIntent: Intent ->
                    newIntent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
                    newIntent
                }
            )
        }
    }

    private class StayAroundDestDetector(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : Detector() {
        /**
         * elapsedRealtime keeps counting through deep sleep and is unaffected by wall-clock
         * changes.
         */
        private val detectEndTimePoint: Long =
            SystemClock.elapsedRealtime() + detectDurationInMillis

        /**
         * Leaving the radius ends this detector quietly and leaves the report to the away
         * detector; staying inside past the deadline reports behavior 1. Example with 200 m and
         * 180 s: a driver at 150 m for 181 s triggers 1, while one who reaches 250 m at 60 s
         * triggers nothing here.
         */
        override fun performDetect(distanceFromDest: Long): Boolean {
            return when {
                distanceFromDest > distanceThreshold -> true
                SystemClock.elapsedRealtime() > detectEndTimePoint -> {
                    notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                    true
                }
                else -> false
            }
        }

    }

    private class StayAwayFromDestDetector(
        private val distanceThreshold: Int
    ) : Detector() {
        /**
         * Reports behavior 2 the first time the distance exceeds the threshold; with 200, a
         * distance of 200 m does nothing and 201 m reports.
         */
        override fun performDetect(distanceFromDest: Long): Boolean {
            return if (distanceFromDest > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                true
            } else false
        }
    }

    companion object {
        /**
         * 用户有1~3个行为
         */
        const val EXTRA_KEY_BEHAVIOR = "behavior"
        /**
         * Values sent under EXTRA_KEY_BEHAVIOR; this class only ever sends 1 or 2, never
         * BEHAVIOR_NONE.
         */
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_NONE = 3
        private const val DISTANCE_DETECT_THRESHOLD = 200
        private const val DISTANCE_THRESHOLD = 200
        /**
         * Counted in seconds; newInstance multiplies it by 1000, so the default window is 180000
         * ms.
         */
        private const val DETECT_DURATION = 3 * 60
        private const val TAG = "EndChargeDelayBehaviorMonitor"
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
        /**
         * Order ids that have already been given a monitor, held in a set backed by a
         * ConcurrentHashMap.
         */
        private val monitorOrderCache = Collections.newSetFromMap(
            ConcurrentHashMap<String, Boolean>()
        )

        /**
         * Returns null unless each gate passes, in this order: the order is eligible, the toggle
         * allows it, the caller's distance is at most distance_a, and a known last location lies
         * closer than distance_b. Missing experiment parameters fall back to the constants.
         * Example with the defaults: a caller distance of 150 passes the 200 gate, and a location
         * 120 m from the destination passes too.
         */
        @JvmStatic
        fun newInstance(
            order: NOrderInfo,
            distance: Int
        ): EndChargeDelayBehaviorMonitor? {
            return if (!order.isEndChargeEligible()) {
                null
            } else {
                val endChargeToggle = ToggleService.getInstance().getToggle(
                    "hh_driver_going_endcharge_policy"
                )

                if (!endChargeToggle.isAllow) {
                    null
                } else {
                    val distanceThreshold = endChargeToggle.experiment?.getParam(
                        "distance_a",
                        DISTANCE_DETECT_THRESHOLD
                    ) ?: DISTANCE_DETECT_THRESHOLD

                    if (distance > distanceThreshold) {
                        return null
                    }

                    val distanceB = endChargeToggle.experiment?.getParam(
                        "distance_b",
                        DISTANCE_THRESHOLD
                    ) ?: DISTANCE_THRESHOLD
                    val duration = endChargeToggle.experiment?.getParam(
                        "stay_x",
                        DETECT_DURATION
                    ) ?: DETECT_DURATION

                    // With no last location this check is skipped, and a monitor can still be
                    // created.
                    LocationService.getInstance().lastLocation?.run {
                        val distanceToDest = DistanceUtil.getDistance(
                            order.mToLat, order.mToLng,
                            this.lat, this.lng
                        ).toLong()

                        // Uses >=, whereas the detectors use >, so a driver exactly distance_b
                        // away gets no monitor.
                        if (distanceToDest >= distanceB) {
                            return null
                        }
                    }

                    Logger.getInstance().info(TAG, "开启监控")

                    // A later request for the same order id returns null, even after that order's
                    // monitor has stopped, because stop leaves this set unchanged.
                    if (monitorOrderCache.contains(order.mOrderId)) {
                        return null
                    }

                    monitorOrderCache.add(order.mOrderId)

                    // duration goes from seconds to milliseconds, and distanceB becomes the radius
                    // that both detectors share.
                    return EndChargeDelayBehaviorMonitor(
                        order.mOrderId,
                        order.mToLng, order.mToLat, distanceB, duration * 1000
                    )
                }
            }
        }
    }
}
