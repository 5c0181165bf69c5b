/*
 * Exposes a static entry point that passes a list of law entries to the login config API's
 * updateLaws.
 */
package com.didi.sdk.foundation.passport.sdk.login

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.LoginApiHolder

class FlavorPassportAction {
    companion object {
        @JvmStatic
        fun refreshLawUrls(laws: List<ILoginConfigApi.Law>) {
            LoginApiHolder.getConfigApi().updateLaws(laws)
        }
    }
}
