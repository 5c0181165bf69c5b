/*
 * A list row that only shows an inflated empty-state layout; bind ignores the item data and
 * position.
 */
package com.didi.sdk.business.core.home.component.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeItemViewType

class HomeEmptyViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            // Passing root with false lets the layout take root's params without attaching it.
            val view = layoutInflater.inflate(R.layout.hh_home_layout_empty_view, root, false)
            return HomeEmptyViewHolder(view)
        }
    }

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) = Unit
}
