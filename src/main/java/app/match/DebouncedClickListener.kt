/*
 * Turns a tap into navigation through AppUtils.handleRoute on the main dispatcher, using the
 * header item's jump route. When disableOnClick is set, the view stops taking taps until
 * debounceTime milliseconds have passed.
 */
package app.match

import android.view.View
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.match.HeaderItemModel
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DebouncedClickListener(
    private val view: View,
    private val disableOnClick: Boolean,
    private val menuRoot: View,
    private val debounceTime: Long,
    private val item: HeaderItemModel,
    private val page: MatchPage,
    private val matchType: Int = 0,
    private val isMatching: Boolean = false,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (disableOnClick) {
            view.isClickable = false
        }
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            AppUtils.handleRoute(
                item.jumpRouterInfo,
                page.navigationHost,
                page.activity as? MainActivity,
            )
        }

        // The timer starts as soon as the route call is launched, not when it completes: with
        // debounceTime 500, taps work again 500 ms after this one.
        if (disableOnClick) {
            view.postDelayed({ view.isClickable = true }, debounceTime)
        }
    }
}
