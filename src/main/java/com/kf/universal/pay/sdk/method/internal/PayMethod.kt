package com.kf.universal.pay.sdk.method.internal

import android.content.Context

import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * One pay channel: checks a payment and runs it, reporting to the callback set with setCallBack.
 */
abstract class PayMethod(protected val mContext: Context) {

    @JvmField
    protected var mCallBack: CallBack? = null

    interface CallBack {
        fun onSuccess()

        fun onFail(code: Int, msg: String)
    }

    fun setCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }

    abstract fun <T> checkPaySupport(payParam: T): Boolean

    abstract fun <T> checkDataValid(payParam: T): Boolean

    abstract fun getRequestCodeForSign(): Int

    abstract fun getChannelID(): Int

    abstract fun dopay(payParam: PrepayInfo)
}
