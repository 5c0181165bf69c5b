package com.didi.sdk.tools.widgets.graystyle.net

/**
 * Asks whether the grey style is on; exactly one of the callback's methods runs per request.
 */
interface GreyStyleFlagRequest {
    fun request(callback: Callback)

    interface Callback {
        fun onSuccess()

        fun onFailure()
    }
}
