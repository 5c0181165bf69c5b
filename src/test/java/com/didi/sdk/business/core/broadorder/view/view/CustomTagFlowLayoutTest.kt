/*
 * Checks that CustomTagFlowLayout.setTags adds one TagView child per ITag, in list order, each
 * showing that tag's text.
 */
package com.didi.sdk.business.core.broadorder.view.view

import com.didi.sdk.tools.widgets.tag.ITag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomTagFlowLayoutTest {

    /**
     * The smallest possible ITag, holding only its text.
     */
    private class Tag(override val text: CharSequence) : ITag

    @Test
    fun showsOneTagViewPerTagWithItsText() {
        val layout = CustomTagFlowLayout(RuntimeEnvironment.getApplication())
        layout.setTags(listOf(Tag("快车"), Tag("预约")))

        assertEquals(2, layout.childCount)
        // Reads each child back in order as a TagView; a child of any other type fails the cast.
        val texts = (0 until layout.childCount).map { (layout.getChildAt(it) as TagView).text.toString() }
        assertEquals(listOf("快车", "预约"), texts)
    }
}
