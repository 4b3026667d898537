/*
 * Pulls pending chat packets from the IM server one sync task at a time, turns them into local
 * message and event changes, and acknowledges them once they are stored. Tasks arrive from login,
 * server pushes, heartbeats and pings, wait in a deque, and run only after enable(), with at most
 * one in flight, tracked by currentTask. A running task fetches a packet list, resolves the chats
 * the packets belong to (local first, then the server), applies each packet, and on full success
 * acks the packet ids and reports through onResult. stop() cancels the coroutine scope and drops
 * all queued work, and cold-start messages use the same packet-applying path without the queue.
 */
package app.chat

import app.result.Result
import android.util.Log
import app.im.AppContainer
import app.bridge.BridgeHolder
import app.chat.MessageSyncTask.SyncScene
import app.chat.model.MessageEvent
import app.chat.model.MessageEvent.EventType
import app.chat.model.MessageEvent.MessageContent
import app.chat.model.SendStatus
import app.db.model.LocalChange
import app.debug.DebugFlags
import app.im.client.ConnectionCallback
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.im.client.Threads
import app.im.client.Channel.ConnectionState
import app.im.request.Response
import app.message.service.ChatService
import app.message.service.MessageService
import app.message.service.UserService
import app.message.util.cancelledResult
import app.message.service.updateMessage
import app.message.util.collectSuspended
import app.message.util.dumpChat
import app.message.util.dumpMessage
import app.message.util.dumpUser
import app.message.util.loadPbMessage
import app.message.util.packageTypeOf
import app.message.util.pbToEntityMessage
import app.message.util.requestSuspending
import app.message.util.toEntityUser
import app.message.util.toErrorResult
import com.google.protobuf.MessageLite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.Default
import pb.Session
import pub.fury.im.db.MessageListUpdateFailure
import pub.fury.im.db.table.TUser
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser
import pub.fury.lib.meta.Failure
import java.util.ArrayDeque
import java.util.Deque
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

private const val TAG = "OKIM/MSD"

/**
 * The message lambda is only evaluated when the verbose flag is on, so costly string building is
 * skipped otherwise, and a null result logs nothing; the next three helpers do the same for their
 * own levels.
 */
private inline fun cverbose(message: () -> Any?) {
    if (DebugFlags.verbose) {
        message()?.let { Log.v(TAG, it.toString()) }
    }
}

private inline fun cdebug(message: () -> Any?) {
    if (DebugFlags.debug) {
        message()?.let { Log.d(TAG, it.toString()) }
    }
}

private inline fun cinfo(message: () -> Any?) {
    if (DebugFlags.info) {
        message()?.let { Log.i(TAG, it.toString()) }
    }
}

private inline fun cwarn(message: () -> Any?) {
    if (DebugFlags.warn) {
        message()?.let { Log.w(TAG, it.toString()) }
    }
}

