package com.garrerix.android.features.home

import app.call.placeCallFab
import com.garrerix.android.features.alert.helper.RealTimePopUpController
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.chat.ChatRepoImpl
import app.chat.DataLayer
import app.common.LoginStorage
import app.common.RouteHolder
import app.home.BroadcastListener
import app.home.HomeViewModel
import app.home.LoginStateHandler
import app.home.ProfileResponseHandler
import app.home.RouteErrorHandler
import app.home.UnreadCountObserver
import app.home.UnreadCountViewModel
import app.home.UserPropsConsumer
import app.home.initRoute
import app.im.AppContainer
import app.im.client.ServiceManager
import app.im.client.SessionViewModel
import app.login.LoginManager
import app.navigation.RouteSpec
import app.navigation.RouterHolder
import app.navigation.base.AppContext
import app.party.cache.PartyVM
import app.profile.edit.UserViewModel
import app.session.chat.ChatViewModel
import com.garrerix.android.R
import com.garrerix.android.features.me.TitanProfileResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pb.Default
import pb.Group
import pub.fury.im.features.user.UserProps
import pub.fury.im.imsdk.IMFGService
import pub.fury.im.imsdk.impl.IMLifecycleObserver
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * The one activity: hosts every screen of the route table in [R.id.AppContainer] and starts at the splash
 * (initRoute); it wires the login state, the IM data layer and service, and holds the view models the screens share.
 */
class MainActivity : AppContext(), CoroutineScope {

    override val coroutineContext: CoroutineContext get() = lifecycleScope.coroutineContext

    /** Whether a user is signed in (LoginStateHandler keeps it). */
    @JvmField
    var isActive = false

    /** Whether the activity is on screen (resumed). */
    @JvmField
    var isForeground = false

    /** A guide is on screen: pop-ups wait. */
    @JvmField
    val guideShowing = AtomicBoolean(false)

    @JvmField
    val unreadModel: Lazy<UnreadCountViewModel> = viewModels()

    val homeViewModel: HomeViewModel by viewModels()

    val sessionVm: SessionViewModel by viewModels()

    val connectionVm: UserViewModel by viewModels()

    private val broadcastListeners = CopyOnWriteArrayList<BroadcastListener>()

    private var propsConsumer: ((UserProps?) -> Unit)? = null

    /** The chats of the signed-in user (IM data layer). */
    val chatRepository: ChatRepoImpl get() = AppContainer.chatRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.AppContainer })
        @Suppress("UNCHECKED_CAST")
        createNavigator(R.id.AppContainer, RouteHolder.routeTable.value as Map<String, RouteSpec<*>>)
        @Suppress("UNCHECKED_CAST")
        RouterHolder.fragmentCallback = RouteErrorHandler.INSTANCE as Function3<app.navigation.Route<*>, androidx.fragment.app.Fragment, Any?, Unit>
        navigationHost.restoreState(this, savedInstanceState)
        setupModels()
        AppContainer.dataLayer = DataLayer(applicationContext)
        app.call.billing.CallViewModel.register(AppContainer.messageRepository())
        // A page's call request waits for the billing check (coins, the price confirmation) on this activity.
        app.call.billing.CallManager.checkCallHandler = { app.home.InitCallServiceContinuation(it, this).run() }
        placeCallFab()
        ServiceManager.activity = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(IMLifecycleObserver.INSTANCE)
        unreadModel.value.unreadCount.observe(this, UnreadCountObserver<Long>(this))
        launch { initRoute(savedInstanceState, navigationHost) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupModels() {
        sessionVm.chatVM = ViewModelProvider(this)[ChatViewModel::class.java]
        sessionVm.partyVM = ViewModelProvider(this)[PartyVM::class.java]
        // The IM presenter the party room takes from this activity works on the same two and hands the IM connection's
        // party and LED broadcasts to this activity.
        ViewModelProvider(this)[app.im.client.ImChatPresenter::class.java].also { it.chatVM = sessionVm.chatVM!!; it.partyVM = sessionVm.partyVM!!; it.onPartyBroadcast = ::onPartyBroadcast; it.onLedBroadcast = ::onLedBroadcast }
        app.chat.session.SessionHolder.api = app.chat.session3.IMDepImpl(connectionVm.distinctProps).also { app.chat.session.SessionHolder.dependency = it }
        LoginManager.loginStateListener = LoginStateHandler(this) as (Boolean) -> Unit
        LoginManager.profileListener = ProfileResponseHandler(this) as (TitanProfileResp?) -> Unit
        propsConsumer = (UserPropsConsumer(this) as (UserProps?) -> Unit).also { LoginManager.propsListeners += it }
        LoginManager.uuidGetter = { deviceUuid(this) }
        // The home's pop-up queue shows its pop-ups over this activity while it is in the foreground.
        RealTimePopUpController.activityProvider = { this }
        RealTimePopUpController.navigationProvider = { navigationHost }
        lifecycle.addObserver(RealTimePopUpController)
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    override fun onDestroy() {
        if (ServiceManager.bound.compareAndSet(true, false)) unbindService(ServiceManager.connection)
        if (ServiceManager.activity === this) ServiceManager.activity = null
        propsConsumer?.let { LoginManager.propsListeners -= it }
        super.onDestroy()
    }

    /** Binds the IM service (IMFGService), which keeps the IM connection while the app runs. */
    fun initIm() {
        if (ServiceManager.bound.compareAndSet(false, true)) {
            bindService(Intent(this, IMFGService::class.java), ServiceManager.connection, Context.BIND_AUTO_CREATE)
        }
    }

    /** Before the login flow runs for a known user: the IM connection starts. */
    override fun prepare() = initIm()

    /** The user just signed in (login pages): the IM connection starts; the login flow sends the login state once it has the user. */
    fun onLoginSuccess() = initIm()

    /** The wallet changed (a charge page closed): the profile and its props are fetched again. */
    fun refreshNotice() {
        launch { LoginManager.getLoginInfo() }
    }

    /** Starts the app over (AppUtils.reloadMainActivity): the activity is created anew and shows the splash. */
    fun reload() = recreate()

    fun getChatVm(): ChatViewModel? = sessionVm.chatVM

    fun clearGuide() = guideShowing.set(false)

    /** Runs [block] in this activity's scope (the login-state reset job). */
    fun runSuspend(block: suspend CoroutineScope.() -> Unit) {
        launch(block = block)
    }

    fun addCallback(listener: BroadcastListener) {
        broadcastListeners.addIfAbsent(listener)
    }

    fun removeCallback(listener: BroadcastListener) {
        broadcastListeners.remove(listener)
    }

    /** Hands a party broadcast of the IM connection to the pages listening. */
    fun onPartyBroadcast(broadcast: Group.PartyBroadcast) = broadcastListeners.forEach { it.onPartyBroadcast(broadcast) }

    /** Keeps a LED broadcast of the IM connection for the home's strips (HomeCache.items) and tells the pages listening. */
    fun onLedBroadcast(message: Default.LedBroadcastMessage) {
        app.home.HomeCache.items.add(app.widget.coroutine.broadcast.BroadcastItem.from(message))
        broadcastListeners.forEach { it.onLedBroadcast(message) }
    }

    /** Results of what a page started from the activity (the camera, 1002) go to the page on top. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        navigationHost.current?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        @Suppress("DEPRECATION")
        navigationHost.current?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun deviceUuid(context: Context): String =
        LoginStorage.getStore().getString("uuid", null) ?: UUID.randomUUID().toString().also {
            LoginStorage.getStore().putString("uuid", it)
        }
}
