package com.kf.universal.base.track

import com.kf.universal.open.param.UniversalPayParams

/**
 * Order data of the current pay session, null outside one.
 */
object PayParamsManager {
    var payParams: UniversalPayParams? = null
}
