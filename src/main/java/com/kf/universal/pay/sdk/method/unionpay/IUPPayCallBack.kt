/*
 * Delivers the raw result string of a payment back to the pay method.
 */
package com.kf.universal.pay.sdk.method.unionpay

interface IUPPayCallBack {
    fun onResult(result: String?)
}
