package app.match

import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity

class BroadcastTapAction(private val page: MatchPage, private val action: String, private val target: NavigationHost) {
    suspend operator fun invoke() {
        AppUtils.runGuarded(page.requireActivity(), 36) {
            // A host activity that is not a MainActivity reaches handleRoute as null.
            AppUtils.handleRoute(action, target, page.requireActivity() as? MainActivity)
        }
    }
}
