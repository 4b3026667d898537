package app.chat.session4

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.common.CompressUtil
import app.navigation.NavigationHost
import app.util.AppUtils
import kotlinx.coroutines.isActive
import android.widget.ImageView
import app.api.ViewIds
import app.chat.ChatRepoImpl
import app.chat.MessageRepoImpl
import app.chat.message2.MessageListFragment
import app.chat.message3.MessageActionListener
import app.chat.model.MessageKind
import app.chat.session2.MessageContainerGetter
import app.chat.session2.OffsetHolder
import app.chat.session2.UnreadCountAction
import app.chat.session2.sendVoiceMessage as sendSuspending
import app.chat.session3.GiftDoubleHitController
import app.gallery.model.ChatLaunchArgs
import app.im.AppContainer
import app.login.LoginManager
import app.message.util.fadeIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser
import pub.fury.im.features.user.UserInfo
import app.result.Result
import pub.fury.platform.conf.GiftSpec

// Chat2SessionPage's names for the session4 helpers written beside it (their @DebugMetadata / javadoc name the page's
// task) and for the members of the app's classes it calls under other spellings.
typealias QuickReplyClickListener = DebouncedClickListener2
typealias WxFabClickListener = SessionDebounceClickListener
typealias SendPhotoClickListener = SessionMenuClickListener

/** The WeChat / location exchange entries (SessionClickListener2: the tap itself starts nothing). */
@Suppress("UNUSED_PARAMETER")
fun ExWeChatClickListener(view: View, throttle: Boolean, target: View, millis: Long, page: Chat2SessionPage) =
    SessionClickListener2(view, throttle, target, millis)
typealias ExLocationClickListener = SessionClickListener2

/** The chat's message list; the page hears of its gift rows. */
class Chat2MessageFragment : MessageListFragment() {
    var listener: MessageActionListener<EMessage>? = null
}

/** The gift effect for a hit of the double-hit button. */
@Suppress("UNUSED_PARAMETER")
fun GiftHitCallback(unused: Any?, page: Chat2SessionPage): suspend (Boolean, GiftSpec?, Boolean) -> Unit =
    { autoHide, spec, hideAlways -> page.gift(autoHide, spec, hideAlways) }

/** The double-hit button fades in and out with the combo. */
fun GiftHitStateListener(page: Chat2SessionPage): (Boolean) -> Unit = { DoubleHitVisibilityAction(page).invoke(it) }

/** Each combo step shows the gift and its count on the double-hit button. */
fun GiftHitFinishCallback(page: Chat2SessionPage): (GiftSpec, Int) -> Unit = { spec, count -> GiftSetupAction(page).invoke(spec, count) }

var GiftDoubleHitController.callback: ((GiftSpec, Int) -> Unit)?
    get() = comboListener
    set(value) { comboListener = value }

suspend fun GiftDoubleHitController.pause() = stopAllAndClear()

/** The security tip bar (2 s after the page opens). */
fun ChatStateTask(page: Chat2SessionPage): suspend CoroutineScope.() -> Unit = { SecurityTipCoroutine(page)() }

/** A locked chat tells why its input is masked. */
fun FreeChatLockTask(page: Chat2SessionPage): suspend CoroutineScope.() -> Unit = { page.inputMaskCoroutine() }

/** The free-call hint beside the call button, shown for 3 s. */
fun FreeCallTimerTask(page: Chat2SessionPage): suspend CoroutineScope.() -> Unit = { page.showFreeCallPopCoroutine() }

/** A gift message of this chat plays its effect. */
@Suppress("UNUSED_PARAMETER")
fun GiftEffectTask(page: Chat2SessionPage, spec: GiftSpec, count: Long, message: EMessage): suspend CoroutineScope.() -> Unit =
    { page.gift(true, spec, false) }

/** A chat that becomes locked for VIP is unlocked at once (through the VIP charge). */
fun VipLockTask(page: Chat2SessionPage): suspend CoroutineScope.() -> Unit =
    { page.lastLockInfo?.let { page.unlockFreeChat(page.requireContext(), it) } }

