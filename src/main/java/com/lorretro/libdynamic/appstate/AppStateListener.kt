package com.lorretro.libdynamic.appstate

import android.util.SparseArray

interface AppStateListener {
    /** [stack]: live activities (hash → class name); [isForeground]: whether the app just came to the front. */
    fun onActivityChanged(stack: SparseArray<String>, isForeground: Boolean)
}
