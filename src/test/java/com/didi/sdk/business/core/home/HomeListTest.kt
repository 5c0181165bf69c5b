/*
 * Checks two home-list view holders by collecting the text of every TextView in their views. The
 * first is the empty-tips holder. The second is the header holder, which binds HeaderInfo and
 * applies partial payloads by key. On a type or data mismatch it keeps its current view, and it
 * throws only when the app is debuggable.
 */
package com.didi.sdk.business.core.home

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.viewholder.emptytips.HomeEmptyViewHolder
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeListTest {

    private val app = RuntimeEnvironment.getApplication()
    private val root = FrameLayout(app)

    private class Item(override val type: Int, override val data: Any?) : HomeItemViewType.ItemData

    /**
     * Walks depth-first, so texts come out in child order; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun emptyHolderInflatesTheEmptyTips() {
        val holder = HomeEmptyViewHolder.build(LayoutInflater.from(app), root)
        assertEquals(listOf(app.getString(R.string.hh_home_empty_tips)), texts(holder.itemView))
        // build must not add the holder's view to root.
        assertEquals("not attached by build", 0, root.childCount)
    }

    @Test
    fun headerHolderBindsType0AndForwardsPartialPayloads() {
        val holder = HomeHeaderViewHolder.build(root)
        // This holder binds type 0 with HeaderInfo, and its two strings show in that order.
        holder.bind(Item(0, HomePageInfo.HeaderInfo("早上好", "今日在线 0 小时")), 0)
        assertEquals(listOf("早上好", "今日在线 0 小时"), texts(holder.itemView))

        // Only the KEY_SUBTITLE entry changes the view; the unknown "other" key is ignored.
        holder.bindPartial(mapOf(HomeHeaderContainerView.KEY_SUBTITLE to "今日在线 2 小时", "other" to 1))
        assertEquals(listOf("早上好", "今日在线 2 小时"), texts(holder.itemView))
    }

    @Test
    fun headerHolderWithAnotherTypeKeepsItsViewAndThrowsWhenDebuggable() {
        val holder = HomeHeaderViewHolder.build(root)
        holder.bind(Item(0, HomePageInfo.HeaderInfo("a", "b")), 0)
        // Clears FLAG_DEBUGGABLE, so both mismatches below, TYPE_HEADER as the type and a payload
        // that is not HeaderInfo, are ignored and "a", "b" stay.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        holder.bind(Item(HomeItemViewType.ItemViewType.TYPE_HEADER, HomePageInfo.HeaderInfo("x", "y")), 0)
        holder.bind(Item(0, "not header info"), 0)
        assertEquals(listOf("a", "b"), texts(holder.itemView))

        // With the flag set again, a mismatch throws IllegalStateException, and its message must
        // contain type(3).
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        try {
            holder.bind(Item(HomeItemViewType.ItemViewType.TYPE_HEADER, null), 0)
            fail("debuggable app must throw on a type mismatch")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.contains("type(3)"))
        }
    }
}
