/*
 * Keeps an in-memory pool of one conversation's messages keyed by id and publishes it, sorted
 * newest id first, as a page state that also carries voice-playback and VIP info. Repository
 * changes (onChanged) and UI requests (loadMore) are queued on eventChannel, and a single
 * coroutine started in init drains it. Each event's loads and merges therefore finish before the
 * next event starts, except init retries, which are launched separately. Each loader fetches a
 * 50-message page through ChatViewModel and merges it into messagesById under that map's lock.
 * publishMessages then pushes a fresh sorted snapshot to messageListSignal, which viewState turns
 * into a PageStatus.
 */
package app.chat.message2

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.chat.message.VoicePlayer
import app.login.LoginManager
import app.data.request.HistoryRequest
import app.data.request.InitRequest
import app.data.request.LatestRequest
import app.message.sender.ChatViewModel
import app.message.util.combineLiveData
import app.message.util.dumpMessage
import app.message.util.cancelledResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.fury.im.domain.entity.EMessage
import java.util.concurrent.ConcurrentHashMap

class MessageListViewModel : ViewModel(), Observer<List<EMessage>> {
    private val logTag = "OKIM/MVM"

    var conversationId: Long = 0L
    /**
     * Counts consecutive failed init loads and sets the retry delay; a successful init load resets
     * it to zero.
     */
    var retryCount = 0L

    /**
     * Pool of loaded messages keyed by id, so a reloaded or updated message replaces its old copy.
     * Compound reads and writes lock on this map so that min/max, membership and published
     * snapshots stay consistent.
     */
    val messagesById = ConcurrentHashMap<Long, EMessage>()

    val messageListSignal: MutableLiveData<MessageList> = MutableLiveData()

    /**
     * Buffers up to 256 pending actions; trySend returns a failure instead of suspending when the
     * buffer is full, so extra events are dropped.
     */
    val eventChannel: Channel<ListAction> = Channel(256)

    fun getViewState(): LiveData<PageStatus> {
        return viewState
    }

    private val viewState: LiveData<PageStatus>

    private val chatInfo: LiveData<TempStatus?>

    init {
        viewModelScope.launch {
            // One consumer handles actions strictly in send order and suspends on each load before
            // taking the next.
            for (event in eventChannel) {
                onMessagesChangeEvent(event)
            }
        }

        // The VIP flag is read once here into its own LiveData, so only playback changes re-emit.
        // ChatInfoCombiner turns nulls into "" and false, and equal consecutive values are
        // dropped.
        chatInfo = VoicePlayer.playerState
                .combineLiveData<String?, Boolean, TempStatus?>(MutableLiveData(LoginManager.isVip), ChatInfoCombiner)
                .distinctUntilChanged()

        viewState = messageListSignal
                .combineLiveData(chatInfo) { p1, p2 ->
                    val status = p2 ?: lastViewState?.let { TempStatus(it.playingId, it.isVip) }
                    ?: TempStatus.EMPTY
                    when {
                        // Until the first publishMessages call, the list signal is null and the
                        // page stays NotReady.
                        p1 == null -> PageStatus.NotReady(status.playingVoiceId, status.isVip)
                        else -> PageStatus.Ready(p1.messages, p1.reason, status.playingVoiceId,
                                status.isVip)
                    }
                }.map {
                    val logTag = logTag
                    if (it is PageStatus.Ready && DebugFlags.messageChange) {
                        Log.d(logTag, "on chat [$conversationId] message change by ${it.reason.type.name} ${it.list.size} ${it.list.firstOrNull()?.dumpMessage()}")
                    }
                    // Remembered so that the fallback above can reuse the playing id and VIP flag.
                    lastViewState = it
                    it
                }
    }

    private var lastViewState: PageStatus? = null

    override fun onChanged(messageList: List<EMessage>) {
        // Routes repository updates through the channel so they are ordered with UI actions
        // instead of mutating the pool directly.
        eventChannel.trySend(ListAction.DataDriven(messageList))
    }

