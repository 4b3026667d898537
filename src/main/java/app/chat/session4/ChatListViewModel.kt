/*
 * Keeps an in-memory pool of chats keyed by chat id and publishes it as one sorted list, with
 * pinned chats first and then the rest, each group newest updateTime first. The pool is filled by
 * a group-scene fetch at creation, by repository change events, and by reloads after pin, unpin,
 * delete and pull to refresh; blocked-scene events remove chats instead. Every change to the pool
 * is made under a lock on the pool and is followed by refreshChatList, which rebuilds and posts
 * the whole list. Heartbeats from the connection callback are republished, and unreadCount maps
 * each one to its newNoticeNum.
 */
package app.chat.session4

import android.util.Log
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatScene
import app.chat.repository.ChatRepository.ChatChangeEvent
import app.message.sender.ChatViewModel
import app.domain.usecase.MessageSender
import app.im.AppContainer
import app.im.client.ConnectionCallback
import app.im.client.Channel.ConnectionState
import app.im.request.Response
import app.chat.ChatRepoImpl
import app.debug.DebugFlags
import app.result.Result
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pb.Default.HeartBeatResponse
import pub.fury.im.domain.entity.EChat
import pub.fury.lib.meta.Failure
import com.google.protobuf.MessageLite
import java.util.Comparator
import java.util.HashMap

/**
 * Mode values for ChatOrderComparator: refreshChatList sorts pinned chats with DEFAULT and the
 * rest with SNOOZED.
 */
const val DEFAULT = 0
const val SNOOZED = 1


/**
 * The repository observer is attached with observeForever, so it has no lifecycle owner and stays
 * attached until onCleared removes it.
 */
