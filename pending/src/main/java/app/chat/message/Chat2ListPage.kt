/*
 * Shows the message history of one chat as an Epoxy-built list with pull-to-refresh for older
 * messages. onCreate must run first, because it decodes the chat from the fragment arguments and
 * later code reads it. onActivityCreated then observes the shared chat presenter. The chat list
 * sets the partner on the controller. The message stream, with a typing item and voice-player
 * state mixed in, rebuilds the list models and decides whether to scroll. The controller's
 * callbacks send taps and long-presses back here, where they open the gallery, user pages, calls,
 * gifts or a copy/recall menu; a recall sends a CMT_Revoke message through the same presenter.
 */
package app.chat.message

import app.drawable.refresh.BaseRefreshListPage
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.android.R
import app.analytics.EventTracker
import app.bridge.BridgeHolder
import app.chat.message.contract.ChatModelBuilder
import app.chat.sender.SendRecallMessageJob
import app.chat.session.MessageTargetArgs
import app.chat.session.SessionHolder
import app.debug.DebugFlags
import app.im.client.ImChatPresenter
import app.im.client.MessageBuilder
import app.message.util.*
import app.party.model.UserSession
import app.session.chat.ChatStorage
import app.util.*
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.android.synthetic.main.fragment_message_list.*
import kotlinx.coroutines.delay
import pb.Conversation
import pb.User
import pub.fury.im.features.conversation.session.message.MessageController

/**
 * 使用Epoxy构件聊天记录
 */
class Chat2ListPage : BaseRefreshListPage(), ChatPageView {

    override val layoutId: Int = R.layout.fragment_message_list

    /**
     * Scoped to the activity, so this presenter and its chatViewModel are shared with the host
     * activity and anything else using the same activity scope.
     */
    val imViewModel by activityViewModels<ImChatPresenter>()
    /**
     * Copied from chat in onCreate and 0 before that; the observers and loads below filter and
     * fetch by this value.
     */
    private var chatId: Long = 0

    /**
     * Set in onCreate from the "chat" argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chat: Conversation.Chat

    override fun getRefreshFooter(): com.scwang.smart.refresh.layout.api.RefreshFooter? {
        return null
    }


    override fun getRefreshHeader(): com.scwang.smart.refresh.layout.api.RefreshHeader? {
        return null
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Number of incoming unread messages in the latest list emission, recomputed on every update
     * in onActivityCreated.
     */
    override var count: Int = 0
    private var refreshEnabled = true
    /**
     * False until the first non-empty message list arrives; the first emission may jump to the
     * top, and later ones may scroll to the bottom.
     */
    private var hasLoaded = false
    /**
     * Left empty because load-more is switched off in onViewCreated; older history arrives through
     * onRefresh instead.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {

    }

    /**
     * Pull-to-refresh asks for the CMFT_Prev page anchored at the messageId of the last entry of
     * this chat's sorted cached messages, or 0L when nothing is cached.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        val messageCache = imViewModel.chatViewModel.messageCache
        imViewModel.chatViewModel.loadMessage(
                chatId,
                chat.user.userId,
                true,
                Conversation.ChatMessageFetchType.CMFT_Prev,
                messageCache.sorted(messageCache.messagesOf(chatId)).lastOrNull()?.messageId ?: 0L,
                { e ->
                    runOnRefreshLayout {
                        // Reports success only when the load callback gets a null error.
                        it.finishRefresh(e == null)
                    }
                }
        )
    }

    private var title: String? = null

    /**
     * Created once per fragment on first access, so createController and onActivityCreated
     * (setPartner) work on the same builder instance.
     */
    override val controller by lazy {
        ChatModelBuilder().apply {
            onContextMessageClick = ::openGallery
            onUserClick = ::openUserDetail
            onMessageClick = ::playVoice
            onMessageViewClick = ::onCallClick
            onGiftRequestClick = ::onRequestGiftAgree
            onUserInfoClick = ::onNameCardClick
            onMessageLongClick = ::showMessageMenu
        }
    }

