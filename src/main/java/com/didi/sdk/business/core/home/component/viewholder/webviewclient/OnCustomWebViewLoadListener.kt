/*
 * Callback reporting whether a web page finished loading or failed.
 */
package com.didi.sdk.business.core.home.component.viewholder.webviewclient

interface OnCustomWebViewLoadListener {

    /**
     * 页面加载完毕
     */
    fun onLoadFinished()

    /**
     * 页面加载错误
     */
    fun onLoadError()
}
