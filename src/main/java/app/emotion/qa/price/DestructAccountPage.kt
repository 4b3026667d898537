/*
 * Shows the account-destruction screen, whose destruct button stays locked through a ten-second
 * countdown. onViewCreated wires the toolbar's back navigation and the button's click listener,
 * then launches countDown in the fragment's lifecycle scope. countDown reaches its views through
 * getCachedView, whose cache is emptied when the view is destroyed.
 */
package app.emotion.qa.price

import app.navigation.base.BaseFragment2
import com.garrerix.android.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class DestructAccountPage : BaseFragment2() {
    override val layoutId: Int = R.layout.setting_destruct_account

    /**
     * 10 000 ms, shown by countDown as 10s down to 1s.
     */
    internal val countdownMillis = 1000 * 10L

    // Views found by id, kept until the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on first use. A missing view is stored as null and looked up again on the
     * next call. With no root view it returns null and caches nothing.
     */
    fun getCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            val root = view ?: return null
            found = root.findViewById<View>(id)
            cache[id] = found
        }
        return found
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCachedView(R.id.toolbar)?.let { v -> (v as MaterialToolbar).apply { setNavigationOnClickListener { navigateBack() } } }
        getCachedView(R.id.destruct)?.let { v -> (v as MaterialButton).setOnClickListener(DestructClickListener(v)) }
        lifecycleScope.launch { countDown() }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps views from a destroyed layout from being handed out later.
        clearViewCache()
    }
}
