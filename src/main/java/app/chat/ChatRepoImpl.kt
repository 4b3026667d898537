/*
 * Keeps the IM database's chats in step with the IM server and tells observers whenever stored
 * chats change. Reads go to the local chat service first through local; only when a chat is
 * missing and remote fetching is allowed is a Chat2List request sent. Server answers first refresh
 * the users, then pass through updateChatBasicInfoList, which saves the chats and fans them out to
 * chatUpdates and to the per-chat LiveData made by chatFlowOf. chatService and userRepo are
 * lateinit, set by onServiceReady and attach, so calls that reach them need both callbacks first.
 * Coroutines run under a SupervisorJob on the IO dispatcher, so one failed launch does not cancel
 * the others.
 */
package app.chat

import app.result.Result
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.chat.model.ChatScene
import app.chat.repository.ChatRepository
import app.chat.repository.ChatRepository.ChatChangeEvent
import app.chat.repository.UserRepository
import app.db.coroutine.ImServiceManager
import app.debug.DebugFlags
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.im.client.Threads
import app.im.request.DataRequest
import app.message.service.ChatService
import app.message.service.MessageService
import app.message.service.QueryChatByUserIdJob
import app.message.service.UserService
import app.message.util.describeRequest
import app.message.util.dumpChat2
import app.message.util.packageTypeOf
import app.message.util.requestSuspending
import app.message.util.toEUser
import app.message.util.toErrorResult
import app.message.util.cancelledResult
import app.message.util.collectSuspended
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pb.Session
import pub.fury.im.db.model.ChatBasicInfo
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.imsdk.impl.IMReqError
import kotlin.coroutines.CoroutineContext

/**
 * Implementation of ChatRepository: the chats of the IM database, refreshed from the IM server
 * (Chat2List by ids or by user, Chat2Start for a new chat), and their changes as ChatChangeEvents.
 */
class ChatRepoImpl(private val dbContext: ImServiceManager) : DataModule.BaseDataModule(), ChatRepository, CoroutineScope {
    /**
     * Assigned in onServiceReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var chatService: ChatService
    /**
     * Assigned in attach from the data layer; used to store the users of chats that come from the
     * server.
     */
    private lateinit var userRepo: UserRepository

    /**
     * The SupervisorJob keeps a failing child, such as a sync job or a chatFlowOf load, from
     * cancelling the scope or its siblings.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Threads.ioDispatcher

    /** Every change of stored chats, with the scene it was made for. */
    val chatUpdates = MutableLiveData<ChatChangeEvent>()
    /**
     * Lets notifyChats set chatUpdates.value on the main thread from the IO coroutines.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * Written by launchSync and clearChatCache, which may run on different threads; holds only the
     * most recently launched job.
     */
    @Volatile
    private var currentJob: Job? = null

    /** The chat refresh from the server now running, if any. */
    fun getCurrentJob(): Job? = currentJob?.takeIf { it.isActive }

    /**
     * super.attach runs first, then the user repository is taken from the same data layer.
     */
    override fun attach(dataLayer: DataLayer) {
        super.attach(dataLayer)
        userRepo = dataLayer.userRepository
    }

    /**
     * The base class gets the services first; this class keeps only the chat service.
     */
    override fun onServiceReady(userService: UserService, chatService: ChatService, messageService: MessageService) {
        super.onServiceReady(userService, chatService, messageService)
        this.chatService = chatService
    }

    /**
     * Cancels only the job last stored by launchSync; stored chats are left as they are.
     */
    override fun clearChatCache() {
        currentJob?.cancel()
        currentJob = null
    }

    /** A chat's newest synced message becomes its last message; unread messages add to its count. */
    suspend fun onMessagesSynced(chatId: Long, last: EMessage, unread: Int) {
        // Without a ready service nothing is written or announced.
        if (!isReady()) return
        // sendTime is multiplied by 1000 before it is stored, so 5 becomes 5000; unread is handed
        // to updateChat as given.
        chatService.updateChat(chatId, last.messageId, last.sendTime * 1000, unread)
        // The row is read back so observers get the stored state; if the chat is gone, nothing is
        // announced.
        local(chatId)?.let { notifyChats(listOf(it), ChatScene.HomeScene.INSTANCE) }
    }

