package app.chat.message

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.contract.ChatModelBuilder
import app.chat.sender.SendRecallMessageJob
import app.chat.session.SessionHolder
import app.im.client.ImChatPresenter
import app.im.client.MessageBuilder
import app.message.util.MessageModels
import app.message.util.combineLiveData
import app.message.util.packageTypeOf
import app.message.util.showResToast
import app.navigation.base.BaseFragment2
import app.party.model.UserSession
import com.airbnb.epoxy.EpoxyRecyclerView
import com.garrerix.android.R
import kotlinx.coroutines.CoroutineScope
import pb.Conversation
import pb.Conversation.ChatMessage
import pb.User
import pub.fury.im.features.conversation.session.message.MessageController

/**
 * The message list of one chat (the chat as protobuf bytes under the "chat" argument): the page's row builder
 * [controller] builds a row for each of the chat's messages (the activity's IM presenter keeps them), with the user's
 * VIP state (SessionHolder.api.typingState()) and the playing voice, in the list `rvNotes`. The rows' clicks come to
 * the open members below; the subclass binds them to its builder.
 */
@Suppress("UNCHECKED_CAST")
abstract class MessageListFragment<B : ChatModelBuilder> : BaseFragment2(), ChatPageView {

    abstract val controller: B

    override val layoutId: Int get() = R.layout.fragment_chat_msg_list

    lateinit var chat: Conversation.Chat
    @JvmField var chatId = 0L
    /** What the rows were last built from: the messages, the user's VIP state, the playing voice message's id. */
    @JvmField val messages = mutableListOf<ChatMessage>()
    @JvmField var hasMore = false
    @JvmField var keyword: String? = null
    /** Set until the first messages are shown: the list opens at the newest. */
    @JvmField var pendingScroll = true

    val imViewModel: ImChatPresenter by activityViewModels()

    private var listController: MessageController<ChatMessage>? = null

    fun getListController(): MessageController<ChatMessage> = listController ?: MessageController(MessageModels.all(),
        requireContext(), IsVipPredicate.instance as (ChatMessage) -> Boolean, controller).also { it.init(); listController = it }

    val adapter: RecyclerView.Adapter<*>? get() = (findCachedView(R.id.rvNotes) as? RecyclerView)?.adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chat = Conversation.Chat.parseFrom(requireArguments().getByteArray("chat"))
        chatId = chat.chatId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withRecycler {
            layoutManager = LinearLayoutManager(context)
            getItemDecoration()?.let { addItemDecoration(it) }
            (this as EpoxyRecyclerView).setController(getListController())
        }
        imViewModel.chatViewModel.getMessageLiveData(chatId)
            .combineLiveData(SessionHolder.api.typingState(), ChatListMerger(this) as (List<ChatMessage>, Boolean?) -> Pair<List<ChatMessage>, Boolean>)
            .combineLiveData(VoicePlayer.playerState, ChatStateCombiner(this) as (Pair<List<ChatMessage>, Boolean>, String?) -> Any)
            .observe(viewLifecycleOwner, MessageDataObserver<Any>(this))
        launch(InitListDataCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroyView() {
        withRecycler { adapter = null }
        super.onDestroyView()
    }

    open fun getItemDecoration(): RecyclerView.ItemDecoration? = null

    fun withRecycler(block: RecyclerView.() -> Unit) {
        (findCachedView(R.id.rvNotes) as? RecyclerView)?.block()
    }

    fun runWhenLaidOut(block: (RecyclerView) -> Unit) = withRecycler(block)

    fun runTask(block: suspend CoroutineScope.() -> Unit) = launch(block)

    override fun scrollToBottom() = withRecycler {
        val count = adapter?.itemCount ?: 0
        if (count > 0) smoothScrollToPosition(count - 1)
    }

    open fun updateEmptyState(empty: Boolean) {}

    abstract fun openUserDetail(context: Context, userInfo: User.UserInfo)

    abstract fun showMessageMenu(view: View, message: ChatMessage): Boolean

    open fun onAvatarPressed(context: Context, userInfo: User.UserInfo) = openUserDetail(context, userInfo)

    open fun onNameCardClick(userInfo: User.UserInfo) = openUserDetail(requireContext(), userInfo)

    open fun onMessageLongPressed(view: View, message: ChatMessage): Boolean = showMessageMenu(view, message)

    open fun onChatVoiceClick(message: ChatMessage) =
        VoicePlayer.play(requireContext(), MessageKey(message.chatId, message.messageId, message.content.voice.url))

    /** A call record's tap calls the chat's user again, by video when the record was a video call. */
    open fun onCallClick(view: View, message: ChatMessage) {
        launch { SessionHolder.api.sendCard(view.context, navigationHost, imViewModel, chat, message.content.call.isVideo) }
    }

    /** The gift the chat's user asked for, sent to them once. */
    open fun onRequestGiftAgreeClick(request: Conversation.ChatCT_RequestGift) {
        val gift = UserSession.findGift(request.giftId) ?: return
        launch { SessionHolder.api.sendGift(requireContext(), navigationHost, gift, chat.user.userId, chatId, null, 1, null) }
    }

    /** The chat's images in a gallery, opened at the tapped one. */
    open fun onChatImageClick(context: Context, message: ChatMessage) {
        val images = messages.filter { it.type == Conversation.ChatMessageType.CMT_Image }
        val urls = images.map { it.content.image.run { url.ifEmpty { fullUrl.ifEmpty { thumbnailUrl } } } }
        navigationHost.navigate("gallery", mapOf("urls" to ArrayList(urls), "thumbnails" to ArrayList<String>(),
            "index" to images.indexOfFirst { it.messageId == message.messageId }, "fromUserDetail" to false, "userId" to 0))
    }

    open fun onMessageMenuItemClick(item: MenuItem, view: View, message: ChatMessage): Boolean {
        if (item.itemId == R.id.mlp_recall) {
            recall(message)
            return true
        }
        if (item.itemId != R.id.mlp_copy) return false
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("message", message.content.text.text))
        showResToast(R.string.message_copy_done)
        return true
    }

    /** A revoke message for one of the user's messages goes to the chat; once sent, the message shows as recalled. */
    private fun recall(message: ChatMessage) {
        val revoke = ChatMessage.newBuilder().setSendTime(System.currentTimeMillis() / 1000).setChatId(chatId)
            .setSenderId(message.senderId).setSource(SessionHolder.api.source).setReceiverId(chat.user.userId)
            .setReceiverType(Conversation.ChatReceiverType.CRT_User).setSenderType(Conversation.ChatSenderType.CST_User)
            .setType(Conversation.ChatMessageType.CMT_Revoke).setContent(Conversation.ChatMessageContent.newBuilder()
                .setRevoke(Conversation.ChatCT_Revoke.newBuilder().setMessageId(message.messageId)))
        val request = MessageBuilder<Conversation.ChatMessageSendRequest>()
            .setData(Conversation.ChatMessageSendRequest.newBuilder().setChatMessage(revoke).build())
            .setMessageType(packageTypeOf(Conversation.ChatMessageSendRequest::class.java).number).build()
        val done = SendRecallMessageJob(imViewModel, chat, message.messageId, message, RecallMessageAction(message), null)
        imViewModel.chatViewModel.sendMessage(chat, request, null, done as suspend () -> Unit)
    }
}
