/*
 * Supplies a loading dialog on demand; create may return null.
 */
package com.didi.sdk.business.api.hundredseventytworxdjkkbm

import android.app.Dialog

/**
 * 创建加载中弹窗，可返回null
 */
interface LoadingDialogFactory {

    fun create(): Dialog?
}
