package com.didi.casper.core.business

import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine
import com.didi.casper.core.network.protocol.CasperNetworkModule
import java.net.URLEncoder

object CasperPreviewBusiness {
    @Volatile
    private var lastRequestTime = 0L

    /**
     * GETs {casperHost}{agentPreviewPath}?id=… through the registered CasperNetworkModule and gives the body;
     * null without a network handler, on failure, or when the last request is less than previewInterval ago.
     */
    fun requestPreview(model: () -> CACasperPreviewRequestModel): String? {
        val net = CACasperSDKEngine.getCACasperConfig().netConfig
        val now = System.currentTimeMillis()
        if (lastRequestTime != 0L && now - lastRequestTime < net.previewInterval) return null
        val network = CACasperSDKEngine.handlerForProtocol(CasperNetworkModule::class.java) as? CasperNetworkModule
            ?: return null
        lastRequestTime = now
        val id = URLEncoder.encode(model().id, "UTF-8")
        return network.get("${net.casperHost}${net.agentPreviewPath}?id=$id")
    }
}
