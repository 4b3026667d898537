package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.message.util.applyWindowInsets
import app.navigation.FragmentUtils
import app.navigation.NavigationHost
import app.navigation.PageHostRoute
import app.navigation.Route
import app.navigation.RouterHolder
import app.navigation.SubRouter
import app.navigation.base.BaseFragment2
import app.navigation.page.Navigable
import app.route.action.NavigationController
import com.garrerix.android.R
import com.garrerix.android.widget.CusBottomBar
import com.garrerix.android.widget.CustomMenuItem

/**
 * The home page (route "home"): the tab pages of its sub routes (local, discover, match, chat, me) in one container,
 * switched by the bottom menu ("home@chat" opens a tab); back moves the app to the background.
 */
class HomePage : BaseFragment2(), Navigable {
    override val layoutId: Int get() = R.layout.fragment_home

    @JvmField
    val `routeViewModel$delegate`: Lazy<ChatMenuViewModel> = activityViewModels()

    val routeViewModel: ChatMenuViewModel by `routeViewModel$delegate`

    /** The tab on show. */
    @JvmField
    var selectedTab: String? = null

    lateinit var subRouter: SubRouter

    private val tabs = listOf(
        CustomMenuItem("local", "附近", ""),
        CustomMenuItem("discover", "发现", ""),
        CustomMenuItem("match", "匹配", ""),
        CustomMenuItem("chat", "消息", ""),
        CustomMenuItem("me", "我的", ""),
    )

    /** Routes for the tabs not yet shown (the sub route names handed to this page). */
    private var pendingRoutes: List<Route<*>> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subRouter = SubRouter(this, R.id.container, tabRoutes())
        val bar = view.findViewById<CusBottomBar>(R.id.bottomBar)
        bar.items = tabs
        @Suppress("UNCHECKED_CAST")
        bar.onItemSelected = MenuItemClickHandler(this) as (CustomMenuItem, View) -> Unit
        val first = FragmentUtils.getPendingPaths(this).firstOrNull() ?: selectedTab ?: tabs.first().id
        select(first)
        // The home's pop-ups (check-in, newcomer's rewards, say hi, location) are fetched and queued once it shows,
        // then the server's pop-ups (alerts, level-up, rewards) of the account's inbox.
        launch {
            playgroundCheck()
            NoticePushTask().run()
        }
    }

    /** "home@chat@...": the first name is the tab, the rest go to the tab page when it hosts sub routes. */
    override fun navigateTo(stacks: List<Route<*>>) {
        val tab = stacks.firstOrNull()?.path ?: return
        pendingRoutes = stacks.drop(1)
        if (view != null) select(tab) else selectedTab = tab
    }

    private fun select(tab: String) {
        val item = tabs.firstOrNull { it.id == tab } ?: return
        view?.findViewById<CusBottomBar>(R.id.bottomBar)?.selectItem = item
    }

    /** The tab [id] was chosen (MenuItemClickHandler, after the sub router showed it). */
    fun switchTab(id: String) {
        // The "me" and "match" pages draw behind the status bar; the others keep clear of it.
        @Suppress("UNCHECKED_CAST")
        view?.findViewById<View>(R.id.container)?.applyWindowInsets(InsetPaddingListener(id) as (View, androidx.core.view.WindowInsetsCompat, app.drawable.PaddingParams) -> androidx.core.view.WindowInsetsCompat)
        val page = childFragmentManager.findFragmentByTag(id)
        if (pendingRoutes.isNotEmpty() && page is Navigable) {
            val routes = pendingRoutes
            pendingRoutes = emptyList()
            page.navigateTo(routes)
        }
    }

    /** Shows or hides the WeChat-exchange bubble above the tabs. */
    fun setBubbleVisible(visible: Boolean) {
        view?.findViewById<View>(R.id.bubble)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun activity(): FragmentActivity = requireActivity()

    fun navigator(): NavigationHost = navigationHost

    /** Back on the home tabs leaves the app running in the background. */
    override fun onBackPressed() {
        launch { HomePopExitContinuation(this@HomePage).run() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun tabRoutes(): List<Pair<String, app.navigation.RouteSpec<*>>> {
        val parser = (RouterHolder.getInstance() as NavigationController).parser
        val home = parser.findRoute("home") as? PageHostRoute<*> ?: return emptyList()
        return home.subRoutes as List<Pair<String, app.navigation.RouteSpec<*>>>
    }
}
