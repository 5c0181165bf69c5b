/*
 * Shows each tag of a TagFlowLayout as a TagView, using an adapter installed at construction that
 * creates one TagView per item and binds its tag to it.
 */
package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.didi.sdk.tools.widgets.tag.ITag
import com.didi.sdk.tools.widgets.tag.TagFlowLayout

/**
 * 以 TagView 展示标签的 TagFlowLayout
 */
class CustomTagFlowLayout @JvmOverloads constructor(
        context:Context,
        attrs:AttributeSet ?= null,
        defStyleAttr:Int = 0):TagFlowLayout(context, attrs, defStyleAttr) {
    init {
        adapter = object : TagFlowLayout.ITagFlowAdapter {
            override fun onCreateView(parent: ViewGroup): View {
                return TagView(parent.context)
            }

            // The as? cast skips binding, without throwing, when the item view is not a TagView.
            override fun onBind(itemView: View, tag: ITag) {
                (itemView as? TagView)?.bindTag(tag)
            }
        }
    }

    // 键盘导航簇搜索始终停留在本布局
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        // Both currentCluster and direction are ignored.
        return this

    }

}