/**
 * The WeChat button fades in after 2 s for a woman who is not VIP, chatting with a man who is not VIP, when the chat holds
 * no WeChat exchange yet.
 */
fun WxFabStatusTask(page: Chat2SessionPage): suspend CoroutineScope.() -> Unit = {
    delay(2000)
    val messages = (AppContainer.messageRepository() as MessageRepoImpl).getChatMessageLiveData(page.currentSession.chatId).value.orEmpty()
    val exchanged = messages.any { it.type == MessageKind.ExchangeWechat || it.type == MessageKind.ExchangeWechatGuide }
    if (!exchanged && !LoginManager.isVip && !page.currentSession.user.isVip && LoginManager.userSex == 2) {
        page.view?.findViewById<ImageView?>(ViewIds.wxFab)?.fadeIn(durationMs = 300)
    }
}

/** Nothing to do when the page opens: its chat came in its arguments. */
fun SessionInitTask(): suspend CoroutineScope.() -> Unit = { }

/** The more-menu keeps no state to drop when it closes. */
val MorePopupDismissListener: () -> Unit = { }

/** The page's content scroll measurer: the list makes room for a panel, less the page's offset. */
fun PanelStateHandler(page: Chat2SessionPage) = UnreadCountAction(OffsetHolder(page))
val PanelNoneHandler = MessageContainerGetter

fun MessageRepoImpl.addListener(listener: (EMessage) -> Unit) = addMessageListener(listener)
fun MessageRepoImpl.removeListener(listener: (EMessage) -> Unit) = removeMessageListener(listener)
fun ChatRepoImpl.observeChat(chatId: Long) = chatFlowOf(chatId)

/** The call button follows the call state (shown while a call may be started). */
fun CallStateObserver(page: Chat2SessionPage): Observer<Boolean> = Observer { CallFabObserver<Boolean>(page).onChanged(it) }

/** A tap on a more-menu item runs its action. */
fun MorePopupClickListener(page: Chat2SessionPage): (Int) -> Unit = { SizeChangeHandler(page).invoke(it) }

/** The page's jobs run while its lifecycle scope does. */
val Chat2SessionPage.isActive: Boolean get() = lifecycleScope.isActive

/** Opens [path] with [args]; [callback] gets the page's result. */
fun <T> NavigationHost.navigateForResult(path: String, args: Map<String, Any?>, callback: (T?) -> Unit) =
    navigateWithCallback(path, args, callback = callback)

fun Context?.toast(text: String) = AppUtils.showToast(this, text)
fun Context?.toast(resId: Int) = AppUtils.showToastRes(this, resId)

suspend fun CompressUtil.compress(context: Context, path: String) = compressImage(context, path)

/** A picture picked in the album is sent as an image message. */
fun sessionInitTask(page: Chat2SessionPage, args: ChatLaunchArgs): suspend CoroutineScope.() -> Unit =
    { SessionInitCoroutine(page, args).run() }

/** The page sends through its own base (ChatFragment sends a picked image through sendVoiceMessage). */
val Chat2SessionPage.model get() = this
val ChatLaunchArgs.sessionId get() = path

fun Chat2SessionPage.getChatId() = currentSession.chatId
fun Chat2SessionPage.getRouter() = router

/** The free-call hint hides after its 3 s. */
fun Chat2SessionPage.cancelFreeCallTimerFor() = stopAllAndClear()

/** The security tip shows while the page has its view and no gift has come in it yet. */
fun Chat2SessionPage.sessionController() = view != null
fun Chat2SessionPage.lastGiftMessage() = lastGiftMessage == null

/** A more-menu item's action (report, black list, remark). */
fun moreActionTask(page: Chat2SessionPage, index: Int): suspend CoroutineScope.() -> Unit = { page.moreActionCoroutine(index) }

inline fun <T> Result<T>.handle(action: (T) -> Unit) = onSuccess(action)
val UserInfo.vip get() = isVip
val EUser.remark get() = comment

suspend fun Chat2SessionPage.sendVoiceMessage(context: Context, path: String) = sendSuspending(context, path)
