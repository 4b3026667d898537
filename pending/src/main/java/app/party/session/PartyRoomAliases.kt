package app.party.session

import com.garrerix.android.widget.party.CachedScrollView
import kotlinx.coroutines.CoroutineScope

// The party message list's parts under the names PartyMsgListPage calls them by.
typealias CallSoundController = PartyWithFlagMapper
typealias PlayerStateHandler = PartyTripleBuilder
typealias RouteViewModel<T> = MessageStateObserver<T>
typealias ListReadyAction = RecyclerViewInit
typealias ScrollToBottomClick = ScrollToBottomClickListener
typealias PartyUserExCallback = ItemActionHandler
val ListRefreshSetup: EnableRefreshAction get() = EnableRefreshAction.INSTANCE

/** The avatar menu's two items (VIP only): [avatarMenuClick] and [avatarMenuItemClick]. */
fun AvatarPrimaryActionJob(page: PartyMsgListPage, userId: Long, unused: Any?): suspend CoroutineScope.() -> Unit =
    { page.avatarMenuClick(userId) }
fun AvatarSecondaryActionJob(page: PartyMsgListPage, userId: Long, unused: Any?): suspend CoroutineScope.() -> Unit =
    { page.avatarMenuItemClick(userId) }

/** Whether the broadcast panel scrolls (paused with the page). */
var CachedScrollView.scrolling: Boolean
    get() = started
    set(value) { started = value }