    /**
     * Wraps the shared builder in a MessageController together with the user's config list, the
     * fragment context and a VIP check, and rebinds every click callback to this fragment before
     * returning it.
     */
    override fun createController(context: Context): com.airbnb.epoxy.EpoxyController {
        val configs = UserSession.configList()
        val controllerContext = requireContext()
        val builder = controller
        controller.apply {
            onContextMessageClick = ::openGallery
            onUserClick = ::openUserDetail
            onMessageClick = ::playVoice
            onMessageViewClick = ::onCallClick
            onGiftRequestClick = ::onRequestGiftAgree
            onUserInfoClick = ::onNameCardClick
            onMessageLongClick = ::showMessageMenu
        }
        return MessageController(
                configs,
                controllerContext,
                ::IsVipPredicate,
                builder
        ).apply {
            // init() runs on the new controller before it is returned to the base page.
            init()
        }
    }

    /**
     * Navigates only when the tapped user is not the logged-in user from the bridge, so tapping
     * your own avatar does nothing.
     */
    private fun openUserDetail(context: Context, userInfo: User.UserInfo) {
        val userId = userInfo.userId
        if (userId != BridgeHolder.bridge.getUserId()) {
            navigationHost.navigate("user", mapOf("key_uinfo" to userInfo.toUserInfo()))
        }
    }

    /**
     * Logs the click with the message, chat and remote user ids, then sends a call card in a
     * coroutine, passing whether the tapped message was a video call.
     */
    private fun onCallClick(view: View, message: Conversation.ChatMessage) {
        val messageId = message.messageId
        val chatId = message.chatId
        val userId = message.remoteUserInfo().userId
        EventTracker.track("click_call_message", MessageTargetArgs(messageId, chatId, userId))
        launch { val context = requireContext();
            SessionHolder.api.sendCard(context, requireNavigator(), imViewModel, chat,
                    message.isVideoCall)
        }
    }

    /**
     * Builds the gallery from every image message the view model returns for this message,
     * choosing for each one url, else fullUrl, else thumbnailUrl.
     */
    private fun openGallery(context: Context, message: Conversation.ChatMessage) {

        val imageMessages = imViewModel.chatViewModel.findImageMessagesNeedingFix(message)
        // Inside this lambda, message is each image message, not the tapped one passed to
        // openGallery.
        val allUrls = imageMessages.map { message ->
            if (message.content.image.url.isNullOrEmpty().not()) {
                message.content.image.url
            } else {
                if (message.content.image.fullUrl.isNullOrEmpty().not()) {
                    message.content.image.fullUrl
                } else {
                    message.content.image.thumbnailUrl
                }
            }
        }
        val urls = allUrls.filter { it.isNullOrEmpty().not() }
        // Example: allUrls ["a", "", "c"] with the tapped message at position 2 gives urls ["a",
        // "c"] and index 1, the count of non-empty entries in ["a", ""], which points at "c".
        val tapped = imageMessages.indexOfFirst { it.messageId == message.messageId }
        // The index is the position of the tapped message's image within urls. It is -1 when the
        // message is not among imageMessages.
        requireNavigator().navigateRoute("gallery",
                mapOf("urls" to ArrayList(urls),
                        "thumbnails" to ArrayList<String>(),
                        "index" to if (tapped < 0) -1 else allUrls.take(tapped).count { it.isNullOrEmpty().not() },
                        "fromUserDetail" to false,
                        "userId" to 0
                ))
    }

    /**
     * The key ties playback to this chat, message and voice URL, and the voiceState mixed into the
     * list items in onActivityCreated comes from the same VoicePlayer.
     */
    private fun playVoice(message: Conversation.ChatMessage) {
        VoicePlayer.playVoiceMessage(requireContext(),
                MessageKey(message.chatId, message.messageId, message.content.voice.url))
    }


    /**
     * Picks the menu by ownership, age and type. Own recent text gets revoke plus copy, and own
     * recent non-text gets revoke only. Other text gets copy. Anything else returns false, so no
     * menu appears and the long-press is not consumed.
     */
    private fun showMessageMenu(view: View, message: Conversation.ChatMessage): Boolean {
        val menu = PopupMenu(view.context, view).apply {
            setOnMenuItemClickListener { item ->
                onMessageMenuItemClick(item, view, message)
            }
        }
        val menuId = when {
            message.isMe && isRecentTimestamp(message.sendTime) -> if (message.type == Conversation.ChatMessageType.CMT_Text) {
                R.menu.menu_message_revoke_copy
            } else {
                R.menu.menu_message_revoke
            }
            message.type == Conversation.ChatMessageType.CMT_Text -> R.menu.menu_message_copy
            else -> return false
        }
        menu.menuInflater.inflate(menuId, menu.menu)
        menu.show()
        return true
    }

