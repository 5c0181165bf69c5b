package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.viewholder.emptytips.HomeEmptyViewHolder
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder

/**
 * Home list over ItemData. An empty list shows one empty-tips row. Item type 0 is the header;
 * types with no holder here show the empty-tips row too.
 */
class HHHomeListAdapter(private val items: List<HomeItemViewType.ItemData>) : BaseAdapter() {

    abstract class AbsViewHolder(val itemView: View) {
        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        open fun bindPartial(payloads: Map<String, Any?>) {}
    }

    override fun getCount(): Int = if (items.isEmpty()) 1 else items.size

    override fun getItem(position: Int): HomeItemViewType.ItemData? = items.getOrNull(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getViewTypeCount(): Int = 2

    // BaseAdapter needs view types 0..n-1, so the sparse item types are mapped here.
    override fun getItemViewType(position: Int): Int =
        if (getItem(position)?.type == HomeItemViewType.ItemViewType.JIN_GANG_WEI) VIEW_HEADER else VIEW_EMPTY

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = convertView?.tag as? AbsViewHolder ?: when (getItemViewType(position)) {
            VIEW_HEADER -> HomeHeaderViewHolder.build(parent)
            else -> HomeEmptyViewHolder.build(LayoutInflater.from(parent.context), parent)
        }.also { it.itemView.tag = it }
        getItem(position)?.let { holder.bind(it, position) }
        return holder.itemView
    }

    private companion object {
        const val VIEW_HEADER = 0
        const val VIEW_EMPTY = 1
    }
}
