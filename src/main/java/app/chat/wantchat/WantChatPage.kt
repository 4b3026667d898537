package app.chat.wantchat

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.login.LoginManager
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2
import com.airbnb.epoxy.EpoxyRecyclerView
import d.a.a.location.LocationFetcher
import com.garrerix.android.R
import com.garrerix.android.features.session.chat.wantchat.WantChatController
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The men who became VIP lately (route wantChat; not in the first commit: written from its jobs, WantChatViewModel and
 * WantChatController): user/titan/latest_boy_vip's users in MatchEpoxyModel rows. A row's chat button opens the chat
 * (WantChatOpenJob), the row the user page (WantChatSayHiJob); the say-hi-to-all button asks how and greets them all
 * (SayHiToAllJob). While the server's count-down runs, the page counts it down and loads again (CountDownJob).
 */
class WantChatPage : BaseFragment2(), CoroutineScope {
    override val layoutId: Int get() = R.layout.page_want_chat

    private val viewModel by viewModels<WantChatViewModel>()

    val listController = WantChatController()

    /** Seconds left before the list is loaded again. */
    var countDown = 0

    override val coroutineContext: CoroutineContext get() = viewLifecycleOwner.lifecycleScope.coroutineContext

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { navigateBack() }
        listController.onChatClick = { user -> launch { WantChatOpenJob(this@WantChatPage, user)() }; Unit }
        listController.onItemClick = { user -> launch { WantChatSayHiJob(this@WantChatPage, user, user)() }; Unit }
        // A row's say-hi: where I am, then the paid say-hi (WantChatLocationJob), which marks the user greeted.
        listController.onSayHiClick = { user ->
            LocationFetcher.requestLocation(requireContext(), getString(R.string.permission_location_match)) { location ->
                launch { WantChatLocationJob(WantChatPageScope(WantChatPageScope.Holder(this@WantChatPage, requireContext()), user), location).run() }
            }
        }
        listController.onSaidHi = { userId -> viewModel.markSayHiSent(userId) }
        view.findViewById<EpoxyRecyclerView>(R.id.recyclerView).setController(listController)
        val sayHiToAll = view.findViewById<Button>(R.id.sayHiToAll)
        sayHiToAll.setOnClickListener { launch { SayHiToAllJob(this@WantChatPage)() } }
        viewModel.userList.observe(viewLifecycleOwner) { listController.setData(it, 0L, LoginManager.isVip) }
        viewModel.sayHiEnabled.observe(viewLifecycleOwner) { sayHiToAll.isEnabled = it }
        viewModel.count.observe(viewLifecycleOwner) { seconds ->
            countDown = seconds
            if (seconds > 0) launch { CountDownJob(this@WantChatPage)() }
        }
        viewModel.doRealLoad()
    }

    companion object {
        @JvmStatic
        fun viewModelOf(page: WantChatPage): WantChatViewModel = page.viewModel

        @JvmStatic
        fun navigationHost(page: WantChatPage): NavigationHost = page.navigationHost
    }
}