    /** The chat was read: its unread count is cleared and the list told. */
    suspend fun clearUnread(chatId: Long) {
        if (!isReady()) return
        // The count is cleared in the DAO; the chat is then re-read and sent to the home list.
        collectSuspended { chatService.chatDao.clearUnread(chatId) }
        local(chatId)?.let { notifyChats(listOf(it), ChatScene.HomeScene.INSTANCE) }
    }

    /** Runs a sync job of one chat in this repository's scope. */
    fun launchSync(job: ChatSyncJob): Job = launch { job() }.also { currentJob = it }

    /**
     * Sends the changed chats two ways: one list event for every observer of chatUpdates, and each
     * chat to its own LiveData.
     */
    private fun notifyChats(chats: List<EChat>, scene: ChatScene) {
        // Each event reaches the observers on the main thread (postValue keeps only the last of a burst).
        if (chats.isNotEmpty()) mainHandler.post { chatUpdates.value = ChatChangeEvent(chats, scene) }
        // Only ids that chatFlowOf has registered get a value; postValue is used because this can
        // run off the main thread.
        chats.forEach { chatLiveData[it.id]?.postValue(it) }
    }

    /**
     * Entries are added by chatFlowOf and are never removed here.
     */
    private val chatLiveData = java.util.concurrent.ConcurrentHashMap<Long, MutableLiveData<EChat>>()

    /** The chat with [chatId] as stored, then each time it is stored anew (the chat page follows its lock and unread count). */
    fun chatFlowOf(chatId: Long): MutableLiveData<EChat> = chatLiveData.getOrPut(chatId) {
        // The first read runs in this scope and is set only while the LiveData is still empty, so
        // a newer chat posted by notifyChats in the meantime is not replaced by this older read.
        MutableLiveData<EChat>().also { live -> launch { local(chatId)?.let { mainHandler.post { if (live.value == null) live.value = it } } } }
    }

    /** Stored chats, newest first (pinned before). */
    override suspend fun fetchChatsForScene(scope: Int, method: Int, scene: ChatScene): Result<List<EChat>> {
        // A service that is not ready gives a cancelled result instead of an empty list.
        if (!isReady()) return cancelledResult()
        return chatService.queryChatList(scope, method)
    }

    /**
     * May ask the server when the chat is not stored; the Scene variant below reads only the
     * database.
     */
    override suspend fun fetchChatForScene(chatId: Long, isGroup: Boolean, scene: ChatScene): Result<EChat> =
        nonNull(findChatByIdSuspend(local(chatId), true, chatId, scene), chatId)

    /**
     * canFetchFromRemote is false, so a missing chat becomes a not-found failure without a
     * request.
     */
    override suspend fun fetchChatInScene(chatId: Long, isGroup: Boolean, scene: ChatScene): Result<EChat> =
        nonNull(findChatByIdSuspend(local(chatId), false, chatId, scene), chatId)

    /**
     * Database only; a chat that is missing or cannot be read becomes an IMReqError failure.
     */
    override suspend fun getChat(chatId: Long): Result<EChat> = nonNull(Result.Success(local(chatId)), chatId)

    /**
     * A fetch started from here is stored and announced with SingleScene.
     */
    override suspend fun findChat(chatId: Long): Result<EChat> =
        nonNull(findChatByIdSuspend(local(chatId), true, chatId, ChatScene.SingleScene.INSTANCE), chatId)

    /** The chat with a user: stored, else asked from the server. */
    suspend fun findChatByUser(userId: Long, scene: ChatScene): Result<EChat?> {
        if (!isReady()) return cancelledResult()
        // A failed local query counts as no chat and falls through to the server request.
        val chat = collectSuspended { QueryChatByUserIdJob(chatService, userId)() }
        return findChatByUserSuspend((chat as? Result.Success)?.value, true, userId, scene)
    }

