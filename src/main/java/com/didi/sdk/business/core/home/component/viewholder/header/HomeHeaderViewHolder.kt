/*
 * Wraps a HomeHeaderContainerView as a list row: build creates the holder around a new container,
 * bind hands header data to it when the item checks pass, and bindPartial forwards payload maps
 * unchanged.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {
    companion object {
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            return HomeHeaderViewHolder(HomeHeaderContainerView(root.context))
        }
    }

    /**
     * This cast throws at construction for any other view type, so holders should come from build.
     */
    private val headerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Both checks must pass: type 0 carrying other data also counts as a mismatch, and outside
        // debug the header view is left untouched.
        if (itemData.type == 0 && itemData.data is HomePageInfo.HeaderInfo) {
            headerView.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else {
            // A type mismatch only fails loudly when the service reports it
            if (AppInfoService.getInstance().isDebug()) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 0")
            }
        }
    }

    override fun bindPartial(payloads: Map<String, Any?>) {
        headerView.bindPartial(payloads)
    }
}
