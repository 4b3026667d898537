package app.session.chat

import app.result.Result
import android.util.Log
import app.bridge.BridgeHolder
import app.debug.DebugFlags
import com.garrerix.android.R
import app.im.client.MessageBuilder
import app.im.client.NotificationConfig
import app.im.request.DataRequest
import app.im.request.Response
import kotlinx.coroutines.launch
import app.message.util.packageTypeOf
import app.message.util.showResToast
import app.message.util.showTip
import app.message.util.toErrorResult
import app.home.badge.BaseSessionVM
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import kotlin.concurrent.write
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import pb.Conversation
import pb.Conversation.Chat
import pb.Conversation.ChatDetailRequest
import pb.Conversation.ChatDetailResponse
import pb.Conversation.ChatEnterRequest
import pb.Conversation.ChatListRequest
import pb.Conversation.ChatListResponse
import pb.Conversation.ChatMessage
import pb.Conversation.ChatMessageFetchType
import pb.Conversation.ChatMessageListRequest
import pb.Conversation.ChatMessageListResponse
import pb.Conversation.ChatMessageSendRequest
import pb.Conversation.ChatMessageSendResponse
import pb.Default.HeartBeatResponse
import pub.fury.im.common.error.TcpReqFailure
import pub.fury.im.imsdk.impl.ChatInvalidFailure
import pub.fury.lib.meta.Failure

private const val TAG = "IMVM/C"

class ChatViewModel : BaseSessionVM() {

    @JvmField
    val cacheManager = ChatCache()

    @JvmField
    val messageLiveDataByChatId = androidx.collection.ArrayMap<Long, MutableLiveData<List<ChatMessage>>>()

    val latestMessageLiveData = MutableLiveData<ChatMessage?>()

    // 回调监听器，使用可空类型表示可选
    var messageChangeListener: ((Long, List<ChatMessage>) -> Unit)? = null
    var chatChangeListener: ((ChatMessage) -> Unit)? = null


    @JvmField
    val chatListLiveData = MutableLiveData<List<Chat>>()

    val chatIdLiveData = MutableLiveData<Long>()

    val toastLiveData = MutableLiveData<String?>()

    val heartBeatLiveData = MutableLiveData<HeartBeatResponse?>()

    init {
        // Sums unreadTotal over the cached chat list, for example chats with 2 and 3 unread give
        // 5.
        Transformations.map(chatListLiveData) {
            cacheManager.chatList.fold(0) { acc, chat -> acc + chat.unreadTotal.toInt() }
        }
    }

    /**
     * Creates one live data per chat on first use and keeps it, so later calls return the same
     * instance.
     */
    fun getMessageLiveData(chatId: Long): MutableLiveData<List<ChatMessage>> {
        val liveData = messageLiveDataByChatId[chatId]
        if (liveData != null) {
            return liveData
        }
        val newlLiveData = MutableLiveData<List<ChatMessage>>()
        messageLiveDataByChatId[chatId] = newlLiveData
        return newlLiveData
    }

    fun removeChat(chatId: Long) {
        cacheManager.getStore().remove(chatId)
        // The list is re-sorted only when the pool actually held this chat.
        if (cacheManager.chatPool.remove(chatId) != null) {
            cacheManager.chatList = cacheManager.sortChats()
        }
        updateChatList()
        getMessageLiveData(chatId).postValue(cacheManager.sortMessages(cacheManager.getMessageMap(chatId)))

        runNonCancellable(Dispatchers.IO) { removeChatFromStorage(chatId) }
    }

    /**
     * 主动调用更新对话列表
     */
    fun loadChatList(onResult: ((Failure?) -> Unit)?) {
        // With notifications enabled, chats are loaded as a diff. Otherwise the first 50 chats are
        // loaded from offset 0.
        if (NotificationConfig.enabled) {
            val collector = LoadChatListDiffCollector(this, true, onResult, null)
            launchTask(collector)
        } else {
            val collector = LoadChatListPagingCollector(
                this,
                0,
                50,
                onResult,
                null
            )
            launchTask(collector)
        }
    }

