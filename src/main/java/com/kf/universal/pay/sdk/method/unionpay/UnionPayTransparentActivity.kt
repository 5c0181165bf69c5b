package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle

import com.unionpay.UPPayControl

/**
 * Invisible host of one UnionPay payment: hands the order info to the UnionPay control, passes its
 * answer to the callback set before the start, drops that callback and finishes.
 */
class UnionPayTransparentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UPPayControl.startPay(this, intent.getStringExtra("orderInfo")) { result ->
            val cb = callback
            callback = null
            cb?.onResult(result)
            finish()
        }
    }

    companion object {
        private var callback: IUPPayCallBack? = null

        @JvmStatic
        fun setCallback(cb: IUPPayCallBack?) {
            callback = cb
        }
    }
}
