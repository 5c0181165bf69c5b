/*
 * Sends SDK log messages to an app-supplied LogDelegate or, when none is set, to android.util.Log,
 * always under the same fixed tag. Each level method checks logDelegate again on every call, so
 * changing it takes effect at once.
 */
package com.lorretro.libdynamic.log

import android.util.Log

/**
 * 跨端日志
 *
 */
object DynamicLogger {

    interface LogDelegate {
        fun i(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun d(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun w(tag: String?, msg: String? = null, tr: Throwable? = null)
        fun e(tag: String?, msg: String? = null, tr: Throwable? = null)
    }

    private const val TAG = "[跨端SDK] -> "
    /**
     * Null by default; once set, all four level methods forward to it instead of Logcat.
     */
    var logDelegate: LogDelegate? = null

    /**
     * Example: "x" becomes "[跨端SDK] ->  x", with two spaces, because TAG already ends in one.
     */
    internal fun String.formatAsBDLog(): String {
        return "$TAG $this"
    }

    internal fun i(msg: String, tr: Throwable? = null){
        // The delegate receives TAG as its tag, with msg and tr passed through unchanged.
        if(logDelegate != null){
            logDelegate?.i(TAG, msg, tr)
        }else{
            Log.i(TAG, msg, tr)
        }
    }

    internal fun d(msg: String, tr: Throwable? = null){
        if(logDelegate != null){
            logDelegate?.d(TAG, msg, tr)
        }else{
            Log.d(TAG, msg, tr)
        }
    }

    internal fun w(msg: String, tr: Throwable? = null){
        if(logDelegate != null){
            logDelegate?.w(TAG, msg, tr)
        }else{
            Log.w(TAG, msg, tr)
        }
    }

    internal fun e(msg: String, tr: Throwable? = null){
        if(logDelegate != null){
            logDelegate?.e(TAG, msg, tr)
        }else{
            Log.e(TAG, msg, tr)
        }
    }

}
