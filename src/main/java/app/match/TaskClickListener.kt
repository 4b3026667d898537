/*
 * Click handler that opens the task page on the "web" route. Inside tryNavTo on the page's
 * activity, it builds the URL from the API host and the session id. With disableOnClick set, the
 * view given to the constructor stays unclickable for delayMillis after a tap.
 */
package app.match

import app.net.ApiEnvironment
import android.view.View
import app.util.AppUtils.tryNavTo
import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.NavigationHost

class TaskClickListener(private val view: View,
                        private val disableOnClick: Boolean,
                        private val targetView: View,
                        private val delayMillis: Long,
                        private val page: MatchPage,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (disableOnClick) {
            this.view.isClickable = false
        }
        CoroutineScope(Dispatchers.Main).launch {
            tryNavTo(page.requireActivity(), 35) {
                var url = ApiEnvironment.apiHost
                // Ensures exactly one separator: a host without a trailing slash gets one, so the
                // path is not joined directly onto the host.
                if (!url.endsWith("/")) {
                    url = "${url}/"
                }
                url = "${url}playground/task/tasks_page?sid=${LoginManager.sessionId}"
                page.navigator().navigate("web",
                    mapOf("url" to url, "debug" to false)
                )
            }
        }
        if (disableOnClick) {
            this.view.postDelayed({
                this.view.isClickable = true
            }, delayMillis)
        }
    }
}
