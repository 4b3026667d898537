/*
 * Routes a tap through AppUtils.handleRoute with sid and the navigation host, wrapped in
 * AppUtils.runGuarded with barrier 36; the activity is passed only when it is a MainActivity,
 * otherwise null.
 */
package app.session.chat2

import com.garrerix.android.features.home.MainActivity
import app.util.AppUtils
import app.navigation.NavigationHost

class BroadcastTapJob(private val host: ChatListPage, private val sid: String, private val chat: NavigationHost) {
    suspend fun run() {
        AppUtils.runGuarded(
            host.activity,
            barrierId = 36,
        ) {
            val main = host.activity as? MainActivity
            AppUtils.handleRoute(sid, chat, main)
        }
    }
}
