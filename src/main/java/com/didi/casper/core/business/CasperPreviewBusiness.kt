package com.didi.casper.core.business

import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.casper.core.network.protocol.CasperNetworkModule
import java.net.URLEncoder

object CasperPreviewBusiness {
    @Volatile
    private var lastRequestTime = 0L

    /**
     * GETs {casperHost}{agentPreviewPath}?id=… through the registered CasperNetworkModule; nothing is sent
     * without a network handler or when the last request is less than previewInterval ago.
     */
    fun requestPreview(model: () -> CACasperPreviewRequestModel) {
        val net = CACasperSDKEngine.getCACasperConfig().netConfig
        val now = System.currentTimeMillis()
        if (lastRequestTime != 0L && now - lastRequestTime < net.previewInterval) return
        val network = CACasperSDKEngine.handlerForProtocol(CasperNetworkModule::class.java) as? CasperNetworkModule
            ?: return
        lastRequestTime = now
        val id = URLEncoder.encode(model().id, "UTF-8")
        network.get("${net.casperHost}${net.agentPreviewPath}?id=$id")
    }
}