    /**
     * Returns true for the copy and recall items and false for any other item id.
     */
    private fun onMessageMenuItemClick(menuItem: MenuItem, view: View, message: Conversation.ChatMessage): Boolean {
        return when {
            menuItem.itemId == R.id.mlp_copy -> {
                val context = view.context
                // The toast is shown only when the clipboard service can be obtained; the item
                // still counts as handled otherwise.
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                cm?.let {
                    val data = ClipData.newPlainText("message", getMessageLabel(message, context))
                    it.setPrimaryClip(data)
                    showResToast(R.string.message_copy_done)
                }
                true
            }

            // Recall builds a new CMT_Revoke message in this chat that refers to the original
            // message's id, then sends it through the chat view model.
            menuItem.itemId == R.id.mlp_recall -> {
                val context = view.context
                val p = chat
                val model = imViewModel
                val callback = object : IntCallback {
                    override fun call(i: Int) {
                    }
                }
                try {
                    val messageId = message.messageId
                    // the sender is the chat's master user when set, otherwise the logged-in user
                    val userId = (if (p.masterUserId > 0) p.masterUserId else BridgeHolder.bridge.getUserId())!!
                    val source = SessionHolder.api.getSource()

                    val chat = p
                    val targetId = chat.user.userId
                    val chatId = chat.chatId
                    val type = Conversation.ChatMessageType.CMT_Revoke
                    val data = MessageBuilder<Conversation.ChatMessageSendRequest>()
                            .setData(
                                    Conversation.ChatMessageSendRequest.newBuilder().apply {
                                        chatMessage = Conversation.ChatMessage.newBuilder().apply {
                                            // sendTime is in seconds, made by integer division of
                                            // the millisecond clock.
                                            sendTime = System.currentTimeMillis() / 1000
                                            this.chatId = chatId
                                            senderId = userId
                                            this.source = source
                                            receiverId = targetId
                                            receiverType = Conversation.ChatReceiverType.CRT_User
                                            senderType = Conversation.ChatSenderType.CST_User
                                            this.type = type
                                            // The revoke message itself carries id 0; the id of
                                            // the message being recalled goes inside the revoke
                                            // content below.
                                            this.messageId = 0L
                                            content = Conversation.ChatMessageContent.newBuilder().apply {
                                                revoke = Conversation.ChatCT_Revoke.newBuilder().apply {
                                                    this.messageId = messageId
                                                }.build()
                                            }.build()
                                        }.build()
                                    }.build())
                            .setMessageType(Conversation.ChatMessageSendRequest::class.java).build()
                    // The job gets the presenter, the chat, the original id and message, and a
                    // callback that does nothing with its result.
                    model.chatViewModel.sendMessage(p, data, null, SendRecallMessageJob(model, p, messageId, message, callback, null))
                } catch (ex: Exception) {
                    Log.e("MessageSender/C", "sendRecallMessage error: ${ex.localizedMessage}", ex)
                }
                true
            }

            else -> false
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments; the "chat" byte array is decoded
     * as a protobuf Chat.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chat = Conversation.Chat.parseFrom(requireArguments().getByteArray("chat"))

        chatId = chat.chatId
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).also {
            // 1 is LinearLayoutManager.VERTICAL.
            it.orientation = 1
        }
    }

