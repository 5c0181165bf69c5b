/*
 * All three functions use the application context from SpiDepsApi, so a registered receiver is not
 * tied to any one screen and stays registered until unregisterReceiver is called.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * App-private broadcasts: receivers are not exported and every sent intent is limited to this
 * app's package.
 */
object BroadcastHelper {

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        val context = SpiDepsApi.getAppContext()
        // From Android 13 the not-exported flag is passed explicitly; older versions register
        // without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        // Unregistering a receiver that was never registered, or unregistering it twice, is
        // ignored.
        try {
            SpiDepsApi.getAppContext().unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // Not registered: nothing to undo.
        }
    }

    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Intent) {
        val context = SpiDepsApi.getAppContext()
        // fill gets the new intent and must return the intent to send; the returned intent is then
        // limited to this package.
        val intent = fill(Intent(action)).setPackage(context.packageName)
        context.sendBroadcast(intent)
    }
}
