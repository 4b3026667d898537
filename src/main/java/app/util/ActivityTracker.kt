/*
 * Tracks the app's live activities through lifecycle callbacks. Creating or resuming an activity
 * moves it to the front of activityList, and destroying it removes it, so the first entry is the
 * one most recently created or resumed. One shared instance holds the list, and
 * ActivityStates.isAlive tells whether an activity can still be used.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/** Keeps the app's live activities, newest first (registered on the Application by AppUtils.setApp). */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    val activityList = LinkedList<Activity>()

    /**
     * A copy, so callers may iterate while the callbacks change the list.
     */
    val activities: List<Activity> get() = activityList.toList()

    /** The process's android.app.ActivityThread. */
    val activityThread: Any?
        @SuppressLint("PrivateApi")
        get() = runCatching { Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null) }.getOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing first keeps each activity in the list once; with [B, A], resuming A gives [A,
        // B] rather than [A, B, A].
        activityList.remove(activity)
        activityList.addFirst(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityList.remove(activity)
        activityList.addFirst(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityList.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        val instance = ActivityTracker()
    }
}

object ActivityStates {
    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed
}
