/*
 * Reads the earnMoney int value from the host's sessionHost and starts matching through AppUtils:
 * 2 starts video matching and 1 starts voice matching, passing the activity only when it is a
 * MainActivity.
 */
package app.session.chat2

import com.garrerix.android.features.home.MainActivity
import app.message.util.fetchIntValue
import app.util.AppUtils

class WomanFabEarnFlow(private val listener: DebouncedClickListener) {
    suspend fun run() {
        val role = fetchIntValue(
            listener.host.sessionHost,
            "earnMoney"
        ) as Int?
        val main = listener.host.activity as? MainActivity
        // Any other value, including null, does nothing.
        if (role == 2) {
            AppUtils.matchVideo(listener.host.sessionHost, main)
        } else if (role == 1) {
            AppUtils.matchVoice(listener.host.sessionHost, main)
        }
    }
}