    /** The chats with these users (stored, else asked from the server); users without one are left out. */
    suspend fun queryChatForUsers(users: List<pub.fury.im.domain.entity.EUser>, scene: ChatScene): Result<List<EChat>> {
        // Results keep the order of users, each user adding at most one chat.
        val chats = ArrayList<EChat>()
        for (user in users) {
            // Only a CancelFailure stops the loop and is returned; other failures just skip that
            // user.
            when (val chat = findChatByUser(user.id, scene)) {
                is Result.Failure -> if (chat.failure is pub.fury.im.common.error.CancelFailure) return Result.Failure(chat.failure)
                is Result.Success -> chat.value?.let { chats.add(it) }
            }
        }
        // Can be empty when no user has a chat.
        return Result.Success(chats)
    }

    /** The chat with a user, started on the server when there is none yet. */
    suspend fun startChat(userId: Long): Result<EChat> {
        if (!isReady()) return cancelledResult()
        // Looks in the database first; the server is asked to start a chat only when none is
        // found.
        val chat = collectSuspended { QueryChatByUserIdJob(chatService, userId)() }
        return startChatSuspend((chat as? Result.Success)?.value, userId)
    }

    override suspend fun saveChat(chat: EChat): Result<Unit> {
        if (!isReady()) return cancelledResult()
        // Only the basic fields are written: chat id, user id, type and the three lock fields,
        // which are null when lockInfo is null. No change event is sent.
        return when (val r = chatService.insertChat(ChatBasicInfo(chat.chatId, chat.user.id, chat.type,
            chat.lockInfo?.lock, chat.lockInfo?.type, chat.lockInfo?.msg))) {
            is Result.Failure -> Result.Failure(r.failure)
            is Result.Success -> Result.Success(Unit)
        }
    }

    /** A message sent in a chat makes it the chat's last message. */
    override suspend fun updateChatByMessage(message: EMessage): Result<Unit> {
        if (!isReady()) return cancelledResult()
        // The unread count passed is 0, unlike onMessagesSynced, which adds the synced unread
        // messages.
        val result = chatService.updateChat(message.chatId, message.messageId, message.sendTime * 1000, 0)
        local(message.chatId)?.let { notifyChats(listOf(it), ChatScene.SingleScene.INSTANCE) }
        return result
    }

    override suspend fun deleteChat(chatId: Long): Result<Unit> {
        if (!isReady()) return cancelledResult()
        // No change event is sent for a deleted chat.
        return collectSuspended { chatService.chatDao.deleteChat(chatId) }
    }

    /**
     * Hiding a chat deletes its stored row.
     */
    override suspend fun hideChat(chatId: Long): Result<Unit> = deleteChat(chatId)

    /**
     * Only the stored flag changes; observers are not notified.
     */
    override suspend fun setChatPinned(chatId: Long, pinned: Boolean): Result<Unit> {
        if (!isReady()) return cancelledResult()
        return collectSuspended { chatService.chatDao.setChatPinned(chatId, pinned) }
    }

    /** The chats asked from the server by id, stored. */
    override suspend fun getChatsByIds(ids: List<Long>): Result<List<EChat>> {
        if (!isReady()) return cancelledResult()
        // A single Chat2List request carries all ids; the message type comes from the request
        // class.
        val req = MessageBuilder<Session.Chat2ListRequest>().apply {
            setData(Session.Chat2ListRequest.newBuilder().addAllChatIdList(ids).build())
            messageType = packageTypeOf(Session.Chat2ListRequest::class.java).number
        }.build()
        // refreshChatByIdsSuspend fails on an empty answer, so when the server list is empty that
        // failure becomes an empty success, e.g. ids [1, 2] with no chats returned give
        // Success(emptyList()).
        return when (val response = IMManager.DEFAULT.getInstance().requestSuspending<Session.Chat2ListResponse>(req)) {
            is Result.Failure -> Result.Failure(response.failure)
            is Result.Success -> when (val stored = refreshChatByIdsSuspend(response.value, ids)) {
                is Result.Failure -> if (response.value.listCount == 0) Result.Success(emptyList()) else Result.Failure(stored.failure)
                is Result.Success -> @Suppress("UNCHECKED_CAST") (stored as Result<List<EChat>>)
            }
        }
    }