    /**
     * 请求对话列表并更新缓存
     */
    suspend fun loadChatListRequest(req: DataRequest<ChatListRequest>, onResult: ((Failure?) -> Unit)?) {
        val chatListRequest = req.data
        Log.d(
            TAG,
            "chat list request ${req.requestId} current state:${chatListRequest?.reference} offset:${chatListRequest?.offset} limit:${chatListRequest?.limit}"
        )
        var offset = chatListRequest?.offset ?: 0L
        var limit = chatListRequest?.limit ?: 0L
        // The page end in the list, for example offset 0 and limit 50 give 50. updateChatList uses
        // it so the paged list shows every chat through this page. A request with no data gives 0.
        val dataSize = offset + limit
        val result = request(req)
        // On error, onResult receives the failure. On success it receives null, even when the
        // returned list is empty.
        if (result is Result.Failure) {
            onResult?.invoke(result.failure)
        }
        if (result is Result.Success) {
            val resp = result.value.data as ChatListResponse
            val chatList = resp.chatListList
            println("ChatCacheManager updateChatList size=${chatList?.size ?: 0}")
            if (!chatList.isNullOrEmpty()) {
                for (chat in chatList) {
                    // Chats are keyed by chatId, so a chat returned again replaces the pooled
                    // copy.
                    cacheManager.chatPool[chat.chatId] = chat
                }
                cacheManager.chatList = cacheManager.sortChats()
            }
            Log.i(TAG, "loading chat list finished. chat list size = ${chatList.size} ")

            if (chatList.isNotEmpty()) {
                Log.i(TAG, "notify chat list change")
                val addedChatList = cacheManager.sliceChats(offset.toInt(), limit.toInt())
                updateChatList(dataSize.toInt())
                if (NotificationConfig.enabled) {
                    runNonCancellable(Dispatchers.IO) { suspendCoroutineUninterceptedOrReturn<Any?> { ChatListSyncTask(addedChatList, null).invoke(it) } }
                }

                runNonCancellable(Dispatchers.IO, PullMessagesCollector(this, addedChatList, null))
            }
            onResult?.invoke(null)
        }
    }

    fun replaceMessage(chatId: Long, messageId: Long, newMessage: ChatMessage) = updateMessage(chatId, messageId, newMessage)

    /**
     * 更新单条消息内容
     */
    fun updateMessage(chatId: Long, messageId: Long, newMessage: ChatMessage) {
        // Replaces the message with the same id. The chat is then re-sorted, written to disk,
        // published, and passed to the listener, in that order.
        cacheManager.getMessageMap(chatId)[messageId] = newMessage

        val messages = cacheManager.sortMessages(cacheManager.getMessageMap(chatId))

        notifyMessageListChanged(chatId, messages)

        getMessageLiveData(chatId).setValue(messages)

        launch(viewModelScope, Dispatchers.Main) {
            messageChangeListener?.invoke(chatId, messages)
        }
    }

    /**
     * 进入对话，成功时返回 Unit
     */
    suspend fun enterChat(chatId: Long, senderId: Long): Result<Unit> {
        val req = ChatEnterRequest.newBuilder().apply {
            this.chatId = chatId
            this.senderId = senderId
        }.build()
        val ordinaryReq = MessageBuilder<ChatEnterRequest>().apply {
            data = req
            messageType = packageTypeOf(ChatEnterRequest::class.java).number
        }.build()
        val result = request(ordinaryReq)
        return when (result) {
            is Result.Failure -> result as Result<Unit>
            is Result.Success -> Result.Success(Unit)
        }
    }

    /**
     * 本地缓存有消息时加载新消息，没消息的话请求服务器
     */
    fun loadMessages(
        chatId: Long,
        withUserId: Long,
        inChat: Boolean,
        onFailure: (suspend (Exception?) -> Unit)?
    ): Job {
        // A chat with cached messages fetches only what comes after them. An empty cache fetches
        // the latest page from the server.
        return if (cacheManager.sortMessages(cacheManager.getMessageMap(chatId)).isNotEmpty()) {
            loadNewMessageList(
                chatId = chatId,
                withUserId = withUserId,
                inChat = inChat,
                onFailure = onFailure
            )
        } else {
            loadMessagesRequest(
                chatId = chatId,
                withUserId = withUserId,
                inChat = inChat,
                fetchType = ChatMessageFetchType.CMFT_Latest,
                lastMessageId = 0,
                onFailure = onFailure
            )
        }
    }

