/*
 * Exercises the extension helpers on ExtFunctionUtil: dp conversion, colour parsing, resource
 * lookups with defaults, layout inflation and view model lookup. The hdpi qualifier fixes the
 * density at 1.5, and the dp assertion depends on it. Each test runs inside
 * with(ExtFunctionUtil()) so the member extensions are in scope.
 */
package com.didi.sdk.foundation.tools

import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "hdpi")
class ExtFunctionUtilTest {
    class CounterViewModel : ViewModel() {
        var configured = 0
    }

    private fun owner(): ViewModelStoreOwner {
        val store = ViewModelStore()
        return ViewModelStoreOwner { store }
    }

    @Test
    fun resourceAndSizeHelpers() = with(ExtFunctionUtil()) {
        // At hdpi, 3 dp times 1.5 is 4.5, and the helper gives 4.
        assertEquals(4, 3.dp2px())
        assertEquals(0xFFFF0000.toInt(), "#FF0000".parseAsColor())
        assertEquals(SpiDepsApi.getAppContext().getString(android.R.string.ok), android.R.string.ok.getAsString())
        assertEquals(0xFF000000.toInt(), android.R.color.black.getAsColor())
        assertTrue(android.R.dimen.app_icon_size.getAsPixels() > 0)
    }

    @Test
    fun badInputGivesDefaults() = with(ExtFunctionUtil()) {
        // A string that is not a colour, or null, falls back to the default given.
        assertEquals(5, "bad".parseAsColor(5))
        assertEquals(5, (null as String?).parseAsColor(5))
        assertEquals("", 0.getAsString())
        assertEquals("", (-1).getAsString("x"))
        assertEquals(0, 0.getAsColor())
    }

    @Test
    fun inflateHelpers() = with(ExtFunctionUtil()) {
        val parent = FrameLayout(SpiDepsApi.getAppContext())
        val alone = android.R.layout.simple_list_item_1.inflate()
        assertTrue(alone is TextView)
        // With attach set to true the helper returns the parent, which now holds the inflated
        // view.
        val attached: FrameLayout = parent.inflate(android.R.layout.simple_list_item_1, true)
        assertSame(parent, attached)
        assertEquals(1, parent.childCount)
    }

    @Test
    fun viewModelPerOwnerWithConfigEachCall() = with(ExtFunctionUtil()) {
        val owner = owner()
        // The config block runs on every call, while the owner's store keeps one instance, so
        // configured reaches 2 on that one object.
        val first = getViewModel<CounterViewModel>(owner) { configured++ }
        val again = getViewModel<CounterViewModel>(owner) { configured++ }
        assertSame(first, again)
        assertEquals(2, first.configured)
        // A new owner has its own store and so gets a different instance.
        assertNotSame(first, owner().getSelfViewModel<CounterViewModel>())
    }
}
