/*
 * Specializes the shared message list for a chat session: it supplies the spacing decoration,
 * refresh header and one lazily built ChatMessageController as model builder, then wires that
 * controller's callbacks to routing, coroutines and the optional giftSender. configureModelBuilder
 * sets the callbacks on the same instance that getModelBuilder returns. The first scrollToBottom
 * call jumps to the end itself, and later calls go to the parent. onDestroyView clears giftSender,
 * so gift callbacks do nothing until it is assigned again.
 */
package app.chat.session4

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garrerix.android.core.ApkInstallUtils
import com.garrerix.android.features.home.MainActivity
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader
import app.chat.message2.GiftAgreeCoroutine
import app.chat.message2.MessageListFragment
import app.chat.message2.MessageModelBuilder
import app.chat.message2.UserInfoSender
import app.chat.message3.MessageActionListener
import app.chat.message3.SpacingDecoration
import app.chat.model.MessageKind
import app.debug.DebugFlags
import app.login.LoginManager
import app.message.util.entityToUserInfo
import app.message.util.isMe
import app.message.util.isRecentTimestamp
import app.message.util.launchTask
import app.util.AppUtils
import app.util.dpToPx
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser

/**
 * 聊天消息列表 Fragment（具体实现）
 *
 * 继承自 MessageListFragment，为消息列表绑定各类消息的回调
 *
 * 功能:
 * - 消息点击处理（图片、语音、通话等）
 * - 消息长按菜单
 * - 消息发送失败处理
 * - 头像点击跳转用户页
 * - 交换微信、星座匹配、链接打开等
 */
class ChatMsgListFragment : MessageListFragment() {

    // 聊天消息模型构建器（懒加载）
    private val lazyChatState = lazy { ChatMessageController() }

    // 礼物动作监听器（用于礼物消息的回调处理）
    var giftSender: MessageActionListener<EMessage>? = null

    // 首次滚动到底部标志（之后交给父类处理）
    var scrollRequested = false

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingDecoration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is found by a raw view id and given 8dp of vertical padding, with the builder's
        // own item spacing set to zero.
        val recyclerView = view.findViewById<EpoxyRecyclerView>(2131362929)
        recyclerView.setPadding(0, dpToPx(8f), 0, dpToPx(8f))
        recyclerView.setItemSpacingPx(0)
    }

    override fun createRefreshHeader(): RefreshHeader {
        return MaterialHeader(requireContext())
    }

    override fun getModelBuilder(): MessageModelBuilder {
        return lazyChatState.value
    }

    override fun configureModelBuilder() {
        lazyChatState.value.apply {
            onChatImageClick = { context, message ->
                this@ChatMsgListFragment.onChatImageClick(context, message)
            }
            onSendUserInfo = { context, user ->
                onAvatarPressed(context, user)
            }
            onChatVoiceClick = { message ->
                this@ChatMsgListFragment.onChatVoiceClick(message)
            }
            onVideoChatClick = { view, message ->
                onCallClick(view, message)
            }
            // The request id from the gift message is passed straight into the coroutine, with no
            // extra argument.
            onGiftAgree = { requestId ->
                launch(GiftAgreeCoroutine(this@ChatMsgListFragment, requestId, null))
            }
            // Sending the user info waits 500 ms after the callback fires.
            onGiftSendUserInfo = { user ->
                postDelayed(500L, UserInfoSender(this@ChatMsgListFragment, user))
            }
            onChatMessageLongClick = { view, message ->
                onMessageLongPressed(view, message)
            }
            onExWeChatConfirm = { context, message ->
                router.navigate(
                    "exWeChat",
                    mapOf("isConfirm" to true, "messageId" to message.messageId, "chat" to currentChat)
                )
            }
            // Rejecting the exchange is deliberately handled as a no-op.
            onExWeChatReject = { context, message -> }
            onExWeChatAccept = { context, message ->
                this@ChatMsgListFragment.launchTask(block = ExchangeWxGuidCoroutine(this@ChatMsgListFragment, null))
            }
            onMatchUserClick = { context, message ->
                router.navigate("astrologyMatch")
            }
            onIMActionClick = { message, openVoice ->
                giftSender?.onMessageAction(message, openVoice)
            }
            onSendBackGiftClick = {
                giftSender?.onGiftSendBack()
            }
            onSendFailClick = { context, message ->
                onMessageSendFailClick(context, message)
            }
            // The suffix check is case-sensitive: "a.apk" is downloaded, while "a.APK" goes to the
            // web route.
            onLinkClick = { url ->
                if (url.endsWith(".apk")) {
                    ApkInstallUtils.startDownload(activity as MainActivity, url, false)
                } else {
                    router.navigate("web", mapOf("url" to url))
                }
            }
        }
    }

    override fun scrollToBottom() {
        if (!scrollRequested) {
            scrollRequested = true
            if (DebugFlags.enabled) {
                Log.d("SCROLL", "scroll to bottom".toString())
            }
            // scrollBy with Int.MAX_VALUE scrolls as far as the content allows, which is the last
            // item.
            launch {
                launch {
                    // 滚动到列表末尾
                    withRecyclerView {
                        scrollBy(0, Int.MAX_VALUE)
                    }
                }
            }
        } else {
            super.scrollToBottom()
        }
    }

    override fun onDestroyView() {
        // The listener is cleared before the parent tears down the view, so callbacks run during
        // teardown find null.
        giftSender = null
        super.onDestroyView()
    }

    override fun onAvatarPressed(context: Context, userInfo: EUser) {
        val userId = userInfo.userId
        val currentUserId = LoginManager.uid
        // With no logged-in uid, every avatar opens the user page. Only the user's own id leads to
        // myUserPage.
        if (currentUserId == null || userId != currentUserId) {
            launchTask {
                // Navigation to another user's page runs inside AppUtils.runChecked with code 39.
                AppUtils.runChecked(activity, 39) {
                    router.navigate("user", mapOf("userInfo" to entityToUserInfo(userInfo)))
                }
            }
        } else {
            router.navigate("myUserPage")
        }
    }

    override fun onMessageLongPressed(view: View, message: EMessage): Boolean {
        val popup = PopupMenu(view.context, view)
        popup.setOnMenuItemClickListener {
            handleMessageMenuItem(it, view, message)
        }
        // 按消息归属、时间和类型选择菜单
        val menuRes = if (message.isMe()) {
            if (isRecentTimestamp(message.timestamp)) {
                if (message.kind == MessageKind.Text) 2131623947 else 2131623946
            } else {
                2131623944
            }
        } else {
            if (message.kind == MessageKind.Text) 2131623943 else 2131623945
        }
        popup.menuInflater.inflate(menuRes, popup.menu)
        // These items are looked up by raw id; the safe calls skip any item the inflated menu
        // lacks.
        popup.menu.findItem(2131362661)?.isVisible = false
        popup.menu.findItem(2131362659)?.isVisible = true
        popup.show()
        // Returning true marks the long press as consumed.
        return true
    }
}
