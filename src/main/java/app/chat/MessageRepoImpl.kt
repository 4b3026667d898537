/*
 * Sits between callers and MessageService: each suspend query or write returns cancelledResult
 * until isReady() holds, then wraps the service call in a Result. Successful writes fan out to a
 * per-chat LiveData of message batches, to single-message LiveData, to registered listener lambdas
 * and to MessageObserver entries. onServiceReady stores messageService and builds a
 * MessageSyncDeque whose results go through the same fan-out, then starts a cold-start task when a
 * bridge user id exists. attach supplies chatRepo and userRepo. Listener sets are copied before
 * callbacks run, so a callback can add or remove listeners. destroy stops the deque and clears
 * chat LiveData and observers.
 */
package app.chat

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.message.util.cancelledResult
import app.message.util.collectSuspended
import app.message.util.dumpMessage
import app.message.util.getProviderValue
import app.message.util.requestSuspending
import app.message.util.sendAndCheckMessage
import app.message.util.showTip
import app.message.util.toErrorResult
import pb.Session
import app.bridge.BridgeHolder
import app.chat.model.MessageEvent
import app.chat.model.MessageKind
import app.chat.model.SendStatus
import app.chat.repository.ChatRepository
import app.chat.repository.MessageRepository
import app.chat.repository.UserRepository
import app.im.client.ConnectionCallback
import app.im.client.IMManager
import pub.fury.im.common.error.LoginStateFailure
import pub.fury.im.db.DBRecordNotFound
import app.db.coroutine.ImServiceManager
import app.db.model.LocalChange
import app.message.service.ChatService
import app.message.service.DeleteMessageInChatCoroutine
import app.message.service.MessageService
import app.message.service.findLastMessage
import app.message.service.findMessagesInChatByType
import app.message.service.queryHistoryMessages
import app.message.service.queryLatestMessages
import app.message.service.queryMessage
import app.message.service.queryRemoteReadMessages
import app.message.service.updateMessage
import app.message.service.userMessageRead
import app.message.service.UserService
import pub.fury.im.domain.entity.EMessage
import app.im.request.MessageRequests
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Log tag for this class's verbose and debug output, which is only written when the matching
 * DebugFlags switch is on.
 */
private const val Tag = "OKIM/MESSAGE2"

