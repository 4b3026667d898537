/*
 * Shows a chat conversation as a message list, routing each click callback from a lazily built
 * model builder back into this page. The builder is created on the first read of controller, and
 * every callback object it receives is built from this page. View lookups are cached in a map that
 * fills on demand and is emptied when the view is destroyed, after the voice and action listeners
 * are detached. Taps and long presses lead either to navigation through navigationHost or to a
 * popup menu chosen by message sender, age and type.
 */
package app.chat.message3

import app.debug.DebugFlags
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.android.R
import app.chat.message.MessageListFragment
import app.chat.message.VoicePlayer
import app.chat.message3.MessageModelBuilder as ChatModelBuilder
import app.login.LoginManager
import app.message.util.isRecentTimestamp
import app.message.util.launchTask
import app.message.util.protoToUserInfo
import app.util.AppUtils.runGuardedDefault
import app.util.dpToPx
import com.airbnb.epoxy.EpoxyRecyclerView
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageType
import pb.User

class ChatMsgListPage : MessageListFragment<ChatModelBuilder>() {

    @JvmField var messageActionListener: MessageActionListener<ChatMessage>? = null
    /**
     * Allocated on first lookup; a null result is stored but still causes a fresh findViewById on
     * the next call, because the elvis check treats it as a miss.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Set by the first scrollToBottom and never reset here, so only that first call takes the
     * direct jump.
     */
    private var scrollRequested = false

    override val controller: ChatModelBuilder get() {
        return controllerLazy.value
    }

    /**
     * Each callback object is built with this page, so the builder must not outlive the page's
     * view without its callbacks being dropped.
     */
    private val controllerLazy = lazy {
        ChatModelBuilder().also { builder ->
            builder.onImageClick = ChatImageRef(this)
            builder.onAvatarPressed = AvatarPressedRef(this)
            builder.onVoiceClick = VoiceClickRef(this)
            builder.onCallClick = CallClickRef(this)
            builder.onRequestGiftAgreeClick = RequestGiftAgreeClickRef(this)
            builder.onNameCardClick = NameCardClickRef(this)
            builder.onMessageLongPress = MessageLongPressRef(this)
            builder.onExchangeWxReqClick = ExchangeWxReqClickRef(this)
            builder.onExchangeLocReqClick = ExchangeLocReqClickRef(this)
            builder.onExchangeWxGuide = ExchangeWxGuidRef(this)
            builder.onRetryClick = AstrologyTipRef(this)
            builder.onGiftContinueSend = GiftContinueSendRef(this)
            builder.onGiftSendBack = GiftSendBackRef(this)
        }
    }

    override fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // With no fragment view yet, returns null and caches nothing.
        return viewCache!![viewId] ?: (view ?: return null).findViewById<View>(viewId).also {
            viewCache!![viewId] = it
        }
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingDecoration()
    }

    override fun scrollToBottom() {
        if (scrollRequested) {
            // Later requests use the parent's scrolling behavior.
            super.scrollToBottom()
            return
        }
        // The first request jumps straight to the end of the list once it is laid out
        scrollRequested = true

        if (DebugFlags.enabled) {
            Log.d("SCROLL", "scroll to bottom")
        }

        launch {
            launch {
                withRecycler {
                    // Scrolling by the largest int moves as far as the laid-out content allows,
                    // which lands on the last item.
                    scrollBy(0, Int.MAX_VALUE)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the static player and outside listener no longer reach this page
        // once its view is gone.
        VoicePlayer.stopCallback = null
        messageActionListener = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 8dp top and bottom padding with zero item spacing, so gaps between rows come only from
        // SpacingDecoration.
        val dp8 = 8f.dpToPx()
        view.findViewById<EpoxyRecyclerView>(R.id.rvNotes)
            .run {
                setPadding(0, dp8, 0, dp8)
                setItemSpacingPx(0)
            }
    }

    override fun openUserDetail(context: Context, userInfo: User.UserInfo) {
        val uid = userInfo.userId

        val myUid = LoginManager.uid
        // A null uid means no logged-in user, so every profile, including one matching nobody,
        // opens the other-user page with converted info.
        if (myUid == null || uid != myUid) {
            launchTask(this) {
                runGuardedDefault(requireActivity(), 39) {
                    val name = "user"
                    val data = userInfo.protoToUserInfo()
                    navigationHost.navigate(name, mapOf("userInfo" to data))
                }
            }
        } else {
            navigationHost.navigate("myUserPage")
        }
    }

    override fun showMessageMenu(view: View, message: ChatMessage): Boolean {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.setOnMenuItemClickListener {
            onMessageMenuItemClick(it, view, message)
        }

        // Own messages sent recently get the text menu or the general own menu. Other text
        // messages get the other-text menu. Anything else, such as an own image sent long ago,
        // shows nothing and returns false.
        val menuId = if (message.isMe && message.sendTime.isRecentTimestamp()) {
            if (message.type == ChatMessageType.CMT_Text) {
                R.menu.menu_popup_msg_me_text
            } else {
                R.menu.menu_popup_msg_me
            }
        } else if (message.type == ChatMessageType.CMT_Text) {
            R.menu.menu_popup_msg_other_text
        } else {
            return false
        }
        popupMenu.menuInflater.inflate(menuId, popupMenu.menu)
        // Report is hidden on whichever menu was inflated, if that menu has the item.
        popupMenu.menu.findItem(R.id.action_report)?.isVisible = false
        popupMenu.show()
        return true
    }

    fun openAstrologyMatch(context: Context, message: ChatMessage) {
        navigationHost.navigate("astrologyMatch")
    }

    fun openExLocation(context: Context, message: ChatMessage) {
        // The chat is passed serialized as bytes, together with the message id and a confirm flag.
        navigationHost.navigate("exLocation", mapOf(
            "isConfirm" to true,
            "messageId" to message.messageId,
            "chat" to chat.toByteArray()))
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Both arguments are passed on, but openAstrologyMatch ignores them and only navigates.
     */
    fun onAstrologyTipClick(context: Context, message: ChatMessage) = openAstrologyMatch(context, message)

    // The static forms the builder's bound references call
    companion object {
        // Despite its name, this forwards to onCallClick.
        @JvmStatic fun forwardMessageView(page: ChatMsgListPage, view: View, message: ChatMessage) = page.onCallClick(view, message)
        @JvmStatic fun onChatImageClick(page: ChatMsgListPage, context: Context, message: ChatMessage) = page.onChatImageClick(context, message)
        @JvmStatic fun onChatVoiceClick(page: ChatMsgListPage, message: ChatMessage) = page.onChatVoiceClick(message)
        @JvmStatic fun forwardUserInfo(page: ChatMsgListPage, userInfo: User.UserInfo) = page.onNameCardClick(userInfo)
        @JvmStatic fun forwardRequestGift(page: ChatMsgListPage, request: pb.Conversation.ChatCT_RequestGift) = page.onRequestGiftAgreeClick(request)
    }

}
