/*
 * Hands the route type to the route handler along with the activity and its navigation host.
 */
package app.home

import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity

class MainActivityUpdateContinuation(private val owner: MainActivity, private val type: String) {
    suspend fun run() {
        AppUtils.handleRoute(type, owner.navigationHost, owner)
    }
}