    /** Chats the server described (as at cold start), stored with their users. */
    suspend fun updatePbChats(chats: List<Session.Chat2>): Result<List<EChat>> {
        // An empty input returns at once, without a user refresh or a database write.
        if (chats.isEmpty()) return Result.Success(emptyList())
        // The users are stored before the chats, stamped with the current time.
        userRepo.getUsersInfo(chats.map { it.user.toEUser(System.currentTimeMillis()) })
        return updateChatBasicInfoList(chats.map { ChatBasicInfo.fromChat2(it) }, ChatScene.HomeScene.INSTANCE)
    }

    /** Sends a chat list request and stores the first chat of the answer. */
    suspend fun requestChatDetail(request: DataRequest<Session.Chat2ListRequest>, scene: ChatScene): Result<EChat> =
        when (val response = IMManager.DEFAULT.getInstance().requestSuspending<Session.Chat2ListResponse>(request)) {
            is Result.Failure -> Result.Failure(response.failure)
            is Result.Success -> requestChatDetailSuspend(response.value, scene, request)
        }

    /**
     * Saves first and notifies only on success, using the chats saveChats returned rather than the
     * input.
     */
    suspend fun updateChatBasicInfoList(chats: List<ChatBasicInfo>, scene: ChatScene): Result<List<EChat>> {
        val result = chatService.saveChats(chats)
        if (result is Result.Success) notifyChats(result.value, scene)
        return result
    }

    /**
     * Returns the first saved chat; for a single input this relies on saveChats returning at least
     * one entry.
     */
    suspend fun updateChatBasicInfo(chat: ChatBasicInfo, scene: ChatScene): Result<EChat> =
        when (val result = updateChatBasicInfoList(listOf(chat), scene)) {
            is Result.Failure -> Result.Failure(result.failure)
            is Result.Success -> Result.Success(result.value[0])
        }

    /**
     * The chat's user is stored before the chat row is written and announced.
     */
    suspend fun updatePbChatInToDB(chat: Session.Chat2, scene: ChatScene): Result<EChat> {
        userRepo.getUserInfo(chat.user.toEUser(System.currentTimeMillis()))
        return updateChatBasicInfo(ChatBasicInfo.fromChat2(chat), scene)
    }

    /**
     * Null when the service is not ready, when the query fails or when no row matches; callers
     * cannot tell these apart.
     */
    private suspend fun local(chatId: Long): EChat? =
        if (!isReady()) null else (chatService.queryChatsByIds(listOf(chatId)) as? Result.Success)?.value?.firstOrNull()

    /**
     * Turns a missing chat into an error naming the id, e.g. "chat 7 not found".
     */
    private fun nonNull(result: Result<EChat?>, chatId: Long): Result<EChat> = when (result) {
        is Result.Failure -> Result.Failure(result.failure)
        is Result.Success -> result.value?.let { Result.Success(it) } ?: IMReqError("chat $chatId not found").toErrorResult()
    }

