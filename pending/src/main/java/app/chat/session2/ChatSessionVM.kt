/*
 * Holds the state of one chat screen, taken from the chat view model of the IM presenter. bind()
 * first fills chatInfo from the cache. It then follows the presenter's chat list, messages, latest
 * message and removed-chat-id streams, keeps only what belongs to chatId, and starts
 * reportEnterChat. The online, VIP, calling and friend flags are mapped from chatInfo. Background
 * actions wait until bind() has set imViewModel, so they can be called before binding.
 */
package app.chat.session2

import app.result.Result
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bridge.BridgeHolder
import app.chat.sender.ChatMessageSender
import app.im.client.ImChatPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.lib.meta.Failure

class ChatSessionVM : ViewModel() {
    internal var chatId: Long = 0
    val chatInfo = MutableLiveData<Conversation.Chat?>()
    val messageList = MutableLiveData<List<Conversation.ChatMessage>>()
    val unansweredQuestion = MutableLiveData<Conversation.ChatMessage?>()
    val newMessage = MutableLiveData<Conversation.ChatMessage?>()
    val removedFlag = MutableLiveData<Boolean?>()
    var imViewModel: ImChatPresenter? = null
    /**
     * Yields false when the chat or its user is null, and distinctUntilChanged stops the same
     * value from being sent twice in a row.
     */
    val isOnline: LiveData<Boolean> = chatInfo.map { it?.user?.online == true }.distinctUntilChanged()
    private val isVip: LiveData<Boolean> = chatInfo.map { it?.user?.isVip == true }.distinctUntilChanged()
    val isCalling: LiveData<Boolean> = chatInfo.map { it?.user?.isCalling == true }.distinctUntilChanged()
    val isFriend: LiveData<Boolean> = chatInfo.map { it?.user?.isFriend == true }.distinctUntilChanged()


    fun bind(owner: LifecycleOwner, chat: Conversation.Chat, imViewModel: ImChatPresenter) {
        chatId = chat.chatId
        this.imViewModel = imViewModel
        val cVM = imViewModel.getChatViewModel()
        // Gives observers a value before the live list emits; this is null when the chat is not in
        // the cache.
        this.chatInfo.value = cVM.cacheManager.chatList.firstOrNull { it.chatId == chatId }
        cVM.chatListLiveData.map {
            it?.firstOrNull { it.chatId == chatId }
        }.observe(owner) {
            this.chatInfo.value = it
        }
        cVM.getMessageLiveData(chatId).observe(owner) {
            this.messageList.value = it
            // Takes the first question in list order that came from the other side, has question
            // content and is not yet answered; it is null when no message matches.
            this.unansweredQuestion.value = it.firstOrNull {
                it.type == Conversation.ChatMessageType.CMT_Question &&
                        !it.isMe &&
                        it.hasContent() &&
                        it.content.hasQuestion() &&
                        !it.content.question.answered
            }
        }
        cVM.latestMessageLiveData.observe(owner) {
            // The latest-message stream is shared by all chats, so only messages whose chatId
            // matches are passed on.
            if (chatId == it?.chatId) {
                this.newMessage.value = it
            }
        }
        cVM.chatIdLiveData.observe(owner) {
            // When this chat's id is emitted, the session is marked as removed; other ids are
            // ignored.
            if (it != null && it == chatId) {
                this.removedFlag.value = true
            }
        }
        // A masterUserId above zero is used as is; otherwise the bridge's user id is used, and !!
        // throws if that id is null.
        val userId = if (chat.masterUserId > 0) {
            chat.masterUserId
        }
        else {
            BridgeHolder.bridge.getUserId()!!
        }
        viewModelScope.launch {
            reportEnterChat(cVM, userId)
        }
    }

    fun refreshChatDetail(chat: Conversation.Chat, onFailure: (suspend (Failure) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
             withImViewModelAsync {
                val cVM = it.getChatViewModel()
                // Picks the sender the same way as bind(): masterUserId if it is positive, else
                // the bridge's user id.
                cVM.refreshChatDetail(chatId = chat.chatId, senderId = chat.masterUserId.takeIf { o -> o > 0 } ?: BridgeHolder.bridge.getUserId()!!) {
                    if (it is Result.Success<Conversation.Chat>) {
                        // On success the fresh chat replaces chatInfo, which also updates every
                        // flag mapped from it; a failure is passed to onFailure only if one was
                        // given.
                        this@ChatSessionVM.chatInfo.value = it.data
                    }
                    it.onFailure {
                        onFailure?.invoke(it)
                    }
                }
            }
        }
    }
    fun sendImage(context: Context, path: String, onDone: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // With no chat info yet, nothing is sent and onDone is never called.
            val chatInfo = chatInfo.value ?: run {
                return@launch
            }
            withImViewModelAsync {
                ChatMessageSender.sendImageMessage(context, path, chatInfo, it, onComplete = {
                    onDone()
                })
            }
        }
    }
    /**
     * Does not wait: returns null without calling block if bind() has not run yet.
     */
    fun <T> runWithImViewModel(block: (ImChatPresenter) -> T): T? {
        return imViewModel?.let {
            block.invoke(it)
        }
    }
    suspend fun withImViewModel(block: suspend (ImChatPresenter) -> Unit) = withImViewModelAsync(block)
    // Waits until bind() has set the IM view model, polling every 50 ms.
    suspend fun withImViewModelAsync(block: suspend (ImChatPresenter) -> Unit) {
        // Reads the field again on each pass so that a value set later by bind() is seen; it keeps
        // waiting until the coroutine is cancelled.
        var imViewModel: ImChatPresenter? = imViewModel
        while (imViewModel == null) {
            delay(50)
            imViewModel = this.imViewModel
        }
        block(imViewModel)
    }
}
