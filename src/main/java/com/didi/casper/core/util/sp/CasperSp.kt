/*
 * Wraps SharedPreferences in a boolean getter and setter. get() reads the stored context on every
 * call and throws IllegalStateException if CasperBaseUtil.init has not run yet.
 */
package com.didi.casper.core.util.sp

import android.content.Context
import android.content.SharedPreferences
import com.didi.casper.core.base.util.CasperBaseUtil

/**
 * The "casper_sp" preferences of the context CasperBaseUtil holds.
 */
class CasperSp private constructor(private val sp: SharedPreferences) {

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background, so the caller never
        // waits on storage.
        sp.edit().putBoolean(key, value).apply()
    }

    companion object {
        fun get(): CasperSp {
            val context = checkNotNull(CasperBaseUtil.getContext()) { "Casper is not initialised" }
            return CasperSp(context.getSharedPreferences("casper_sp", Context.MODE_PRIVATE))
        }
    }
}
