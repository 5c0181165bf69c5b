package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer of `getIndexGrayStyle`: whether the grey style is on.
 */
class GrayStyleResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var isEnabled: Boolean = false
    }
}