    /**
     * 从服务端拉取聊天消息
     */
    fun loadMessagesRequest(
        chatId: Long,
        withUserId: Long,
        inChat: Boolean = false,
        fetchType: ChatMessageFetchType,
        lastMessageId: Long,
        onFailure: (suspend (Exception?) -> Unit)? = null,
        onSuccess: (suspend (ChatMessageListResponse) -> Unit)? = null
    ): Job {
        return launchTask {
            val req = ChatMessageListRequest.newBuilder().apply {
                this.lastMessageId = lastMessageId
                this.type = fetchType
                this.withUserId = withUserId
                this.inChat = inChat
                this.chatId = chatId
            }

            val ordinaryReq = MessageBuilder<ChatMessageListRequest>().apply {
                data = req.build()
                messageType = packageTypeOf(ChatMessageListRequest::class.java).number
            }.build()

            Log.i(TAG, "ChatMessageListRequest:" + ordinaryReq)

            if (DebugFlags.verbose) {
                Log.i(
                    TAG, "["
                        + chatId
                        + "] start load message list"
                )
            }

            val result = request(ordinaryReq)
            if (result is Result.Success) {
                val resp = result.value.data as ChatMessageListResponse
                Log.i(
                    TAG,
                    "loading message list finished. message list size = " + resp.chatMessageListCount
                )

                val messages = resp.chatMessageListList
                if (messages != null) {
                    val messageMap = cacheManager.getMessageMap(chatId)
                    for (message in messages) {
                        // Keyed by messageId, so a message fetched again replaces its cached copy
                        // instead of being duplicated.
                        messageMap[message.messageId] = message
                    }
                    cacheManager.getStore().put(chatId, messageMap)
                }
                // Listeners and disk storage are notified only when the page had messages. An
                // empty page still reaches onSuccess, which ends paging in loadNewMessageList.
                if (!messages.isNullOrEmpty()) {
                    Log.i(TAG, "notify message list change")
                    val cachedMessages = cacheManager.getMessages(chatId)
                    getMessageLiveData(chatId).postValue(cachedMessages)
                    messageChangeListener?.invoke(chatId, cachedMessages)
                    notifyMessageListChanged(chatId, cachedMessages)
                }
                onSuccess?.invoke(resp)
                onFailure?.invoke(null)
            }

            if (result is Result.Failure) {
                onFailure?.invoke(null)
            }
        }
    }

    /**
     * 从缓存中最后一条消息之后拉取新消息，有新消息时继续拉取
     */
    fun loadNewMessageList(
        chatId: Long,
        withUserId: Long,
        inChat: Boolean = false,
        onFailure: (suspend (Exception?) -> Unit)? = null
    ): Job {
        return launchTask {
            val lastMessageId = cacheManager.getLastMessageId(chatId)
            Log.i(TAG, "loadNewMessageList lastMessageId=$lastMessageId")
            // The cache is filled before onSuccess runs, so the next round starts after the
            // messages just received. Paging continues until the server returns an empty page.
            // Recursive rounds pass no onFailure, so only the first round reports failure.
            loadMessagesRequest(
                chatId,
                withUserId,
                inChat,
                ChatMessageFetchType.CMFT_Next,
                lastMessageId,
                onFailure,
                onSuccess = { resp ->
                    if (resp.chatMessageListCount > 0) {
                        Log.i(
                            TAG,
                            "loadNewMessageList resp.chatMessageListCount=${resp.chatMessageListCount}"
                        )
                        loadNewMessageList(chatId, withUserId, inChat)
                    } else {
                        Log.i(TAG, "message list empty, load new message finish")
                    }
                }
            )
        }
    }

    /**
     *  发送消息
     */
    fun sendMessage(
        chat: Chat,
        request: DataRequest<ChatMessageSendRequest>,
        onFailure: (suspend (Failure) -> Unit)?,
        onFinish: (suspend () -> Unit)?
    ) {
        launchTask { sendMessage(chat.chatId, chat.user.userId, request, onFailure, onFinish) }
    }

