/*
 * Exposes PageJumpService as a zero-argument function; invoke() forwards to getPageJumpService(),
 * which calls PageJumpService.getInstance() every time.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

object PushPageJumpServiceProvider : () -> PageJumpService {

    override fun invoke(): PageJumpService {
        return getPageJumpService()
    }

    fun getPageJumpService(): PageJumpService {
        return PageJumpService.getInstance()
    }
}
