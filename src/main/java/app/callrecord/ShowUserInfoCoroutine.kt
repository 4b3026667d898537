/*
 * Navigates to the "user" destination with the record's userInfo, wrapped in AppUtils.runGuarded
 * with the owning activity and code 39. It takes the same steps as openUserInfoCoroutine, and
 * requireActivity throws if the fragment is detached.
 */
package app.callrecord

import app.navigation.findNavigationHost
import app.util.AppUtils
import com.garrerix.android.features.session.chat.callrecord.CallRecord
import com.garrerix.android.features.session.chat.callrecord.CallRecordController

suspend fun CallRecordController.showUserInfoCoroutine(record: CallRecord) {
    val ownerActivity = this.fragment.requireActivity()
    AppUtils.runGuarded(ownerActivity, 39) {
        val navHost = findNavigationHost(fragment)
        navHost.navigate("user", mapOf("userInfo" to record.userInfo))
        Unit
    }
}