    /**
     * 客户端发消息给服务端，服务端返回
     */
    suspend fun sendMessageAsync(
        chatId: Long,
        myUserId: Long,
        senderReq: DataRequest<ChatMessageSendRequest>
    ): Result<Response<ChatMessageSendResponse>> {
        // Read before the request so it can be compared with the last id after the send completes.
        val lastMessageId = cacheManager.getLastMessageId(chatId)
        val result = request(senderReq)
        if (result is Result.Failure) {
            val error = result.failure
            Log.e(TAG, "sendMessage failed: ${error.message}")
            if (error is TcpReqFailure) {
                when (error.code) {
                    // Only these two codes show a toast. Other failures are only logged, and the
                    // result is returned unchanged.
                    60302L -> {
                        //用户已被禁言,无法发送消息
                        showResToast(R.string.send_message_muted)
                    }
                    60303L -> {
                        //发言太快
                        showResToast(R.string.send_message_too_quick)
                    }
                }
            }
        }
        if (result is Result.Success) {
            val resp = result.value
            if (resp.isSuccess) {
                val newLastMessageId = cacheManager.getLastMessageId(chatId)
                // When the last cached id is unchanged after a successful send, the sent message
                // never reached the cache, so this pulls with CMFT_Next from the old last id to
                // fetch it.
                if (lastMessageId == newLastMessageId) {
                    //消息未处理，尝试重新拉取最新消息内容
                    loadNewMessageList(chatId, myUserId, true)
                }
            } else {
                // A reply that is not successful shows the server's message as a tip.
                showTip(resp.message)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return result as Result<Response<ChatMessageSendResponse>>
    }

    /**
     * 返回该对话中带有图片地址的图片消息
     */
    fun findImageMessagesNeedingFix(message: ChatMessage): List<ChatMessage> {
        val chatMessages = cacheManager.getMessages(message.chatId)
        return chatMessages.filter {
            // Keeps image messages that have at least one non-empty url, fullUrl or thumbnailUrl.
            it.hasContent() && it.type == Conversation.ChatMessageType.CMT_Image
                    && it.content.hasImage() && (!it.content.image.url.isNullOrEmpty()
                    || !it.content.image.fullUrl.isNullOrEmpty()
                    || !it.content.image.thumbnailUrl.isNullOrEmpty())
        }
    }

    fun refreshChatDetail(chatId: Long, senderId: Long, onResult: (suspend (Result<Chat>) -> Unit)?) {
        launchTask {
            if (DebugFlags.verbose) {
                Log.i(TAG, "[$chatId] chat detail refresh begin")
            }
            val req = ChatDetailRequest.newBuilder().apply {
                this.senderId = senderId
                this.chatId = chatId
            }.build()
            val ordinaryReq = MessageBuilder<ChatDetailRequest>().apply {
                data = req
                messageType = packageTypeOf(ChatDetailRequest::class.java).number
            }.build()
            val result = this@ChatViewModel.request(ordinaryReq)
            if (result is Result.Failure) {
                val error = result.failure
                Log.e(
                    TAG,
                    "refresh chat detail failed: ${error.message}"
                )
                // Only code 60102 removes the chat locally and reports ChatInvalidFailure. Other
                // errors, and a success without chat info, never call onResult.
                if (error is TcpReqFailure
                    && error.code == 60102L
                ) {
                    removeChat(chatId)
                    onResult?.invoke(ChatInvalidFailure().toErrorResult())
                }
            }
            if (result is Result.Success) {
                val resp = result.value.data as ChatDetailResponse?
                if (resp != null && resp.hasChatInfo()) {
                    val chatInfo = resp.chatInfo
                    cacheManager.updateChat(chatInfo)
                    updateChatList()
                    if (DebugFlags.verbose) {
                        Log.i(TAG, "[$chatId] chat detail refresh unread=${resp.chatInfo.unreadTotal}")
                    }
                    onResult?.invoke(Result.Success(resp.chatInfo))
                }
            }
        }


    }

    fun notifyMessageListChanged(chatId: Long, messageList: List<ChatMessage>) {
        runNonCancellable(Dispatchers.IO) {
            val myId = BridgeHolder.bridge.userId
            if (myId != null) {
                // The id list and every message body are written under one write lock, so other
                // holders of the lock never see ids whose bytes are not yet stored.
                ChatStorage.chatLock.write {
                    // Copies the list before the write, because this block runs later on another
                    // dispatcher.
                    val messages = ArrayList(messageList)
                    Log.d("OKIM", "update message list in storage")
                    val mmkv = ChatStorage.getMmkv("${myId}_$chatId")
                    val messageIds = messages.map { it.messageId }
                    ChatStorage.removeStaleMessages(mmkv, chatId, messageIds)
                    // Ids are stored comma-joined in message order, for example messages 5, 7 and
                    // 9 give "5,7,9". Each body is stored under "message_<chatId>_<messageId>".
                    mmkv.putString("MESSAGE_IDS_$chatId", messageIds.joinToString(","))
                    for (message in messages) {
                        mmkv.putBytes("message_${message.chatId}_${message.messageId}", message.toByteArray())
                    }
                }
            }
        }
    }

    /**
     * 主动更新对话列表
     * num<0 时沿用当前列表大小，没有列表时取 50
     */
    fun updateChatList(num: Int = 0) {
        // With notifications enabled, the whole sorted list is published and num is ignored.
        if (NotificationConfig.enabled) {
            chatListLiveData.setValue(cacheManager.chatList)
        } else {
            var targetChatCount = num
            // Only a negative num reuses the current list size, or 50 when no list has been
            // published. Zero or a positive num is used as given.
            if (targetChatCount < 0) {
                targetChatCount = chatListLiveData.value?.size ?: 50
            }
            chatListLiveData.setValue(cacheManager.sliceChats(0, targetChatCount))
        }
    }

    // The names the IM presenter and the pages call
    /** A message pushed by the server: the listener of chat changes hears it. */
    suspend fun onPushMessage(message: ChatMessage) {
        chatChangeListener?.invoke(message)
    }

    fun refreshChatInfo(chatId: Long, senderId: Long, onResult: (suspend (Result<Chat>) -> Unit)?) =
        refreshChatDetail(chatId, senderId, onResult)
}
