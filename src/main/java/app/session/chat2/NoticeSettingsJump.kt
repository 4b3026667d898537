/*
 * Opens the system notification settings for this app, as a suspend lambda the page can launch
 * directly. After a 200 ms delay it builds an APP_NOTIFICATION_SETTINGS intent from the page's
 * context and starts it. If starting fails, it logs when error logging is on and shows a toast
 * asking the user to enable notification permission manually in settings.
 */
package app.session.chat2

import app.debug.DebugFlags
import android.content.Intent
import android.os.Build
import android.util.Log
import app.util.AppUtils
import kotlinx.coroutines.delay

class NoticeSettingsJump(private val state: ChatPageStateLambda) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form ChatPageStateLambda starts in the page's scope. */
    constructor(state: ChatPageStateLambda, completion: kotlin.coroutines.Continuation<*>?) : this(state)

    /**
     * The scope argument is unused; invoking simply runs the jump.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        delay(200L)
        val context = state.page.requireContext()
        val intent = Intent()
        // API 26 and up take the package through the platform's package extra; older versions read
        // the app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        }
        intent.flags = 0x10000000
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            if (DebugFlags.errorEnabled) {
                Log.e("NOTICE", "open notice setting failed!", null)
            }
            AppUtils.showToast(context, "请在设置中手动开启通知权限")
        }
    }
}
