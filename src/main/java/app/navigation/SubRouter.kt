package app.navigation

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import app.navigation.page.Navigable

/**
 * Switches the sub routes (tabs) of a page that hosts them: each one's page is created once, shown in [containerId]
 * of the host's child fragments, and hidden while another one shows; a page that is [Navigable.VisibilityAware] is told each show.
 */
class SubRouter(
    private val host: Fragment,
    private val containerId: Int,
    private val routes: List<Pair<String, RouteSpec<*>>>,
) {
    var current: String? = null
        private set

    fun navigate(path: String) {
        val spec = routes.firstOrNull { it.first == path }?.second ?: return
        val fm = host.childFragmentManager
        val tx = fm.beginTransaction()
        fm.fragments.filter { it.id == containerId && it.tag != path }.forEach { tx.hide(it) }
        val page = fm.findFragmentByTag(path)
        val added = if (page == null) fm.fragmentFactory.instantiate(host.requireContext().classLoader, spec.pageType.name) else null
        if (added != null) {
            tx.add(containerId, added, path)
        } else {
            tx.show(page!!)
        }
        tx.commitNowAllowingStateLoss()
        current = path
        // A page shown again hears it from onHiddenChanged; one shown for the first time is told here, once its view (the
        // host's, while the host is still making its own) is laid out: the pages of its own pager (the chat tab's list)
        // exist only from then on.
        (added as? Navigable.VisibilityAware)?.let { page -> (added.view ?: host.view)?.doOnLayout { if (!added.isHidden) page.onShow() } ?: page.onShow() }
    }
}
