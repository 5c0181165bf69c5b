/*
 * Robolectric test that the dialog error view swaps its loading and error children between VISIBLE
 * and INVISIBLE, and that its close listener fires on a click.
 */
package com.didi.casper.core.dialog

import android.view.View
import com.didi.casper.core.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CADialogErrorViewTest {
    @Test
    fun loadingAndErrorSwapVisibilityAndCloseListenerFires() {
        val view = CADialogErrorView(RuntimeEnvironment.getApplication())
        val error = view.requireViewById<View>(R.id.error_view)
        val loading = view.requireViewById<View>(R.id.loading_view)

        // showLoading and showErrView each make one child VISIBLE and the other INVISIBLE.
        view.showLoading()
        assertEquals(View.INVISIBLE, error.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        view.showErrView()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.INVISIBLE, loading.visibility)

        var closed = false
        view.setCloseDialogViewClickListener { closed = true }
        // Clicking close_dialog_view must reach the lambda set above.
        view.requireViewById<View>(R.id.close_dialog_view).performClick()
        assertTrue(closed)
    }
}
