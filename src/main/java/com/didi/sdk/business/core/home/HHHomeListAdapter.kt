package com.didi.sdk.business.core.home

import android.view.View
import com.didi.sdk.business.core.home.api.HomeItemViewType

/**
 * Home list adapter; the home rows' holders extend its AbsViewHolder.
 */
class HHHomeListAdapter {

    abstract class AbsViewHolder(val itemView: View) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        open fun bindPartial(payloads: Map<String, Any?>) {}
    }
}
