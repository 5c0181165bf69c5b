/*
 * Starts a payment by passing the prepay order info to UnionPayTransparentActivity and turns the
 * result string reported back into calls on the shared pay callback. The callback is set
 * statically on the activity before the activity is launched.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo

class UnionPayMethod<T : PrepayInfo?>(context: Context) : PayMethod(context) {

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(result: String?) {
            // Only an exact "success" reports success. "cancel" fails with code 1, and any other
            // value, null included, fails with code 5.
            when (result) {
                "success" -> mCallBack?.onSuccess()
                "cancel" -> {
                    mCallBack?.onFail(1, "")
                }
                else -> {
                    mCallBack?.onFail(5, "")
                }
            }
        }
    }

    override fun <T> checkPaySupport(payParam: T) = true

    override fun <T> checkDataValid(payParam: T): Boolean {
        return true
    }

    override fun getRequestCodeForSign(): Int {
        return 0
    }

    override fun getChannelID(): Int {
        return 209
    }

    override fun dopay(payParam: PrepayInfo) {
        UnionPayTransparentActivity.setCallback(upCallback)
        // This is null when unionPayParams is null, and it is still put in the extra.
        val orderInfo = payParam.unionPayParams?.orderInfo
        mContext.startActivity(Intent(mContext, UnionPayTransparentActivity::class.java).also {
            it.putExtra("orderInfo", orderInfo)
        })
    }

}