class MessageRepoImpl(private val dbContext: ImServiceManager) :
    DataModule.BaseDataModule(), MessageRepository {
    /**
     * chatRepo and userRepo are assigned in attach. markMessageRead and the deque's
     * onSyncingChanged read chatRepo, so attach has to run before either of them.
     */
    lateinit var chatRepo: ChatRepository
    lateinit var userRepo: UserRepository
    /**
     * Stays null before onServiceReady and after destroy. While it is null, the `?.launch` calls
     * in clearMessages and in the sync-complete step do nothing.
     */
    private var syncManager: MessageSyncDeque? = null
    /**
     * Assigned only in onServiceReady. Methods that read it check isReady() first.
     */
    lateinit var messageService: MessageService

    /**
     * A concurrent map used as a set, with the handler as the key and Unit as the value. Adding
     * the same lambda instance twice keeps one entry.
     */
    private var eventHandlers = ConcurrentHashMap<suspend (MsgSyncCompleteEvent) -> Unit, Unit>()

    fun addEventHandler(handler: suspend (MsgSyncCompleteEvent) -> Unit) {
        eventHandlers[handler] = Unit
    }

    /** Runs every event handler on a finished sync (MessageSyncCompleteCoroutine). */
    suspend fun dispatchSyncComplete(event: MsgSyncCompleteEvent) {
        // Loops over a snapshot of the keys, so a handler that registers another handler while
        // running does not change this pass.
        for (handler in HashSet(eventHandlers.keys)) {
            handler(event)
        }
    }

    /**
     * Holds one LiveData per chat id. It is created on first request and then reused, so observers
     * of a chat and the code that posts to it share one instance. The values are batches of
     * changed messages, not the whole chat.
     */
    private val chatMessageLiveData = LinkedHashMap<Long, MutableLiveData<List<EMessage>>>()
    private val messageLiveData = MutableLiveData<EMessage>()
    /**
     * Listeners here hear about new, sent and synced messages through notifyMessageListeners. The
     * change LiveData and listeners below hear about revoked, deleted and read messages through
     * dispatchMessageUpdate.
     */
    private val messageListeners = ConcurrentHashMap<(EMessage) -> Unit, Unit>()

    private val messageChangeLiveData = MutableLiveData<EMessage>()
    private val messageChangeListeners = ConcurrentHashMap<(EMessage) -> Unit, Unit>()

    override fun destroy() {
        super.destroy()
        // Stops the deque and drops the reference, so later launches on syncManager are skipped.
        syncManager?.stop()
        syncManager = null
        chatMessageLiveData.clear()
        synchronized(observerSet) {
            observerSet.clear()
        }
    }

    override suspend fun getMessagesInRange(
        startSeq: Long,
        endSeq: Long,
        size: Int
    ): Result<List<EMessage>> {
        // This guard avoids touching messageService before the service layer is ready. Callers get
        // a cancelled result instead of an exception.
        if (!isReady()) return cancelledResult()

        // collectSuspended runs the suspending query and yields the Result that is returned
        // unchanged.
        return collectSuspended {
            queryHistoryMessages(
                messageService,
                startSeq,
                endSeq,
                size
            )
        }
    }

    override suspend fun getMessagesByKind(
        chatId: Long,
        messageKind: MessageKind,
        count: Int
    ): Result<List<EMessage>> {
        if (!isReady()) return cancelledResult()

        val result = collectSuspended {
            findMessagesInChatByType(
                messageService,
                chatId,
                messageKind,
                count
            )
        }
        // A successful result is only inspected for logging. The list goes back to the caller
        // unchanged whether or not verbose logging is on.
        if (result is Result.Success) {
            val list = result.value
            if (DebugFlags.verbose) {
                // MessageToText turns each message into one dump line, so the log shows one
                // message per line.
                val messages = list.joinToString("\n", transform = MessageToText)
                Log.v(
                    Tag,
                    "find message by type: ${messageKind.name} in chat $chatId done. size:${list.size} \n$messages"
                )
            }
        }
        return result
    }

    override suspend fun getMessagesPage(
        startSeq: Long,
        limit: Int,
        messageKind: Int
    ): Result<List<EMessage>> {
        if (!isReady()) return cancelledResult()

        return collectSuspended {
            queryMessage(
                messageService,
                startSeq,
                limit,
                messageKind
            )
        }
    }

    override suspend fun getMessagesAfter(
        chatId: Long,
        messageId: Long,
        kind: Int
    ): Result<List<EMessage>> {
        if (!isReady()) return cancelledResult()

        return collectSuspended {
            queryLatestMessages(
                messageService,
                chatId,
                messageId,
                kind
            )
        }
    }

    suspend fun findMessageById(messageId: Long, chatId: Long): Result<EMessage> {
        if (!isReady()) return cancelledResult()

        // orNotFound turns a successful lookup that found no row into a DBRecordNotFound failure.
        return messageService.findMessageById(messageId, chatId).orNotFound(messageId)
    }

    override suspend fun getMessage(id: Long): Result<EMessage> {
        if (!isReady()) return cancelledResult()

        return messageService.findMessage(id).orNotFound(id)
    }

    /**
     * Failures pass through unchanged. A Success holding null becomes an error, so callers never
     * get a Success without a message. Example: getMessage(42) with no such row returns a failure
     * carrying "message not find. 42".
     */
    private fun Result<EMessage?>.orNotFound(id: Long): Result<EMessage> = when (this) {
        is Result.Failure -> Result.Failure(failure)
        is Result.Success -> value?.let { Result.Success(it) } ?: DBRecordNotFound("message not find. $id").toErrorResult()
    }

    override suspend fun revokeMessage(message: EMessage): Result<EMessage> {
        if (DebugFlags.verbose) {
            Log.v(Tag, "revoke message: $message")
        }

        // sendAndCheckMessage sends the revoke. On success, the message it returns, not the
        // argument, goes to change listeners and observers. The result is returned as is.
        val result = sendAndCheckMessage(message)
        if (result is Result.Success) {
            val revoked = result.value
            if (DebugFlags.verbose) {
                Log.v(Tag, "revoke message: ${dumpMessage(revoked)} done, notify obs")
            }
            dispatchMessageUpdate(revoked)
        }
        return result
    }

    override suspend fun deleteMessage(message: EMessage): Result<Unit> {
        if (DebugFlags.verbose) {
            Log.v(Tag, "delete message: $message")
        }

        if (!isReady()) return cancelledResult()

        // The service returns the deleted message, or null. A null success still ends as
        // Success(Unit), but no one is notified.
        val result = messageService.deleteMessage(message.id)
        if (result is Result.Success) {
            val deleted = result.value
            if (deleted != null) {
                if (DebugFlags.verbose) {
                    Log.v(Tag, "delete message: ${dumpMessage(message)} done, notify obs")
                }

                dispatchMessageUpdate(deleted)
                // The chat LiveData gets a one-element list holding the deleted message, after the
                // change listeners and observers have been called.
                getChatMessageLiveData(deleted.chatId).postValue(listOf(deleted))
            }
        }
        // Maps the service result to Unit and keeps any failure.
        return when (result) {
            is Result.Failure -> Result.Failure(result.failure)
            is Result.Success -> Result.Success(Unit)
        }
    }

    override suspend fun insertMessage(message: EMessage): Result<EMessage> {
        // prepareMessage writes the message through the service and returns a LocalChange. The
        // returned message carries change.value.primaryId through withIdAndUsers, so a caller that
        // passed an unsaved message gets back one with its stored id.
        val result: Result<EMessage> = when (val change = prepareMessage(message)) {
            is Result.Failure -> Result.Failure(change.failure)
            is Result.Success -> Result.Success(
                message.withIdAndUsers(change.value.primaryId, null, null)
            )
        }
        if (result is Result.Success) {
            val newDb = result.value
            // On success, the chat LiveData and the MessageObserver entries are notified, but the
            // messageListeners set is not.
            getChatMessageLiveData(newDb.chatId).postValue(listOf(newDb))

            if (DebugFlags.verbose) {
                Log.v(Tag, "notify message sent: $newDb")
            }
            notifyObservers(newDb)
        }
        return result
    }

    override suspend fun updateMessage(message: EMessage): Result<EMessage> {
        val result: Result<EMessage> = when (val change = prepareMessage(message)) {
            is Result.Failure -> Result.Failure(change.failure)
            is Result.Success -> {
                // A LocalChange.Ignore result skips all notifications but still returns Success
                // with the primary id.
                if (change.value !is LocalChange.Ignore) {
                    notifyMessageListeners(message)
                    // The open chat's list hears of its own sent and changed messages too (the sync posts the received).
                    getChatMessageLiveData(message.chatId).postValue(listOf(message.withIdAndUsers(change.value.primaryId, null, null)))
                }
                Result.Success(message.withIdAndUsers(change.value.primaryId, null, null))
            }
        }
        return result
    }

    /**
     * Uses the same fan-out as insertMessage, but with the message returned by updateSendStateFailed.
     */
    suspend fun updateMessageSendFailed(message: EMessage): Result<EMessage> {
        // Here the stored state comes from updateSendStateFailed instead of prepareMessage. The
        // message it returns is posted to its chat and passed to the observers.
        if (!isReady()) return cancelledResult()

        val result = messageService.updateSendStateFailed(message)
        if (result is Result.Success) {
            val failed = result.value
            getChatMessageLiveData(failed.chatId).postValue(listOf(failed))
            if (DebugFlags.verbose) {
                Log.v(Tag, "notify message send failed: $failed")
            }
            notifyObservers(failed)
        }
        return result
    }

    suspend fun findLastMessage(content: Long): Result<EMessage?> {
        if (!isReady()) return cancelledResult()

        // Inside the lambda, the call with two arguments resolves to the imported top-level
        // findLastMessage, not to this one-argument member.
        return collectSuspended { findLastMessage(messageService, content) }
    }

    /** A message stored again with the state it has now (e.g. sent after a failure). */
    override suspend fun resendMessage(message: EMessage): Result<EMessage> = insertMessage(message)

    /** A message whose send failed: stored with the failed state. */
    override suspend fun recallMessage(message: EMessage): Result<EMessage> =
        if (message.id > 0) updateMessageSendFailed(message) else insertMessage(message.copy(sendState = SendStatus.FAILED))

    /** The current user read a chat up to a message: its messages from the peer are marked read. */
    override suspend fun markMessageRead(chatId: Long, messageId: Long): Result<EMessage> {
        // The return value is the message found by findMessageById. If the lookup fails, that
        // failure is returned and no read is recorded.
        if (!isReady()) return cancelledResult()
        val message = findMessageById(messageId, chatId)
        if (message is Result.Success) {
            // The read is recorded under the sender of the found message. If recording fails, its
            // failure replaces the found message as the result.
            val read = collectSuspended { userMessageRead(messageService, chatId, message.value.sender.id, messageId) }
            if (read is Result.Failure) return Result.Failure(read.failure)
            (chatRepo as? ChatRepoImpl)?.clearUnread(chatId)
        }
        return message
    }

    override fun clearMessages(chatId: Long) {
        // The delete runs on the sync deque and this method returns at once. The outcome is only
        // logged, and no LiveData or listener is told about it.
        syncManager?.launch {
            if (!isReady()) return@launch

            val result = collectSuspended {
                // Builds the delete coroutine object and invokes it right away with ().
                DeleteMessageInChatCoroutine(
                    messageService,
                    chatId
                )()
            }
            // On success, the value is the number of deleted messages, used only in the debug log.
            if (result is Result.Success) {
                val count = result.value
                if (DebugFlags.debug) {
                    Log.d(Tag, "delete $count messages in chat: $chatId done")
                }
            }
            if (result is Result.Failure) {
                if (DebugFlags.debug) {
                    Log.d(Tag, "delete all messages in chat: $chatId failed. ${result.failure.message}")
                }
            }
        }
    }

    override fun onServiceReady(
        userService: UserService,
        chatService: ChatService,
        messageService: MessageService
    ) {
        super.onServiceReady(userService, chatService, messageService)

        // Assigned before the deque is built, because the cold-start task and the sync callbacks
        // read it.
        this.messageService = messageService

        val deque = MessageSyncDeque(userService, chatService, messageService).apply {
            // The keys of event.pool are sorted with MessageDateComparator, and listeners and
            // observers get them in that order. Each chat's LiveData then gets one post with its
            // group. Example: messages from chats 5, 5 and 9 give two posts, a two-message list to
            // chat 5 and a one-message list to chat 9, each in sorted order.
            onResult = { event ->
                val messages = event.pool.keys.sortedWith(MessageDateComparator())
                for (message in messages) {
                    notifyMessageListeners(message)
                    notifyObservers(message)
                }
                messages.groupBy { it.chatId }.forEach { (chatId, list) ->
                    getChatMessageLiveData(chatId).postValue(list)
                }

                this@MessageRepoImpl.syncManager?.launch {
                    // After the fan-out, the finished sync is handed to
                    // MessageSyncCompleteCoroutine in a new coroutine on the deque. It runs only
                    // while syncManager is set.
                    MessageSyncCompleteCoroutine(this@MessageRepoImpl, event)()
                }
            }

            // Packets the deque receives are routed to onMessageEvent.
            packetHandler = { event ->
                onMessageEvent(event)
            }

            // The chat cache is cleared only when the flag becomes true. A false value does
            // nothing.
            onSyncingChanged = {
                if (it) chatRepo.clearChatCache()
            }

            // Registers the deque as a listener on the default connection callback.
            ConnectionCallback.DEFAULT.addListener(this)
        }
        // The deque is published to syncManager only after every callback is set.
        syncManager = deque

        // The cold-start task runs only when a bridge exists and reports a user id. Otherwise no
        // cold start is launched.
        BridgeHolder.bridge?.userId?.let {
            deque.launch {
                ColdStartTaskCoroutine(
                    this@MessageRepoImpl,
                    it, deque
                )()
            }
        }
    }

    /**
     * A plain set. notifyObservers and destroy lock on the set itself when they touch it.
     */
    private val observerSet = mutableSetOf<MessageObserver>()

    /**
     * getOrPut runs under the map's lock, so two threads asking for the same chat get the same
     * LiveData.
     */
    fun getChatMessageLiveData(chatId: Long): MutableLiveData<List<EMessage>> =
        synchronized(chatMessageLiveData) {
            chatMessageLiveData.getOrPut(chatId) {
                MutableLiveData()
            }
        }

    fun notifyMessageListeners(message: EMessage) {
        // postValue hands the value to the main thread. Several posts before that dispatch may
        // reach LiveData observers only as the last one, while the listener lambdas below are
        // called once per message.
        messageLiveData.postValue(message)
        // Takes the snapshot under the lock and calls the listeners outside it, so a listener that
        // removes itself does not deadlock or break the iteration.
        val listeners = synchronized(messageListeners) {
            HashSet(messageListeners.keys)
        }
        listeners.forEach {
            it(message)
        }
    }

    /**
     * ByPrimaryId fires when its key equals message.id. ByMessageId and BySeq compare their key
     * with message.chatId, and fire only when the message's messageId or seq is 0. Example: a
     * BySeq with key 7 fires for a chat-7 message with seq 0, but not for one with seq 12.
     */
    fun notifyObservers(message: EMessage) {
        val hashSet = synchronized(observerSet) {
            HashSet(observerSet)
        }
        hashSet.forEach {
            when (it) {
                is MessageObserver.ByPrimaryId -> {
                    if (it.key == message.id) {
                        it.callback.invoke(MessageObserver.ObserveContext(it, message))
                    }
                }
                is MessageObserver.ByMessageId -> {
                    if (it.key == message.chatId && 0L == message.messageId) {
                        it.callback.invoke(MessageObserver.ObserveContext(it, message))
                    }
                }
                is MessageObserver.BySeq -> {
                    if (it.key == message.chatId && 0L == message.seq) {
                        it.callback.invoke(MessageObserver.ObserveContext(it, message))
                    }
                }
            }
        }
    }

    override fun attach(dataLayer: DataLayer) {
        super.attach(dataLayer)

        chatRepo = dataLayer.chatRepository
        userRepo = dataLayer.userRepository
    }

    /**
     * Order of delivery: first the change LiveData, then a snapshot of the change listeners, then
     * the MessageObserver entries.
     */
    fun dispatchMessageUpdate(message: EMessage) {
        messageChangeLiveData.postValue(message)

        val listeners = synchronized(messageChangeListeners) {
            HashSet(messageChangeListeners.keys)
        }
        listeners.forEach { l ->
            l(message)
        }

        notifyObservers(message)
    }

    /**
     * Listeners are keyed by lambda identity. removeMessageListener has to get the same instance,
     * because an equal-looking new lambda will not match.
     */
    fun addMessageListener(listener: (EMessage) -> Unit) {
        synchronized(messageListeners) {
            messageListeners[listener] = Unit
        }
    }

    suspend fun onMessageEvent(event: MsgEvent): Result<Unit> {
        if (DebugFlags.verbose) {
            Log.v(Tag, "handle packet event: ${event.event.type}")
        }

        // Only SetReadContent does real work. RedPacketContent shows a tip with the packet's num,
        // and every other content type succeeds without doing anything.
        return event.event.let {
            when (val msg = it.content) {
                is MessageEvent.MessageContent.SetReadContent -> onRemoteUserReadMessage(
                    it.chatId,
                    it.messageId
                )
                is MessageEvent.MessageContent.RedPacketContent -> {
                    showTip("TODO:RedPacket:${msg.num}")

                    Result.Success(Unit)
                }
                else -> Result.Success(Unit)
            }
        }
    }

    fun removeMessageListener(listener: (EMessage) -> Unit) {
        synchronized(messageListeners) {
            messageListeners.remove(listener)
        }
    }

    /**
     * insertMessage and updateMessage both write through here. Each returns a LocalChange carrying
     * the row's primaryId.
     */
    private suspend fun prepareMessage(message: EMessage): Result<LocalChange> {
        if (!isReady()) return cancelledResult()

        return collectSuspended {
            updateMessage(
                messageService,
                message
            )
        }
    }

    override suspend fun updateCallStatus(
        message: EMessage,
        status: Session.Chat2CallStatus,
        reason: String
    ): Result<EMessage> {

        // The request content is the call response built by CallResponseBuilder from the message's
        // chat id and message id, plus the given reason and status.
        val msg = MessageRequests.sendMessageRequest(
            message,
            MessageContentConverter.instance.convertWith(
                CallResponseBuilder(
                    message,
                    reason,
                    status
                )
            )
        )

        val response = IMManager.DEFAULT.getInstance().requestSuspending<Session.Chat2MessageSendResponse>(msg)
        if (response is Result.Success) {
            val chatId = response.value.chatId
        }
        // On success, the call content is decoded, its status is replaced, and it is re-encoded
        // into a copy of the message. The copy is returned without being stored or broadcast.
        return when (response) {
            is Result.Failure -> Result.Failure(response.failure)
            is Result.Success -> {
                val builder = message.decodeContent().call.toBuilder()
                builder.status = status
                val newCall = builder.build()
                val messageContent = MessageContentConverter.instance.convert(newCall).toByteArray()

                val updated = message.copy(contentData = messageContent)
                // localState from the original is assigned onto the copy after copy().
                updated.localState = message.localState
                Result.Success(updated)
            }
        }
    }

    /**
     * Handles a peer's read receipt. It records the read for the current user's id, then uses the
     * returned count to query the messages that became read, and broadcasts them as updates.
     */
    private suspend fun onRemoteUserReadMessage(chatId: Long, messageId: Long): Result<Unit> {
        if (DebugFlags.verbose) {
            Log.v(Tag, "on remote user in chat $chatId read to message $messageId")
        }
        if (!isReady()) return cancelledResult()

        // Returns a LoginStateFailure when no user id is available.
        val userId = getProviderValue() ?: return LoginStateFailure("userId invalid").toErrorResult()
        if (DebugFlags.debug) {
            Log.d("OKIM/MS", "user read message $messageId in chat $chatId with $userId")
        }
        val userOverReadId =
            collectSuspended { userMessageRead(messageService, chatId, userId, messageId) }

        val readMessages: Result<List<EMessage>> = when (userOverReadId) {
            is Result.Failure -> Result.Failure(userOverReadId.failure)
            is Result.Success -> {
                val readCount = userOverReadId.value
                // The user id and readiness are checked again because either can change while
                // userMessageRead suspends.
                val currentUserId = getProviderValue()
                when {
                    currentUserId == null -> LoginStateFailure("userId invalid").toErrorResult()
                    !isReady() -> cancelledResult()
                    else -> collectSuspended {
                        queryRemoteReadMessages(
                            messageService,
                            chatId,
                            messageId,
                            currentUserId,
                            readCount
                        )
                    }
                }
            }
        }

        return when (readMessages) {
            is Result.Failure -> Result.Failure(readMessages.failure)
            is Result.Success -> {
                val messages = readMessages.value
                // Each read message goes to the change listeners and observers first. The chat
                // LiveData posts follow, one per chat.
                for (message in messages) {
                    dispatchMessageUpdate(message)
                }

                messages.groupBy { p -> p.chatId }
                    .forEach { (updateId, data) ->
                        val messageLiveData = getChatMessageLiveData(updateId)
                        messageLiveData.postValue(data)
                    }
                Result.Success(Unit)
            }
        }
    }
}
