package com.didi.casper.core.dialog

import android.view.View
import com.didi.casper.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CADialogErrorViewTest {
    @Test
    fun loadingAndErrorSwapVisibilityAndCloseListenerFires() {
        val view = CADialogErrorView(RuntimeEnvironment.getApplication())
        val error = view.findViewById<View>(R.id.error_view)
        val loading = view.findViewById<View>(R.id.loading_view)

        view.showLoading()
        assertEquals(View.INVISIBLE, error.visibility)
        assertEquals(View.VISIBLE, loading.visibility)
        view.showErrView()
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.INVISIBLE, loading.visibility)

        var closed = false
        view.setCloseDialogViewClickListener { closed = true }
        view.findViewById<View>(R.id.close_dialog_view).performClick()
        assertTrue(closed)
    }
}