    private suspend fun loadAndMergeHistoryPage(data: ChangeReason): Result<Int> {
        val logTag = logTag
        if (DebugFlags.verbose) {
            Log.v(logTag, "[EVENT]:[${data.type.name}]:$conversationId event:${data.messages.joinToString(separator = "\n") { it.dumpMessage() }}")
        }

        val minId = data.minIdBeforeChange
        // An empty pool yields minId 0, so older history has no anchor and the request is
        // cancelled.
        if (minId <= 0L) {
            val logTag2 = logTag
            if (DebugFlags.warn) {
                Log.w(logTag2, "[EVENT]:[${data.type.name}]:$conversationId minId error: $minId")
            }
            return cancelledResult()
        }

        val historyRequest = HistoryRequest(conversationId, minId, 50)
        val loadResult = ChatViewModel.loadMessages(historyRequest)
        if (loadResult is Result.Success) {
            // Entries with an existing id are overwritten by the loaded copy.
            synchronized(messagesById) {
                loadResult.value.forEach {
                    messagesById[it.id] = it
                }
            }
            publishMessages(data)
        }

        val logTag2 = logTag
        if (loadResult is Result.Failure && DebugFlags.verbose) {
            Log.v(logTag2, "[EVENT]:[${data.type.name}]:$conversationId failed. ${loadResult.failure.message}")
        }

        // On success the result is the number of messages loaded; onUiDrivenEvent treats 0 as
        // "nothing more".
        return when (loadResult) {
            is Result.Failure -> Result.Failure(loadResult.failure)
            is Result.Success -> Result.Success(loadResult.value.size)
        }
    }

    private suspend fun loadAndMergeLatestPage(data: ChangeReason): Result<Int> {
        val logTag = logTag
        if (DebugFlags.verbose) {
            Log.v(logTag, "[EVENT]:[${data.type.name}]:$conversationId ${data.messages.joinToString { it.dumpMessage() }}")
        }

        // Clamps a negative max id to 0 before it is used as the request's id.
        val maxId = data.maxIdBeforeChange.coerceAtLeast(0L)
        val latestRequest = LatestRequest(conversationId, maxId, 50)
        val loadResult = ChatViewModel.loadMessages(latestRequest)

        if (loadResult is Result.Success) {
            synchronized(messagesById) {
                loadResult.value.forEach {
                    messagesById[it.id] = it
                }
            }
            publishMessages(data)
        }

        val logTag2 = logTag
        if (loadResult is Result.Failure && DebugFlags.verbose) {
            Log.v(logTag2, "[EVENT]:[${data.type.name}]:$conversationId failed. ${loadResult.failure.message}")
        }

        return when (loadResult) {
            is Result.Failure -> Result.Failure(loadResult.failure)
            is Result.Success -> Result.Success(loadResult.value.size)
        }
    }

    private suspend fun loadInitMessages(data: ChangeReason) {
        val logTag = logTag
        if (DebugFlags.verbose) {
            Log.v(logTag, "[EVENT]:[${data.type.name}]:$conversationId")
        }

        val initRequest = InitRequest(conversationId, 0, 50)
        val loadResult = ChatViewModel.loadMessages(initRequest)
        if (loadResult is Result.Success) {
            synchronized(messagesById) {
                loadResult.value.forEach {
                    messagesById[it.id] = it
                }
            }
            publishMessages(data)
            retryCount = 0L
        }

        val logTag2 = logTag
        if (loadResult is Result.Failure && DebugFlags.verbose) {
            Log.v(logTag2, "[EVENT]:[${data.type.name}]:$conversationId failed. ${loadResult.failure.message}")
        }

        // Retry with a growing delay until the retry limit is reached
        if (loadResult is Result.Failure && retryCount < 100) {
            viewModelScope.launch {
                delay(retryCount * 500)
                retryCount++
                loadInitMessages(data)
            }
        }
    }

    private fun publishMessages(reason: ChangeReason) {
        synchronized(messagesById) {
            // setValue requires the main thread; viewModelScope coroutines run on the main
            // dispatcher. A copy of the values is sorted, so the map is never handed out.
            messageListSignal.value = MessageList(messagesById.values.toList().sortedWith(MessageIdDescComparator()), reason)
            val logTag = logTag
            if (DebugFlags.verbose) {
                Log.v(logTag, "[EVENT]:[${reason.type.name}]:$conversationId ${reason.messages.joinToString { it.dumpMessage() }} FINISHED")
            }
        }
    }

