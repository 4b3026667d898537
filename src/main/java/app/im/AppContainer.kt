package app.im

import app.chat.ChatRepoImpl
import app.chat.DataLayer
import app.chat.MessageRepoImpl
import app.chat.UserRepoImpl
import app.db.coroutine.ImServiceManager
import app.im.client.ConnectionCallback
import kotlinx.coroutines.launch

/**
 * Where the app keeps its IM data layer (set by the main activity when it starts) and hands out its
 * repositories.
 */
object AppContainer {
    @JvmField
    var dataLayer: DataLayer? = null

    /** The store of a new data layer follows the IM connection (it is released when the connection closes). */
    @JvmStatic
    fun bind(store: ImServiceManager) {
        ConnectionCallback.DEFAULT.addListener(store)
    }

    private fun layer(): DataLayer = checkNotNull(dataLayer) { "im data layer not created" }

    val messageRepository: MessageRepoImpl get() = layer().messageRepository
    val chatRepository: ChatRepoImpl get() = layer().chatRepository
    val userRepository: UserRepoImpl get() = layer().userRepository

    @JvmStatic
    fun messageRepository(): MessageRepoImpl = messageRepository

    @JvmStatic
    fun chatRepository(): ChatRepoImpl = chatRepository

    @JvmStatic
    fun userRepository(): UserRepoImpl = userRepository

    // Other spellings callers use
    @JvmStatic fun chatRepo(): ChatRepoImpl = chatRepository
    val userRepoImpl: UserRepoImpl get() = userRepository
    val chatRepoImpl: ChatRepoImpl get() = chatRepository
    @JvmStatic fun register(callback: ConnectionCallback) = ConnectionCallback.DEFAULT.addListener(callback)

    /** Runs [block] off the main thread (the IM presenter's refresh after a ping). */
    fun launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): kotlinx.coroutines.Job =
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch(block = block)

    /** Fresh counts from the IM server now: a heartbeat, whose answer carries the unread and notice numbers. */
    fun refresh() = app.config.AppConfig2.refreshBadge()

    /** A page (the visitor list) went back to the main screen: its badge counts are asked for again. */
    @JvmStatic fun onBackToMain() = refresh()
    @JvmStatic fun onMainPageBack() = refresh()

    /** A screen that reads the repositories before the main activity made the data layer makes it here. */
    @JvmStatic
    fun setup() {
        if (dataLayer == null) dataLayer = DataLayer(com.blankj.utilcode.util.Utils.getApp())
    }
}
