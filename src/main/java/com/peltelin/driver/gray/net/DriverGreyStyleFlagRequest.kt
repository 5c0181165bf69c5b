/*
 * Checks the grey-style flag by sending a getIndexGrayStyle request to the environment's current
 * host on a worker thread. The reply becomes exactly one callback. Success is reported only for a
 * response with non-null data whose isEnabled is true. A null response, null data, a false flag or
 * a network error all end in onFailure.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetSender
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val request = NetRequest.Builder()
            .host(RequestEnvService.getInstance().getHost())
            .api("getIndexGrayStyle")
            .threadType(ThreadType.WORKER)
            .build()
        NetSender.getInstance().send(request, object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
                // The early return on success stops onFailure below from also firing. Every other
                // path falls through to it.
                if (result != null) {
                    val flag = result.data
                    if (flag != null && flag.isEnabled) {
                        callback.onSuccess()
                        return
                    }
                }
                callback.onFailure()
            }

            // Transport or server errors reach the caller the same way as a disabled flag.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onFailure()
            }
        })
    }
}
