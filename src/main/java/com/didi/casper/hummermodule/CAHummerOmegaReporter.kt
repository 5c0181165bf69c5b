/*
 * Sends Hummer engine stage events and page interaction time to PTracker. The config update,
 * bundle download and bundle unzip stages each have a start method and an end method. The config
 * update methods build their own EngineInfo with only the Hummer version and system name. The
 * bundle stages use the shared getTracker(), which also sets the Casper product, business and
 * version fields. Nothing is kept between calls, and each call creates a new tracker.
 */
package com.didi.casper.hummermodule

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineInfo
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem

/**
 * Casper Hummer Omega Reporter
 */
class CAHummerOmegaReporter {

    companion object {

        fun reportConfigUpdateStart() {
            val engineInfo = EngineInfo().apply {
                hummerVersion = HUMMER_SDK_VERSION
                systemName = "Hummer"
            }
            PTracker(engineInfo).trackEngineStart(EngineItem.CommonIndicator.UPDATE_CONFIG)
        }

        /**
         * success defaults to false, but errorMsg has no default, so every caller must pass it; a
         * null errorMsg is sent as an empty string.
         */
        fun reportConfigUpdateEnd(success: Boolean = false, errorMsg: String?) {
            val engineInfo = EngineInfo().apply {
                hummerVersion = HUMMER_SDK_VERSION
                systemName = "Hummer"
            }
            PTracker(engineInfo).trackEngineEnd(EngineItem.CommonIndicator.UPDATE_CONFIG, success, errorMsg ?: "")
        }

        fun reportBundleDownloadStart() {
            getTracker().trackEngineStart(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE)
        }

        fun reportBundleDownloadEnd(success: Boolean = false, errorMsg: String?) {
            getTracker().trackEngineEnd(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, success, errorMsg ?: "")
        }

        fun reportBundleUnzipStart() {
            getTracker().trackEngineStart(EngineItem.CommonIndicator.UNZIP_BUNDLE)
        }

        fun reportBundleUnzipEnd(success: Boolean = false, errorMsg: String?) {
            getTracker().trackEngineEnd(EngineItem.CommonIndicator.UNZIP_BUNDLE, success, errorMsg ?: "")
        }

        /**
         * Nothing is reported for a null or empty pageUrl. Otherwise the time in milliseconds from
         * startTime to now is sent; for example, startTime 1000 and a current time of 1450 give
         * 450. startTime must therefore come from System.currentTimeMillis.
         */
        fun reportBizInteractionTime(startTime: Long,pageUrl: String?) {
            if (pageUrl.isNullOrEmpty())
                return
            val endTime = System.currentTimeMillis()
            val interactionTime = endTime - startTime
            val engineInfo = EngineInfo().apply {
                hummerVersion = HUMMER_SDK_VERSION
                systemName = "Hummer"
                productName = CASPER_MODULE_NAME
                CasperName = CASPER_MODULE_NAME
                CasperVersion = CASPER_MODULE_VERSION
                businessName = CASPER_MODULE_NAME
                businessVersion = CASPER_MODULE_VERSION
                pageUrl?.run {
                    pageTag = pageUrl
                }
            }
            PTracker(engineInfo).trackPerformance(PerformanceItem.CommonIndicator.INTERACTION_TIME, interactionTime)
        }
    }

}
