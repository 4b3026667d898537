package app.util

import android.app.Activity

/** Runs [block] while [activity] is not finishing (PartyMemberOpenUser; [flags] as the caller passes them). */
fun runGuardedAsync(activity: Activity, flags: Int, block: () -> Unit) {
    if (!activity.isFinishing) block()
}
