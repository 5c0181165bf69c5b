/*
 * Monitor attaches one lifecycle-callback object to each Application and fans its events out to
 * that object's listeners. The object counts started activities: a count rising from 0 to 1
 * reports foreground, and falling to 0 reports background. The WeakHashMap lets an application be
 * collected without a cleanup call.
 */
package com.lorretro.libdynamic.appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.SparseArray
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

object AppStateTracker {
    val monitor = Monitor()

    /** Watches each application once; tells its listeners when it goes to background or comes back. */
    class Monitor internal constructor() {
        private val apps = WeakHashMap<Application, AppCallbacks>()

        @Synchronized
        fun register(app: Application, listener: AppStateListener) {
            // getOrPut registers lifecycle callbacks only the first time an app is seen;
            // addIfAbsent drops a duplicate listener.
            apps.getOrPut(app) { AppCallbacks().also { app.registerActivityLifecycleCallbacks(it) } }
                .listeners.addIfAbsent(listener)
        }

        @Synchronized
        fun unregister(app: Application, listener: AppStateListener) {
            // The callbacks stay registered with the app even after its last listener leaves.
            apps[app]?.listeners?.remove(listener)
        }
    }

    private class AppCallbacks : Application.ActivityLifecycleCallbacks {
        val listeners = CopyOnWriteArrayList<AppStateListener>()
        private val stack = SparseArray<String>()
        private var started = 0
        private var changingConfigurations = false

        /**
         * Listeners get the live stack itself, not a copy.
         */
        private fun changed(isForeground: Boolean) = listeners.forEach { it.onActivityChanged(stack, isForeground) }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            stack.put(activity.hashCode(), activity.javaClass.name)
        }

        override fun onActivityStarted(activity: Activity) {
            // On a rotation, the old instance stops with the flag set, so the count drops to 0
            // without a report. The new instance's start brings it back to 1, also without a
            // report, and clears the flag.
            if (++started == 1 && !changingConfigurations) changed(true)
            changingConfigurations = false
        }

        /** A screen stopping to be recreated (a rotation) is neither a trip to the background nor a return. */
        override fun onActivityStopped(activity: Activity) {
            changingConfigurations = activity.isChangingConfigurations
            if (started > 0 && --started == 0 && !changingConfigurations) changed(false)
        }

        override fun onActivityDestroyed(activity: Activity) {
            stack.remove(activity.hashCode())
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
