package com.garrerix.android.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.ChatRepoImpl
import app.chat.DataLayer
import app.common.RouteTableByName
import app.home.BroadcastListener
import app.home.HomeViewModel
import app.home.UnreadCountViewModel
import app.im.AppContainer
import app.im.client.ServiceManager
import app.navigation.base.AppContext
import com.garrerix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pub.fury.im.imsdk.IMFGService
import pub.fury.im.imsdk.impl.IMLifecycleObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

/**
 * The one activity: hosts every screen of the route table in [R.id.AppContainer] and starts at the splash; it builds
 * the IM data layer, binds the IM service and holds the state the screens share.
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

    /** The chats of the signed-in user (IM data layer). */
    val chatRepository: ChatRepoImpl get() = AppContainer.chatRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.AppContainer })
        createNavigator(R.id.AppContainer, RouteTableByName.INSTANCE.invoke())
        navigationHost.restoreState(this, savedInstanceState)
        AppContainer.dataLayer = DataLayer(applicationContext)
        ServiceManager.activity = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(IMLifecycleObserver.INSTANCE)
        navigationHost.navigate("/splash")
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

    /** The user just signed in (login pages, before the login flow): the IM connection starts. */
    fun onLoginSuccess() = initIm()

    fun clearGuide() = guideShowing.set(false)

    /** Runs [block] in this activity's scope (the login-state reset job). */
    fun runSuspend(block: suspend CoroutineScope.() -> Unit) {
        launch(block = block)
    }

    /** The pages showing the LED broadcast strip (local tab, chat list, party), told of each broadcast. */
    private val broadcastListeners = mutableSetOf<BroadcastListener>()

    fun addCallback(listener: BroadcastListener) {
        broadcastListeners.add(listener)
    }

    fun removeCallback(listener: BroadcastListener) {
        broadcastListeners.remove(listener)
    }

    /** Starts the app over (AppUtils.reloadMainActivity): the activity is created anew and shows the splash. */
    fun reload() = recreate()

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
}
