/*
 * Single-method listener interface whose onStartPush receives one Boolean, isOffline, from
 * whatever calls it.
 */
package com.didi.sdk.business.api.hundredseventytwoeavec

import com.didichuxing.foundation.hundredseventytwoeavec.hundredseventytwojlkiekcw.hundredseventytwoeavec_2

@hundredseventytwoeavec_2
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
