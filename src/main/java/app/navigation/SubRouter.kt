package app.navigation

import androidx.fragment.app.Fragment

/**
 * Switches the sub routes (tabs) of a page that hosts them: each one's page is created once, shown in [containerId]
 * of the host's child fragments, and hidden while another one shows.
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
        if (page == null) {
            tx.add(containerId, fm.fragmentFactory.instantiate(host.requireContext().classLoader, spec.pageType.name), path)
        } else {
            tx.show(page)
        }
        tx.commitNowAllowingStateLoss()
        current = path
    }
}