    /**
     * A stored chat is returned as is; otherwise there is either Success(null) or a server lookup
     * by id.
     */
    private suspend fun findChatByIdSuspend(
        chat: EChat?,
        canFetchFromRemote: Boolean,
        chatId: Long,
        scene: ChatScene
    ) : Result<EChat?> {
        chat?.let {
            return Result.Success(it)
        }
        // This Success(null) is what nonNull turns into a not-found error.
        if (!canFetchFromRemote) {
            return Result.Success(chat)
        }
        val data = Session.Chat2ListRequest.newBuilder()
            .addChatIdList(chatId)
            .build()
        val req = MessageBuilder<Session.Chat2ListRequest>().apply {
            setData(data)
            messageType = packageTypeOf(Session.Chat2ListRequest::class.java).number
        }.build()
        // The chat from requestChatDetail is already stored and announced with the caller's scene.
        return when (val result = requestChatDetail(req, scene)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value)
        }
    }

    /**
     * Same steps as findChatByIdSuspend, but the server request names the user instead of a chat
     * id.
     */
    private suspend fun findChatByUserSuspend(
        chat: EChat?,
        canFetchFromRemote: Boolean,
        userId: Long,
        scene: ChatScene
    ): Result<EChat?> {
        chat?.let {
            return Result.Success(it)
        }
        if (!canFetchFromRemote) {
            return Result.Success(chat)
        }
        // The request sets the user id and no chat ids, so the server is asked for the chat with
        // that user.
        val data = Session.Chat2ListRequest.newBuilder()
            .setUserId(userId)
            .build()
        val req = MessageBuilder<Session.Chat2ListRequest>().apply {
            setData(data)
            messageType = packageTypeOf(Session.Chat2ListRequest::class.java).number
        }.build()
        return when (val result = requestChatDetail(req, scene)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value)
        }
    }

    private suspend fun refreshChatByIdsSuspend(response: Session.Chat2ListResponse, chatIds : List<Long>) : Result<*> {
        val pbChats = response.listList
        // An empty answer returns a cancelled result; getChatsByIds turns it into an empty list.
        if (pbChats.isNullOrEmpty()) {
            return cancelledResult<Any>()
        }
        val users = pbChats
            .map { it.user.toEUser(System.currentTimeMillis()) }
        val userRepo = userRepo
        userRepo.getUsersInfo(users)
        // The ids and every returned chat are logged only when IM debugging is on.
        if (DebugFlags.ENABLE_IM_DEBUG) {
            Log.v("OKIM/CHAT2", "refresh chat by id: ${chatIds.joinToString()} :\n${response.listList.joinToString(separator = "\n") { it.dumpChat2() }}")
        }
        val chatBasicModels = pbChats
            .map {
                ChatBasicInfo.fromChat2(it)
            }
        // Chats refreshed by id are always announced with FriendScene, whatever the caller.
        val updateList = updateChatBasicInfoList(chatBasicModels, ChatScene.FriendScene.INSTANCE)
        return updateList
    }

    /**
     * Like refreshChatByIdsSuspend, but only the first saved chat comes back; an empty answer
     * gives a cancelled result.
     */
    private suspend fun refreshChatByUserIdSuspend(response: Session.Chat2ListResponse) : Result<EChat> {
        val pbChats = response.listList
        if (pbChats.isNullOrEmpty()) {
            return cancelledResult()
        }
        val users = pbChats
            .map { it.user.toEUser(System.currentTimeMillis()) }
        val userRepo = userRepo
        userRepo.getUsersInfo(users)
        val chatBasicModels = pbChats
            .map {
                ChatBasicInfo.fromChat2(it)
            }
        // Only the first updated chat is returned
        return when (val result = updateChatBasicInfoList(chatBasicModels, ChatScene.FriendScene.INSTANCE)) {
            is Result.Failure -> Result.Failure(result.failure)
            is Result.Success -> Result.Success(result.value[0])
        }
    }

    /**
     * Only the first chat of the answer is used; an empty answer becomes an error naming the
     * request.
     */
    private suspend fun requestChatDetailSuspend(response: Session.Chat2ListResponse, scene: ChatScene, request: DataRequest<*>) : Result<EChat> {
        val pbChats = response.listList
        val pbChat = pbChats.getOrNull(0)
        if (pbChat == null) {
            return IMReqError("get chat detail failed for ${request.describeRequest()}")
                .toErrorResult()
        }
        // The user is converted with -1, where the other paths pass the current time.
        val eUser = pbChat.user.toEUser(-1)
        val userRepo = userRepo
        userRepo.getUserInfo(eUser)
        val chatBasicModel = ChatBasicInfo.fromChat2(pbChat)
        return updateChatBasicInfo(chatBasicModel, scene)
    }

    /**
     * A chat already found locally is returned without a request.
     */
    private suspend fun startChatSuspend(chat: EChat?, userId: Long) : Result<EChat> {
        chat?.let {
            return Result.Success(it)
        }
        val request = Session.Chat2StartRequest.newBuilder()
            .setUserId(userId)
            .build()
        val req = MessageBuilder<Session.Chat2StartRequest>().apply {
            setData(request)
            messageType = packageTypeOf(Session.Chat2StartRequest::class.java).number
        }.build()
        val apiClient = IMManager.DEFAULT.getInstance()
        val resultData = apiClient.requestSuspending<Session.Chat2StartResponse>(req)
        // A chat the server starts is stored and announced with GroupInfoScene.
        return when (resultData) {
            is Result.Failure -> Result.Failure(resultData.failure)
            is Result.Success -> updatePbChatInToDB(resultData.value.chatInfo, ChatScene.GroupInfoScene.INSTANCE)
        }
    }
}
