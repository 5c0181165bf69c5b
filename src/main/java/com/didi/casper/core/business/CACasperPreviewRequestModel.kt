package com.didi.casper.core.business

import com.didi.casper.core.hundredseventytwoeavec.CACasperSDKEngine

/**
 * A preview check for the app id the engine was configured with.
 */
class CACasperPreviewRequestModel(val id: String = CACasperSDKEngine.getCACasperConfig().appId)
