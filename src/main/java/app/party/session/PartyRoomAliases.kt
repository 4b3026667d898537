package app.party.session

import com.garrerix.android.widget.party.CachedScrollView
import kotlinx.coroutines.CoroutineScope
import androidx.fragment.app.activityViewModels
import app.im.client.ImChatPresenter
import app.result.Result
import pb.Conversation.ChatMessage
import pub.fury.im.features.conversation.session.message.MessageController
import app.resource.show as showView

// The party message list's parts under the names PartyMsgListPage calls them by.
typealias CallSoundController = PartyWithFlagMapper
typealias PlayerStateHandler = PartyTripleBuilder
typealias RouteViewModel = MessageStateObserver<Any?>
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

// The message list's (PartyMsgListPage's) other names: its time-row filter, scroll to the end, a touch on the list.
fun PartyMsgCallback(page: PartyMsgListPage): (ChatMessage) -> Boolean = { MessageFlagMapper(page).invoke(it) as Boolean }
class ScrollParams(@JvmField val page: PartyMsgListPage)
fun ScrollToEndAction(page: PartyMsgListPage) = ScrollToPositionAction(ScrollParams(page))
/** A touch on the list (the first commit gives it no other work than the log the chat list keeps). */
val RefreshParentTouchAction: () -> Unit = { if (app.debug.DebugFlags.enabled) android.util.Log.d("SCROLL", "on list touch") }
operator fun app.navigation.NavigationHost.invoke() = this
val PartyMsgListPage.adapter get() = view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.garrerix.android.R.id.recyclerView)?.adapter
@Suppress("UNCHECKED_CAST")
fun MessageController<*>.setData(data: List<*>, fromUserDetail: Boolean, sourceTag: String?) =
    (this as MessageController<Any?>).setData(data, fromUserDetail, sourceTag)
val PartyMsgListPage.conversationVM get() = activityViewModels<ImChatPresenter>()
val ScrollToTargetAction.targetId get() = messageId
val Result.Failure<*>.msg get() = failure.message
/** The room's presenter as the list asks it for the chat's photos: the photos of the message's room, oldest first. */
fun ImChatPresenter.getChatViewModel() = this
fun ImChatPresenter.imageMessages(message: ChatMessage) = partyViewModel.cache.getOrCreateMap(message.partyId).values
    .filter { it.type == pb.Conversation.ChatMessageType.CMT_Image }.sortedBy { it.messageId }
fun MessageRecall(page: PartyMsgListPage, req: app.im.request.DataRequest<pb.Group.PartyMessageSendRequest>, message: ChatMessage,
    unused: Any?): suspend CoroutineScope.() -> Unit = { page.messageRecall(req, message) }
fun PartyMsgMenuClickJob(page: PartyMsgListPage, message: ChatMessage, unused: Any?): suspend CoroutineScope.() -> Unit =
    { PartyMsgMenuClickJob(page, message).invokeSuspend() }
fun PartyMsgListPage.getRouter() = navigationHost
fun app.navigation.NavigationHost.showUser(path: String, args: Map<String, Any?>) = navigate(path, args)

/** A job of the member sheet, written as a class (Java launches it as a coroutine block). */
abstract class SuspendFunction<T> : suspend CoroutineScope.() -> Unit {
    abstract suspend fun invokeSuspend(): T
    override suspend fun invoke(scope: CoroutineScope) { invokeSuspend() }
}
/** The member sheet's paid say-hi (from the party room; no location). */
suspend fun paySayHiCoroutine(userId: Long, source: app.home.sayhi.SourceName): Result<Any?>? = app.payment.paySayHi(userId, null, null, source)
/** The member sheet's "check_profile" (the pressed member's user page). */
class ItemActionSuspend(private val args: ItemActionHandler, unused: Any?) : SuspendFunction<Unit>() {
    override suspend fun invokeSuspend() = AvatarPressedSuspend(args).invokeSuspend()
}
val ItemActionHandler.page: PartySessionPage get() = chat
fun PartySessionPage.getChatContext() = navigationHost
/** Sends my card to [userId] (the avatar menu of a VIP), as the request a caller hands to apiCall. */
suspend fun fetchUserCard(userId: Long) = PartyApi.get().sendCard(app.bridge.BridgeHolder.bridge?.token.orEmpty(), userId)

// The VIP entrance banner's (VipEnterAnimationCoroutine's) name of the avatar's image loader (the page's view and
// its life are BaseFragment2's getRootView()/ensureActive()).
fun android.widget.ImageView.binding() = app.util.bindImageUrl(this)