class MessageSyncDeque(userService: UserService,private val chatService: ChatService,private val messageService: MessageService) :
    ConnectionCallback, CoroutineScope by CoroutineScope(Threads.rawDispatcher) {

    /**
     * Called with the scene and the applied changes after a queued task's packets are all applied
     * and acked, and after a successful cold-start sync.
     */
    var onResult: ((MsgSyncCompleteEvent) -> Unit)? = null

    /**
     * Applies a single server event (read marker, red packet and so on); when it is unset, events
     * get cancelledResult() instead.
     */
    var packetHandler: (suspend (MsgEvent) -> Result<Unit>)? = null

    var onSyncingChanged: ((Boolean) -> Unit)? = null

    /**
     * Non-null while a task is between executeTask and onTaskFinished; runNextTask refuses to
     * start another task while it is set.
     */
    private val currentTask = AtomicReference<MessageSyncTask?>(null)

    /**
     * Guarded by synchronizing on itself everywhere except stop().
     */
    private val taskQueue: Deque<MessageSyncTask> = ArrayDeque()

    /**
     * Gates runNextTask: tasks can be queued before enable(), but none start until running is
     * true.
     */
    private val running = AtomicBoolean(false)

    init {
        // Queued while running is still false, so this login sync waits for enable().
        submit(MessageSyncTask(SyncScene.UserLogin, 0, 0, 6))
    }

    /**
     * Starts the head of the queue if syncing is enabled and nothing is in flight; the check and
     * the poll share one lock so two callers cannot both start a task.
     */
    private fun runNextTask() {
        if (!running.get()) {
            return
        }
        synchronized(taskQueue) {
            currentTask.get()?.let { task ->
                cdebug {
                    "task : ${task.scene.name} ${task.hashCode()} running. abort"
                }
                return // 正在执行任务
            }

            taskQueue.pollFirst()?.let(::executeTask)
        }
    }

    /**
     * currentTask is set before the coroutine launches, so tasks submitted meanwhile only queue
     * up.
     */
    private fun executeTask(task: MessageSyncTask) {
        cverbose { "execute message sync task : ${task.scene.name} ${task.hashCode()}" }

        currentTask.set(task)
        launch {

            // Tasks queued during this wait are discarded just below, so a burst of pushes, pings
            // and heartbeats collapses into this one fetch; tasks queued after the clear run once
            // this one finishes.
            delay(500)
            synchronized(taskQueue) {
                taskQueue.forEach {
                    cverbose { "clear duplicate sync task: ${it.scene.name} ${it.hashCode()}" }
                }
                taskQueue.clear()
            }

            val request = MessageBuilder<Session.Chat2_PacketListRequest>().setData(Session.Chat2_PacketListRequest.newBuilder().setNum(
                task.count).build()).setMessageType(
                Session.Chat2_PacketListRequest::class.java.packageTypeOf().number)
                .build()

            // The response's listCount and list are checked separately below; either being empty
            // ends the task with nothing acked.
            when (val res = IMManager.DEFAULT.getInstance().requestSuspending<Session.Chat2_PacketListResponse>(request)) {
                is Result.Failure -> {
                    cverbose { "message sync error ${task.hashCode()}, ${res.failure.message}" }
                    // The slot is freed before any retry, so other queued tasks can run while the
                    // retry waits.
                    onTaskFinished()

                    task.maxRetry--
                    if (task.maxRetry >= 0) {
                        launch {
                            // Waits longer as fewer retries remain: with 2 retries left the wait
                            // is (3 - 2) * 5 * 1000 = 5000 ms, with 0 left it is 15000 ms; at 3 or
                            // more the value is zero or negative and delay returns at once.
                            delay(((3 - task.maxRetry) * 5 * 1000).toLong())
                            // Goes straight to the queue, so the retry is subject to the same
                            // duplicate clearing as any other task.
                            enqueueTask(task)
                        }
                    }
                }

                is Result.Success -> {
                    val response = res.value
                    if (response.listCount <= 0 || response.listList.isEmpty()) {
                        cverbose { "message sync empty, ${task.scene.name} ${task.hashCode()}" }
                        onTaskFinished()
                        return@launch
                    }

                    cverbose { "message sync ${response.listCount}, ${task.scene.name} ${task.hashCode()}, update msgs" }

                    // Every packet id is collected, including events whose type is unknown, and
                    // all of them are acked together once handling succeeds.
                    val idList = ArrayList<String>()
                    val packets = ArrayList<SyncItem>()
                    response.listList.forEach {
                        val id = it.id
                        idList.add(id)

                        if (it.content.hasMessage()) {
                            val m = it.content.message
                            val msg = m.loadPbMessage()
                            packets.add(SyncItem.MessageItem(msg))
                        } else {
                            val event = it.content.event

                            val content = when (event.type) {
                                // Any event type other than SetRead is read as a red-packet event,
                                // taking its count from the red-packet content.
                                Session.Chat2_EventType.Chat2EventType_SetRead -> MessageContent.SetReadContent.INSTANCE
                                else ->
                                    MessageContent.RedPacketContent(event.content.redPacket.num)
                            }

                            // Chosen from the raw type number, separately from the content above,
                            // so an unrecognised number yields UNKNOWN with red-packet content.
                            val t = when (event.typeValue) {
                                1 -> EventType.SET_READ
                                2 -> EventType.RED_PKT
                                else -> EventType.UNKNOWN
                            }

                            packets.add(SyncItem.EventItem(
                                MessageEvent(t, event.chatId, event.messageId, content)))
                        }
                    }

                    // If chat resolution or packet handling fails, nothing is acked, so the same
                    // packets stay pending on the server for a later sync.
                    when (val chatsResult = handleChatInfo(packets, task.scene)) {
                        is Result.Failure -> {
                            cverbose { "handle packet ${packets.joinToString { "\n" + it.summarize() } } failed. ${chatsResult.failure.message}" }
                        }

                        is Result.Success -> {
                            val chats = chatsResult.value
                            // Passes the user of every resolved chat, which handlePacket uses to
                            // fill each message's sender and receiver.
                            when (val r = handlePacket(packets, task.scene, chats.map(EChat::user))) {
                                is Result.Failure -> cverbose { "handle packet ${packets.joinToString { "\n" + it.summarize() } } failed. ${r.failure.message}" }

                                is Result.Success -> {
                                    cverbose { "handle packet ${packets.joinToString { "\n" + it.summarize() } } done" }
                                    messagesAck(idList)
                                    onResult?.invoke(MsgSyncCompleteEvent(task.scene, r.value))
                                }
                            }
                        }
                    }

                    // Reached on both the failure and the success branches, so the next queued
                    // task starts either way.
                    onTaskFinished()
                }
            }
        }
    }

    /**
     * Clears the in-flight slot and then tries the next task, so queued work drains one task after
     * another.
     */
    private fun onTaskFinished() {
        val task = currentTask.get()
        cverbose { "finish sync task: ${task?.scene?.name} ${task?.hashCode()}" }

        currentTask.set(null)

        runNextTask()
    }

    override fun onClosed() {
        stop()
    }

    /**
     * Cancelling the scope also ends any in-flight fetch and any retry still waiting in delay; the
     * queue is then emptied so nothing queued earlier runs.
     */
    fun stop() {
        ConnectionCallback.DEFAULT.removeListener(this)
        cancel()
        running.set(false)

        onSyncingChanged?.invoke(false)
        currentTask.set(null)
        taskQueue.clear()
    }

    override fun onFailure(failure: Failure) {
    }

    override fun onStateChanged(state: ConnectionState) {
    }

    /**
     * Only a Chat2MessagePush triggers work, and it does not carry the messages: it just queues a
     * default task that fetches them.
     */
    override fun onMessage(message: Response<MessageLite>) {
        if (message.isFailure()) {
            return
        }
        // 服务器主动推送的消息
        message.data?.let { data ->
            cdebug { "onIMPackagePush ${message.requestId}" }
            when (data) {
                is Session.Chat2MessagePush -> {
                    submit(MessageSyncTask())
                }

                else -> {

                }
            }
        }
    }

    /**
     * Resolves every chat the packets touch. Chat ids are deduplicated and sorted, and an item
     * that is neither an event nor a message counts as chat 0.
     */
    private suspend fun handleChatInfo(packets: List<SyncItem>, scene: SyncScene): Result<List<EChat>> {
        val chatIds = packets.map {
            when (it) {
                is SyncItem.EventItem -> it.event.chatId
                is SyncItem.MessageItem -> it.message.chatId
                else -> 0L
            }
        }.toSortedSet().toList()

        cdebug { "query chat by ids all chat ids -> $chatIds" }

        when (val r = chatService.queryChatsByIds(chatIds)) {
            is Result.Failure -> {
                cwarn { "[${scene.name}]sync chats failed. ${r.failure.message}" }
                return r
            }

            is Result.Success -> {
                val allLocalChats = r.value

                cdebug { "query chat by ids all chat -> $allLocalChats" }

                val localChats = allLocalChats.filter {
                    // 过滤掉黑名单
                    !it.user.isBlocked()
                }

                // Blocked chats are dropped from localChats, so their ids are fetched from the
                // server again along with the ids missing locally. Example: ids [5, 7, 9], local
                // returns 5 and a blocked 7, so 7 and 9 are queried.
                val needQueryChats = chatIds.filter { !localChats.map(EChat::chatId).contains(it) }
                cdebug { "query chat by ids need query chat id -> $needQueryChats" }

                val queryResult = if (needQueryChats.isEmpty()) {
                    Result.Success(emptyList<EChat>())
                } else {
                    AppContainer.chatRepository().getChatsByIds(needQueryChats)
                }
                if (queryResult is Result.Failure) {
                    cwarn { "[${scene.name}]sync chats failed. ${queryResult.failure.message}" }
                    return queryResult
                }
                // The cast holds because a Failure has already returned just above.
                val serverChats = (queryResult as Result.Success).value

                // Server results come first and are followed by every local chat the server did not
                // return, including blocked ones.
                val allChats = (serverChats + allLocalChats.filter { local -> serverChats.none { it.chatId == local.chatId } }).toList()

                cinfo { "[${scene.name}]pull chats from server done: ${allChats.joinToString { dumpChat(it) }}" }

                return Result.Success(allChats)
            }
        }
    }

    /**
     * Applies each packet in order and keys every resulting LocalChange by its message. A single
     * failing packet turns the whole result into a MessageListUpdateFailure, even though the other
     * packets have already been written.
     */
    private suspend fun handlePacket(packets: List<SyncItem>, scene: SyncScene, users: List<EUser>): Result<LinkedHashMap<EMessage, LocalChange>> {
        val unknownMessages = LinkedHashMap<EMessage, Failure>()
        val allChanges = LinkedHashMap<EMessage, LocalChange>()

        val userMap = users.associateBy(EUser::id)

        packets.forEach { packet ->
            when (packet) {
                is SyncItem.MessageItem -> {
                    val message = packet.message
                    val result = collectSuspended { updateMessage(messageService, message) }

                    when (result) {
                        is Result.Failure -> {
                            unknownMessages[message] = result.failure
                        }

                        is Result.Success -> {
                            // A sender or receiver whose chat was not resolved is not in userMap
                            // and comes back null here.
                            val sender = userMap[message.sender.id]
                            val receiver = userMap[message.receiver.id]

                            val localChange = result.value

                            // The map key is a copy carrying the primary id from the store, so
                            // callers see the stored id rather than the incoming one.
                            allChanges[message
                                .withIdAndUsers(localChange.getPrimaryId(), sender, receiver)] = localChange
                        }
                    }
                }

                is SyncItem.EventItem -> {
                    val event = packet.event

                    // The handler result and the stored message are both needed: an event whose
                    // message is not found locally adds neither a change nor a failure, whatever
                    // the handler returned.
                    val r = packetHandler?.invoke(MsgEvent(scene, event)) ?: cancelledResult()

                    val message = messageService.findMessageById(event.messageId, event.chatId).getOrNull()

                    if (r is Result.Success && message != null) {
                        allChanges[message] = LocalChange.Update(message.id)
                    }

                    if (r is Result.Failure && message != null) {
                        unknownMessages[message] = r.failure
                    }
                }
            }
        }

        return if (unknownMessages.isNotEmpty()) {
            MessageListUpdateFailure(unknownMessages).toErrorResult()
        } else {
            Result.Success(allChanges)
        }
    }

    /**
     * Tells the server these packet ids were handled; a failed ack is only logged, and the task
     * still counts as done.
     */
    private suspend fun messagesAck(packets: List<String>) {
        cverbose { "ack message. ${packets.size}. ${packets.joinToString()}" }

        val request = MessageBuilder<Session.Chat2_PacketAckRequest>().setData(
            Session.Chat2_PacketAckRequest.newBuilder().addAllIdList(packets).build())
            .setMessageType(
                Session.Chat2_PacketAckRequest::class.java.packageTypeOf().number)
            .build()

        when (val result = IMManager.DEFAULT.getInstance().requestSuspending<Session.Chat2_PacketAckResponse>(request)) {
            is Result.Failure -> {
                cwarn {
                    "ack failed. ${result.failure.message}"
                }
            }

            is Result.Success -> {
                cdebug {
                    "ack ${packets.joinToString()} done"
                }
            }
        }
    }

    /**
     * Applies messages delivered at cold start directly, bypassing the queue, the chat lookup and
     * the ack; a null or empty list yields an empty success without calling onResult.
     */
    suspend fun onColdStartSync(packets: List<Session.Chat2Message>?, users: List<EUser>): Result<MsgSyncCompleteEvent> {
        if (packets == null || packets.isEmpty()) {
            return Result.Success(MsgSyncCompleteEvent(SyncScene.ColdStart, LinkedHashMap()))
        }

        cverbose { "[COLD] sync message: ${users.joinToString { dumpUser(it) }}" }

        // Users are looked up by id, and any id missing from the list gets an empty user carrying
        // just that id.
        val u = LinkedHashMap(users.associateBy { it.id })

        cverbose {
            "[COLD] current user info: ${dumpUser(u[BridgeHolder.bridge.getUserId()])}"
        }

        // Messages are applied in ascending messageId order.
        val m = packets.sortedBy { it.messageId }.map {
            val sender = u[it.senderId] ?: TUser.emptyWithId(it.senderId).toEntityUser()
            val receiver = u[it.receiverId] ?: TUser.emptyWithId(it.receiverId).toEntityUser()

            val e = it.pbToEntityMessage(0L, sender, receiver, true, SendStatus.INIT)

            cverbose {
                "[COLD] sync message: ${dumpMessage(e)} s:${sender.name} r:${receiver.name} t:${java.util.Date(e.sendTime * 1000)}"
            }

            e

        }.toList()

        cverbose {
            "[COLD] sync ${m.size}, update msgs"
        }
        val packets = m.map { SyncItem.MessageItem(it) }

        // Passing no users means every sender and receiver lookup inside handlePacket finds
        // nothing.
        return handlePacket(packets, SyncScene.ColdStart, emptyList()).also {
            if (it is Result.Success) {
                val event = MsgSyncCompleteEvent(SyncScene.ColdStart, it.value)
                onResult?.invoke(event)
                // Returning here leaves the also block, so the cast below only ever sees the
                // Failure, which carries no value and so can be treated as any Result type.
                return Result.Success(event)
            }
            if (it is Result.Failure) {
                cverbose { "[COLD] update messages ${m.joinToString { q -> q.appendMessageInfo(java.lang.StringBuilder().append("\n")).toString() }} failed. ${it.failure.message}" }
            }
        } as Result<MsgSyncCompleteEvent>
    }

    override fun onHeartBeat(heartbeat: Default.HeartBeatResponse) {
        cverbose {
            "sync message on heartbeat"
        }
        // Uses enqueueTask directly, which behaves the same as submit.
        enqueueTask(MessageSyncTask(SyncScene.Heartbeat, 0, 0, 6))
    }

    /**
     * Must be called before any queued task runs, including the one queued at construction.
     */
    fun enable() {
        running.set(true)

        onSyncingChanged?.invoke(true)
        runNextTask()
    }

    fun submit(task: MessageSyncTask) {
        enqueueTask(task)
    }

    /**
     * Starts the task at once if the queue is idle and syncing is enabled; otherwise it waits, or
     * is dropped if a running task clears the queue.
     */
    private fun enqueueTask(task: MessageSyncTask) {
        cdebug { "submit message sync task: ${task.scene.name} ${task.hashCode()}" }
        synchronized(taskQueue) {
            taskQueue.addLast(task)
        }
        runNextTask()
    }

    override fun onPing(delay: Long) {
        cverbose {
            "sync message on tcp authorized"
        }
        // Queues a TcpAuth-scene sync whenever onPing is called.
        submit(MessageSyncTask(SyncScene.TcpAuth, 0, 0, 6))
    }
}
