/*
 * Shows an auditing screen whose toolbar is titled from the "title" argument. The backToHome
 * button first awaits LoginManager.getLoginInfo and then shows "/home" through the companion's
 * getNavController. The toolbar's back arrow calls navigateHome instead, which navigates to
 * "/home" without that refresh. View lookups go through a per-view id cache that onDestroyView
 * empties.
 */
package app.feature.auth.status

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.garrerix.android.R
import app.login.LoginManager
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2
import com.google.android.material.appbar.MaterialToolbar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthAuditingPage : BaseFragment2() {
    override val layoutId: Int get() = R.layout.fragment_auth_auditing_page

    private var cachedViewsForIdMap: HashMap<Int, View?>? = null

    /**
     * A null lookup result is cached but treated as a miss, so that id is searched again on every
     * call; returns null when the fragment has no view.
     */
    private fun getCachedView(id: Int): View? {
        val cacheMap = cachedViewsForIdMap
        val cachedValue = if (cacheMap == null) {
            val newMap = HashMap<Int, View?>()
            cachedViewsForIdMap = newMap
            newMap
        } else {
            cacheMap
        }.get(id)
        if (cachedValue != null) {
            return cachedValue
        }
        val root = getView() ?: return null
        val view = root.findViewById<View>(id)
        cachedViewsForIdMap?.put(id, view)
        return view
    }

    /**
     * Read once, on first use in onViewCreated. requireArguments throws if the fragment was
     * created without arguments, and a missing key gives a null title.
     */
    private val titleLazy: String? by lazy { requireArguments().getString("title") }

    private class AuthAuditingClickListener(
        private val view: View,
        private val debounce: Boolean,
        private val interval: Long,
        private val fragment: AuthAuditingPage
    ) : View.OnClickListener {
        /**
         * Clicks stay blocked for interval ms, however long the login refresh takes.
         */
        override fun onClick(v: View?) {
            if (debounce) view.isClickable = false
            // Tied to the view lifecycle, so leaving the page before getLoginInfo returns cancels
            // the navigation.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                LoginManager.getLoginInfo()
                AuthAuditingPage.getNavController(fragment).show("/home")
            }
            if (debounce) view.postDelayed({ view.isClickable = true }, interval)
        }

    }

    companion object {
        fun getNavController(c: AuthAuditingPage): NavigationHost {
            return c.navigationHost
        }
    }

    override fun navigateHome() {
        navigationHost.navigate("/home")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = getCachedView(R.id.toolbar) as MaterialToolbar
        toolbar.title = titleLazy
        (getCachedView(R.id.backToHome) as Button?)?.let {
            it.setOnClickListener(
                AuthAuditingClickListener(
                    it,
                    true,
                    500L,
                    this
                )
            )
        }
        toolbar.setNavigationOnClickListener {
            navigateHome()
        }
    }
    override fun clearViewCache() {
        cachedViewsForIdMap?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
