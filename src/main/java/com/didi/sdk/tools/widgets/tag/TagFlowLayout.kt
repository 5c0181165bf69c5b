/*
 * onMeasure and onLayout walk the children with the same wrapping rule, so the rows that are
 * measured are the rows that get placed. rebuild() recreates every child whenever the adapter or
 * the tag list changes. Children set to GONE take no space.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its tag views out left to right, wrapping to a new row when a row is full. The adapter
 * makes and binds one view per tag given to [setTags].
 */
open class TagFlowLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr) {

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View

        fun onBind(itemView: View, tag: ITag)
    }

    private var tags: List<ITag> = emptyList()

    var adapter: ITagFlowAdapter? = null
        set(value) {
            field = value
            rebuild()
        }

    fun setTags(tags: List<ITag>) {
        // Copies the list, so later edits to the caller's list have no effect until setTags is
        // called again.
        this.tags = tags.toList()
        rebuild()
    }

    private fun rebuild() {
        removeAllViews()
        // With no adapter the layout stays empty; the stored tags are shown once an adapter is
        // set.
        val tagAdapter = adapter ?: return
        for (tag in tags) {
            val view = tagAdapter.onCreateView(this)
            tagAdapter.onBind(view, tag)
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With an UNSPECIFIED width, no child wraps and everything is measured on one row.
        val bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A child wider than the row still gets a row of its own, because wrapping needs x >
            // 0. Example: with maxWidth 100 and children 60 and 50 wide, the second child starts a
            // new row. widest is then 60, and the height covers both rows.
            if (bounded && x > 0 && x + child.measuredWidth > maxWidth) {
                y += rowHeight
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            widest = maxOf(widest, x)
        }
        // resolveSize caps the content size at the parent's limit under AT_MOST and uses the exact
        // size under EXACTLY.
        val width = resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Same rule as onMeasure, with x counted from the left padding instead of 0.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                y += rowHeight
                x = paddingLeft
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