class ChatListViewModel : ViewModel(), ConnectionCallback,
    Observer<ChatChangeEvent> {

    /**
     * Fed only by onHeartBeat.
     */
    val heartBeat: MutableLiveData<HeartBeatResponse> = MutableLiveData()

    /**
     * Every read and write of the pool below is inside synchronized(chatPool); a chat whose id is
     * already present replaces the earlier entry.
     */
    private val chatPool = HashMap<Long, EChat>()
    /**
     * Written only by refreshChatList, always with the full pinned-then-unpinned list.
     */
    val chatList = MutableLiveData<List<EChat>>()
    /**
     * For example, a heartbeat with newNoticeNum 3 makes unreadCount emit 3.
     */
    val unreadCount = Transformations.map(heartBeat, NewNoticeNumMapper())

    class NewNoticeNumMapper : Function<HeartBeatResponse, Long> {
        override fun apply(input: HeartBeatResponse) = input.newNoticeNum
    }

    init {
        viewModelScope.launch {
            val chatRepo = AppContainer.chatRepo() as ChatRepoImpl
            // Same fetch as loadChats, but without storeTurns, so it can overlap a delete.
            val result = chatRepo.fetchChatsForScene(0, 200, ChatScene.GroupScene.INSTANCE)
            // On failure nothing is posted, and chatList stays empty until an event or reload
            // fills the pool.
            if (result is Result.Success) {
                if (DebugFlags.enabled) Log.v(
                    "OKIM/CHAT2",
                    "load chat2 list done ${result.value.size}"
                )
                putChats(result.value)
            }
        }
        (AppContainer.chatRepo() as ChatRepoImpl).chatUpdates.observeForever(this)
        // The observer is attached right after the fetch is launched, so change events can reach
        // the pool before the first fetch returns; putChats merges both by chat id.
        AppContainer.register(this)
    }

    override fun onStateChanged(state: ConnectionState) {

    }

    /**
     * 内存改变
     */
    override fun onChanged(t: ChatChangeEvent?) {
        if (t == null) {
            return
        }
        val scene = t.scene
        val list = t.list
        // An empty event returns before refreshChatList, so it causes no repost.
        if (list.isEmpty()) {
            return
        }
        when (scene) {
            // Blocked-scene events take their chats out of the pool, while every other scene adds
            // or replaces them.
            ChatScene.BlockedScene.INSTANCE -> {
                for (item in list) {
                    synchronized(chatPool) {
                        chatPool.remove(item.chatId)
                    }
                }
                // One refresh after all removals, not one per chat.
                refreshChatList()
            }

            else -> {
                putChats(list)
            }
        }
    }

    override fun onCleared() {
        ConnectionCallback.DEFAULT.removeListener(this)
        val repo = AppContainer.chatRepo() as ChatRepoImpl
        repo.chatUpdates.removeObserver(this)
        // Stops fetches and deletes still running in this scope, so their callbacks are not
        // invoked.
        viewModelScope.cancel()
    }

    override fun onHeartBeat(heartbeat: HeartBeatResponse) {
        // postValue may be called from any thread and delivers the value on the main thread.
        heartBeat.postValue(heartbeat)
    }

    override fun onPing(rtt: Long) {

    }

    override fun onClosed() {

    }

    override fun onFailure(error: Failure) {

    }

    override fun onMessage(r: Response<MessageLite>) {

    }

    private fun refreshChatList() {
        val publicTimeline: MutableList<EChat>
        val sortedPinChat: MutableList<EChat>

        // Only the copies are made under the lock; sorting runs after it is released, so the lock
        // is held briefly.
        synchronized(chatPool) {
            sortedPinChat = chatPool.filter { entry -> entry.value.isPin }
                .map { entry -> entry.value }
                .toMutableList()
            publicTimeline = chatPool.filter { entry -> !entry.value.isPin }
                .map { entry -> entry.value }
                .toMutableList()
        }

        sortedPinChat.sortWith(ChatOrderComparator())
        // Both modes order newest first: updateTimes 100, 300 and 200 sort to 300, 200, 100.
        publicTimeline.sortWith(ChatOrderComparator(SNOOZED))
        // Pinned chats stay ahead of unpinned ones whatever their times: a pinned chat at 10 comes
        // before an unpinned one at 500.
        val lst = sortedPinChat + publicTimeline

        // If several posts arrive before the main thread runs, observers see only the last list.
        chatList.postValue(lst)
    }

    /**
     * 新增到chat pool
     */
    fun putChats(lst: List<EChat>) {
        synchronized(chatPool) {
            // Adds new chats and overwrites existing ones with the same chatId.
            lst.forEach { chatPool[it.chatId] = it }
        }
        refreshChatList()
    }

    /** Other spelling of [unPinChat] the list page uses. */
    suspend fun unpinChat(chat: EChat): Result<Unit> = unPinChat(chat)

    /** Reloads and deletes take turns: a reload that read a chat before its delete would put it back. */
    private val storeTurns = Mutex()

    /** Reloads the stored chats into the list; [callback] gets the result. */
    fun loadChats(callback: (Result<*>.() -> Unit)? = null) {
        viewModelScope.launch {
            // The lock covers both the fetch and putChats, so a delete cannot run between them.
            val result = storeTurns.withLock {
                (AppContainer.chatRepo() as ChatRepoImpl).fetchChatsForScene(0, 200, ChatScene.GroupScene.INSTANCE)
                    .also { if (it is Result.Success) putChats(it.value) }
            }
            // Invoked after the lock is released, with the fetch result as receiver.
            callback?.invoke(result)
        }
    }

    /** Pull to refresh: stale users and their chats refreshed from the server, then the list reloaded. */
    fun launchRefresh(callback: Result<*>.() -> Unit) {
        viewModelScope.launch {
            // loadChats runs whatever the refresh returned; the callback gets the refresh's
            // Failure if it failed, otherwise the load's result.
            refreshChatListCoroutine { result -> loadChats { callback(if (result is Result.Failure) result else this) } }
        }
    }

    /** Deletes a chat; it leaves the list when that succeeds. */
    fun deleteChat(chatId: Long, callback: (Result<Unit>) -> Any?) {
        viewModelScope.launch {
            val result = storeTurns.withLock {
                (AppContainer.chatRepo() as ChatRepoImpl).deleteChat(chatId).also {
                    // The pool changes only on success; on failure the chat stays in the list.
                    if (it is Result.Success) {
                        synchronized(chatPool) { chatPool.remove(chatId) }
                        refreshChatList()
                    }
                }
            }
            // Invoked after the lock is released, whatever the result.
            callback(result)
        }
    }

    /**
     * 置顶
     */
    suspend fun pinChat(chat: EChat): Result<Unit> {

        // Sends the pin request and returns its result; on success the list is reloaded from the stored chats.
        return ChatViewModel.chatLazy.value.execute(
            MessageSender.Request(chat.chatId, true)
        ).also { if (it is Result.Success) loadChats() }
    }

    /**
     * 取消置顶
     */
    suspend fun unPinChat(chat: EChat): Result<Unit> {
        // loadChats is launched, not awaited, so this returns before the reloaded list is posted.
        return ChatViewModel.chatLazy.value.execute(
            MessageSender.Request(chat.chatId, false)
        ).also { if (it is Result.Success) loadChats() }
    }

}

/**
 * type picks the ordering mode; it defaults to DEFAULT.
 */
class ChatOrderComparator(val type: Int = DEFAULT) : Comparator<EChat> {

    override fun compare(a: EChat, b: EChat): Int {
        return when (type) {
            DEFAULT -> {
                // b is passed before a, so a larger updateTime sorts first.
                compareValues(b.updateTime, a.updateTime)
            }

            SNOOZED -> {
                compareValues(b.updateTime, a.updateTime)
            }

            else -> {
                throw NullPointerException()
            }

        }
    }

}
