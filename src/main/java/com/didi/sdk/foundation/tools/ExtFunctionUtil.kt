/*
 * Extension helpers that resolve resource ids against the context from SpiDepsApi.getAppContext(),
 * parse color strings, convert dp to pixels, inflate layouts and fetch ViewModels. Both inflate
 * helpers share one inflater held in the companion. Because the extensions are members of the
 * class, callers need an ExtFunctionUtil instance in scope, for example inside
 * with(ExtFunctionUtil()) { }.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {
    companion object {

        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }

    }

     fun Int.getAsString(): String {
        // Ids of zero or below return "" without a lookup, so 0 can mean "no text".
        return if (this <= 0) {
            ""
        } else {
            SpiDepsApi.getAppContext().getString(this)
        }
    }

     fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) {
            ""
        } else {
            SpiDepsApi.getAppContext().resources.getString(this, *params)
        }
    }

     @ColorInt
     fun Int.getAsColor(): Int {
        // Non-positive ids skip the lookup and give 0, which is fully transparent.
        return if (this <= 0) {
            0
        } else {
            SpiDepsApi.getAppContext().resources.getColor(this)
        }
    }

    @ColorInt
    fun String?.parseAsColor(@ColorInt default: Int = 0) =
        kotlin.runCatching {
            // Null input gives null, and malformed text such as "#12" makes parseColor throw,
            // which runCatching absorbs; both cases fall back to default.
            if (this == null) null else Color.parseColor(this)
        }.getOrNull() ?: default

     fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

     fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

     fun Number.dp2px(): Int {
        // For example, 2 dp at density 3.0 gives 6.0 and then 6; fractional results are truncated
        // toward zero.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

     fun Int.inflate(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    )
            = layoutInflater.inflate(this, parent, attachToParent)

     /**
      * The result is cast to T, so it is the inflated root when attachToParent is false and the
      * parent itself when it is true.
      */
     fun <T : View> ViewGroup.inflate(
        @LayoutRes layout: Int,
        attachToParent: Boolean = false
    ): T = layoutInflater.inflate(layout, this, attachToParent) as T

     inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        // The provider hands back the same instance for a given owner, so configLiveData runs
        // again on that existing instance on each call.
        return ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
    }

     inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T {
        return ViewModelProvider(this).get(T::class.java).apply(configLiveData)
    }

}