    private suspend fun onDataDrivenEvent(data: List<EMessage>?) {
        if (data == null) {
            return
        }

        // Sorting descending puts the highest id first and the lowest last. For ids {5, 9, 12}
        // this gives minId 5 and maxId 12; an empty pool gives 0 and 0.
        val (minId, maxId) = synchronized(messagesById) {
            messagesById.values.map { it.id }.sortedDescending()
        }.takeUnless { it.isEmpty() }
                ?.let {
                    it.last() to it.first()
                } ?: run {
            val logTag = logTag
            if (DebugFlags.warn) {
                Log.w(logTag, "on message change event but pool empty.")
            }
            0L to 0L
        }

        val existing = mutableListOf<EMessage>()
        val needRetrieve = mutableListOf<EMessage>()
        synchronized(messagesById) {
            // Partitions incoming messages by whether the pool already holds their id; only
            // unknown ones need a server load.
            data.toList().forEach {
                if (messagesById.containsKey(it.id)) {
                    existing.add(it)
                } else {
                    needRetrieve.add(it)
                }
            }
        }

        if (existing.isNotEmpty()) {
            val reason = ChangeReason(existing, ChangeReason.ChangeType.UPDATE, maxId, minId)
            // publishMessages takes the same lock again, which is allowed because JVM monitors are
            // reentrant.
            synchronized(messagesById) {
                val logTag = logTag
                if (DebugFlags.verbose) {
                    Log.v(logTag, "[EVENT]:[${reason.type.name}]:$conversationId ${reason.messages.joinToString { it.dumpMessage() }}")
                }
                reason.messages.forEach {
                    messagesById[it.id] = it
                }
                publishMessages(reason)
            }
        }

        // Messages newer than the pool are loaded as latest, older ones as history
        val forwardChanges = mutableListOf<EMessage>()
        val backwardChanges = mutableListOf<EMessage>()
        // With pool 5..12, an unknown id 15 triggers a latest load and id 3 a history load. An
        // unknown id 7 lies inside the range, lands in neither list and is not loaded. With an
        // empty pool (0 to 0), any positive id goes to latest.
        needRetrieve.forEach {
            if (it.id > maxId) {
                backwardChanges.add(it)
            } else if (it.id < minId) {
                forwardChanges.add(it)
            }
        }

        if (forwardChanges.isNotEmpty()) {
            // The incoming messages are not merged themselves; the page loaded from the pool's
            // lowest id is what gets added.
            loadAndMergeHistoryPage(ChangeReason(forwardChanges, ChangeReason.ChangeType.HISTORY, maxId, minId))
        }

        if (backwardChanges.isNotEmpty()) {
            loadAndMergeLatestPage(ChangeReason(backwardChanges, ChangeReason.ChangeType.LATEST, maxId, minId))
        }

    }

    private suspend fun onUiDrivenEvent(type: ListAction.UiDriven.RefreshType, callback: ((Result<Boolean>) -> Unit)?) {
        val (minId, maxId) = synchronized(messagesById) {
            messagesById.values.map { it.id }.sortedDescending()
        }.takeUnless { it.isEmpty() }?.let {
            it.last() to it.first()
        } ?: (0L to 0L)

        val result = when (type) {
            ListAction.UiDriven.RefreshType.Create -> {
                // Create returns without invoking the callback; its retries and publishing are
                // handled inside loadInitMessages.
                loadInitMessages(ChangeReason(emptyList(), ChangeReason.ChangeType.INIT, 0, 0))
                return
            }
            ListAction.UiDriven.RefreshType.LoadMore -> {
                loadAndMergeHistoryPage(ChangeReason(emptyList(), ChangeReason.ChangeType.HISTORY, maxId, minId))
            }
            ListAction.UiDriven.RefreshType.Refresh -> {
                loadAndMergeLatestPage(ChangeReason(emptyList(), ChangeReason.ChangeType.LATEST, maxId, minId))
            }
            else -> return
        }
        // The callback receives true when the loaded page was empty, meaning there is nothing more
        // to load or refresh.
        callback?.invoke(
                if (result is Result.Failure)
                    Result.Failure(result.failure)
                else Result.Success((result as Result.Success).value <= 0)
        )
    }

    private suspend fun onMessagesChangeEvent(action: ListAction) {
        when (action) {
            is ListAction.DataDriven -> {
                onDataDrivenEvent(action.data)
            }
            is ListAction.UiDriven -> {
                onUiDrivenEvent(action.type, action.callback)
            }
        }
    }


    /** Loads the page of older messages; [callback] gets true when there were none. */
    fun loadMore(callback: (Result<Boolean>) -> Unit) {
        // Queued behind any pending events. If the channel is full, the action is dropped and the
        // callback is never called.
        eventChannel.trySend(ListAction.UiDriven(ListAction.UiDriven.RefreshType.LoadMore, callback))
    }

    /** Deletes a message of the list (its row goes when the repository reports the change). */
    fun deleteMessage(message: EMessage) {
        // Runs directly in viewModelScope rather than through the event channel, so it is not
        // ordered with queued list events.
        viewModelScope.launch { deleteMessageCoroutine(message, null) }
    }

    /** Recalls a message the user sent; [callback] gets the result. */
    fun recallMessage(message: EMessage, callback: (Result<*>) -> Any?) {
        viewModelScope.launch { recallMessageCoroutine(message) { callback(it) } }
    }
}
