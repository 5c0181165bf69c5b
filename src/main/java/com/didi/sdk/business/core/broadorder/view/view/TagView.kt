package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.widget.TextView
import com.didi.sdk.tools.widgets.tag.ITag

/**
 * 展示一个标签文字的视图
 */
class TagView(context: Context) : TextView(context) {

    fun bindTag(tag: ITag) {
        text = tag.text
    }
}
