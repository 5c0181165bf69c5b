/*
 * Switches a view inflated from a layout between an error state and a loading state, and lets
 * callers attach a click listener to its close view. Each show call sets one view VISIBLE and the
 * other INVISIBLE, so the hidden view still keeps its layout space.
 */
package com.didi.casper.core.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.R

class CADialogErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs){
    private val errorView:View
    private val loadingView:View
    private val closeDialogView:View

    init {
        inflate(context,R.layout.ca_layout_dialog_retry_half,this)
        // The !! makes construction throw if the inflated layout lacks any of these three ids.
        errorView = findViewById<View>(R.id.error_view)!!
        loadingView = findViewById<View>(R.id.loading_view)!!
        closeDialogView = findViewById<View>(R.id.close_dialog_view)!!
    }

    fun showErrView(){
        errorView.visibility = VISIBLE
        loadingView.visibility = INVISIBLE
    }

    fun showLoading(){
        errorView.visibility = INVISIBLE
        loadingView.visibility = VISIBLE
    }

    fun setCloseDialogViewClickListener(listener:OnClickListener){
        closeDialogView.setOnClickListener(listener);
    }

}