    /**
     * Sets 16dp padding and 8dp spacing on the list, turns off load-more, and gives the refresh
     * parent a touch action that ignores every event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerView)
        val margin = 16.dp
        recyclerView.setPadding(margin, margin, margin, margin)
        recyclerView.setItemSpacingDp(8)
        runOnRefreshLayout {
            it.setEnableLoadMore(false)
        }
        refreshParent?.apply {
            touchAction = { _, _ -> }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Falls back to the view model's chatList when the LiveData value carries no data, then
        // sets this chat's user as the controller's partner on a posted action.
        imViewModel.chatViewModel.chatListLiveData.map {
            it.data ?: imViewModel.chatViewModel.chatList
        }.observe(viewLifecycleOwner) { chats ->
            chats.firstOrNull { message -> message.chatId == chatId }?.let { item ->
                postAction {
                    controller.setPartner(item.getUser())
                }
            }
        }

        // Loads stored messages for this chat into the local list only when a logged-in user id is
        // available.
        BridgeHolder.bridge.getUserId()?.let { hostId ->
            Log.d("MESSAGE/C", "onCreate load data from storage")
            messages.addAll(ChatStorage.loadMessages(hostId, chatId))
        }

        // The typing item, when a state exists, goes after the messages; every item is then
        // combined with the current voice-player state.
        imViewModel.chatViewModel.getMessageLiveData(chatId).combine(SessionHolder.api.typingState()) { list, state ->
            list + if (state != null) {
                listOf(combineControllerItems(state))
            } else listOf()
        }.combine(VoicePlayer.playerState) { list, voiceState ->
            list.map { message ->
                combineMessageItem(message, voiceState)
            }
        }.observe(viewLifecycleOwner) {
            logUi {
                Log.d("EPOXY/C", "list message: update ${it.size}")
                if (it.isNotEmpty()) {
                    if (adapter != null) {
                        loadMoreEnabled = true
                    }
                }
                val count = it.count { message ->
                    message.message != null && !message.message.isMe && !message.message.isRead
                }
                this.count = it.count { message ->
                    message.message != null && !message.message.isMe && !message.message.isRead
                }
                updateControllerModels(it)
                // On the first non-empty list it only jumps to position 0, and only when there are
                // unread incoming messages. Later it scrolls to the bottom when the first item is
                // not fully visible, or when the first message is the user's own and recent.
                if (it.isNotEmpty()) {
                    if (hasLoaded) {
                        if (recyclerView.isFirstCompletelyVisible.not() ||
                                (it.firstOrNull()?.message?.isMe == true &&
                                        isRecentTimestamp(it.firstOrNull()?.message?.timestamp ?: 0))) {
                            scrollToBottom()
                        }
                    } else {
                        hasLoaded = true
                        if (count > 0) {
                            layoutManager.scrollToPositionWithOffset(0, 0)
                        }
                    }
                }

            }

        }
        // Scroll events go to a MessageScrollListener built with this page.
        recyclerView.addOnScrollListener(MessageScrollListener(this))
        // The initial load uses the same anchor as onRefresh; both callback outcomes finish the
        // refresh, and the error path also calls B.
        launch {
            val messageCache = imViewModel.chatViewModel.messageCache
            imViewModel.chatViewModel.loadMessage(
                    chatId,
                    chat.user.userId,
                    true,
                    Conversation.ChatMessageFetchType.CMFT_Prev,
                    messageCache.sorted(messageCache.messagesOf(chatId)).lastOrNull()?.messageId ?: 0L,
                    { e ->
                        runOnRefreshLayout {
                            if (e != null) {
                                it.finishRefresh()
                                it.B()
                            } else {
                                it.finishRefresh()
                            }
                        }
                    }
            )
        }
    }

    override fun onDestroyView() {
        // The controller is released before the base class tears down its view.
        controller.release()
        super.onDestroyView()
    }

    /**
     * Waits 50 ms in a coroutine, then smooth-scrolls to position adapter.itemCount, or 0 when
     * there is no adapter.
     */
    override fun scrollToBottom() {
        if (DebugFlags.enabled) {
            Log.d("SCROLL", "scroll to bottom".toString())
        }
        launch {
            delay(50)
            runOnRecycler { recyclerView ->
                recyclerView.smoothScrollToPosition(adapter?.itemCount ?: 0)
            }
        }
    }


    private fun onNameCardClick(userInfo: User.UserInfo) {
        launch {
            // Opens the user page 500 ms after the name-card tap.
            delay(500)
            navigationHost.navigate("user", mapOf("key_uinfo" to userInfo.toUserInfo()))
        }
    }

    /**
     * Does nothing when the gift id is not found. Otherwise it sends one gift to the chat user:
     * the charge callback shows a coin tip, and success shows a tip with the gift id and scrolls
     * to the bottom.
     */
    private fun onRequestGiftAgree(request: Conversation.ChatCT_RequestGift) {
        launch { val context = requireContext();
            val gift = UserSession.findGift(request.giftId)
            if (gift != null) {
                SessionHolder.api.sendGift(context, requireNavigator(), gift,
                        chat.user.userId,
                        chat.chatId, null, 1) { count ->
                    showTip(context.getString(R.string.charge_coins_success, count))
                }.onSuccess {
                    showTip(context.getString(R.string.send_gift_success, request.giftId))
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Initialised when the fragment is constructed, so onActivityCreated can append stored
     * messages to it.
     */
    private val messages = mutableListOf<Conversation.ChatMessage>()
}
