package com.didi.onehybrid.api.hundredseventytwoeavec

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/**
 * Implementations build the IWebView for the given context.
 */
interface WebViewFactory {
    /**
     * 创建 Fusion Web 实例
     * @param  context context
     * @return WebView 对象
     */
    fun createWebView(context: Context): IWebView
}
