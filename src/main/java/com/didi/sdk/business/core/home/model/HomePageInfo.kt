package com.didi.sdk.business.core.home.model

/**
 * Data of the home page list.
 */
class HomePageInfo {

    /**
     * What the header row shows.
     */
    data class HeaderInfo(val title: String?, val subtitle: String?)
}
