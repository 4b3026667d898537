package app.party.session

import com.garrerix.android.widget.party.CachedScrollView
import kotlinx.coroutines.CoroutineScope
import app.resource.show as showView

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

/** Opens [path] with [args]; [onResult] gets the page's result (the room's rank, member and red packet pages). */
fun <T> app.navigation.NavigationHost.navigateForResult(path: String, args: Map<String, Any?>? = null, onResult: (T?) -> Unit) =
    navigateWithCallback(path, args, callback = onResult)

// The broadcast panels' rows in the page's short form (duration and lock times left at their defaults).
fun TopMessage(headerImageUrl: String, nickname: String, gender: Int, age: Int, timestampSeconds: Long, content: String) =
    app.gift.TopMessage(headerImageUrl, nickname, gender, age, timestampSeconds, content, -1, 64)
fun GiftRecord2(headerImageUrl: String, nickname: String, receiverNickname: String, count: Int, giftSn: String) =
    app.gift.GiftRecord2(headerImageUrl, nickname, receiverNickname, count, giftSn, -1, -1L, 96)

/** The room's view model as the page hands it to its message list. */
var PartyMsgListPage.sessionViewModel: PartySessionVM
    get() = partySessionVM
    set(value) { partySessionVM = value }
fun android.view.View.show(visible: Boolean) = showView(visible)
