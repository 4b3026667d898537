/*
 * Backs one party chat screen: init stores the party and presenter, builds the first message page,
 * then wires observers on the presenter's party view model. Those observers turn cache changes,
 * party updates, notices and new messages into pages or LiveData values. Every page the UI sees
 * passes through notifyPageChange, which keeps it in pageInfo and pushes it to pageLiveData.
 * Paging forward and back tries the local range first, falls back to network loads and trims long
 * lists with shrinkMsgList. A target message id passed to init keeps handlingTargetMsg set until
 * ten seconds after the first page is built, which suspends trimming and lets notifyPageChange
 * drop pages missing that id.
 */
package app.party.session

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.im.client.ImChatPresenter
import app.message.util.emptyResult
import app.message.util.reportFailure
import app.party.cache.MsgListChange
import app.party.cache.PMsgPage
import app.party.cache.copy
import app.party.cache.PartyMessageStorage
import app.party.cache.PartyVM
import app.session.chat.ChatStorage
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.read
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.Conversation.ChatMessage
import pb.Group.PartyMessageFetchType
import pb.Group.PartyMessageSendResponse
import pb.Group.PartyPushNoticeResponse
import pub.fury.im.features.user.UserInfo
import pub.fury.im.imsdk.session.party.PartyInfo

/**
 * Log tag used by every log line here.
 */
private const val TAG = "PartySessionVM/P"
/**
 * Ids per page step: sizes the target window in initialMsgListDataProcess, the load-more and
 * refresh spans, and the closeness test in onMessageSent.
 */
private const val PAGE_SIZE = 50
/**
 * Most messages shrinkMsgList keeps; longer pages keep only their newest 100.
 */
private const val PAGE_SIZE_LIMIT = 100
/**
 * If the stored last id runs more than this past the shown page's last id, the cache observer
 * launches LastPageSync.
 */
private const val REFRESH_LIMIT = 100
/**
 * Marks that no target message was requested; any id above zero starts target handling in init.
 */
private const val NO_TARGET_MSG_ID = -1L

/**
 * init must run before the other suspend methods, because they read the lateinit imViewModel.
 * pageInfo stays uninitialized until the first accepted notifyPageChange, which is why callers
 * test ::pageInfo.isInitialized.
 */
class PartySessionVM : ViewModel() {
    companion object {
        /** The send jobs' form of [onMessageSent]. */
        fun onMessageSent(vm: PartySessionVM, imsg: PartyMessageSendResponse) = vm.onMessageSent(imsg)
    }

    lateinit var imViewModel : ImChatPresenter
    /**
     * Stays 0 until init copies the party's id.
     */
    var partyId : Long = 0
    lateinit var party : PartyInfo

    val partyLiveData = MutableLiveData<PartyInfo>()

    lateinit var pageInfo : PMsgPage
    val pageLiveData = MutableLiveData<PMsgPage>()

    val partyPushNoticeLiveData = MutableLiveData<PartyPushNoticeResponse>()

    /**
     * Set once by init; notifyPageChange compares incoming page targets against it.
     */
    var targetMsgId = NO_TARGET_MSG_ID
    /**
     * Atomic because it is set by init, cleared by a delayed coroutine and read from observers and
     * suspend paths.
     */
    val handlingTargetMsg = AtomicBoolean(false)
    var afterInit : (() -> Unit)? = null
    val userInfoLiveData : MutableLiveData<UserInfo> = MutableLiveData()
    /** Each message this user sent to the room (the page clears its input). */
    val messageEntryLiveData = MutableLiveData<PartyMessageSendResponse>()
    /** What the page does when the room bans this user (it leaves). */
    private var eventHandler: (() -> Unit)? = null

    fun setEventHandler(handler: () -> Unit) {
        eventHandler = handler
    }

    fun onBanned() {
        eventHandler?.invoke()
    }

    /**
     * An empty list yields LongRange.EMPTY with no target. Otherwise the range runs from the first
     * element's messageId to the last one's, and the party's lastMessageId becomes the page's last
     * id.
     */
    private fun buildPage(list: List<ChatMessage>, info : PartyInfo, targetMsgId : Long?) : PMsgPage {
        val pageLastMsgId = info.lastMessageId
        return if (list.isEmpty()) {
            PMsgPage(pageLastMsgId, LongRange.EMPTY, emptyList(), null)
        } else {
            PMsgPage(pageLastMsgId, LongRange(list.first().messageId, list.last().messageId), list, targetMsgId)
        }
    }

    /**
     * Single gate for pages going to the UI. Example: target 120 while handling is on and a page
     * range of 130..180 is dropped, so pageInfo and pageLiveData keep the old page.
     */
    fun notifyPageChange(newPage : PMsgPage) {
        val targetId = newPage.targetId

        // while the target message is being handled, pages that miss it are dropped
        if (targetId != null && targetId == targetMsgId && handlingTargetMsg.get() && !newPage.range.contains(targetMsgId)) {
            if (DebugFlags.warn) {
                Log.w(TAG, "NOTIFY ABORT! handlingTargetMsgId=${handlingTargetMsg.get()} targetMsgId=$targetMsgId page.range=${newPage.range}")
            }
            return
        }
        // A page carrying any targetId it does not contain is dropped as well, even once target
        // handling has ended.
        if (targetId != null && !newPage.range.contains(targetId)) {
            if (DebugFlags.warn) {
                Log.w(TAG, "NOTIFY ABORT! handlingTargetMsgId=${handlingTargetMsg.get()} targetMsgId=$targetId page.range=${newPage.range}")
            }
            return
        }
        pageInfo = newPage
        pageLiveData.value = newPage
    }

    override fun onCleared() {
        // Cancels the coroutines launched below, including the ten-second target timer and the
        // sync jobs.
        viewModelScope.cancel()
    }

    /**
     * Publishes the sent message first, then chooses how to bring it into view. A message id of 0
     * stops after publishing.
     */
    fun onMessageSent(imsg : PartyMessageSendResponse) {
        messageEntryLiveData.value = imsg
        val messageId = imsg.messageId
        if (messageId != 0L) {
            val vm2 = imViewModel.partyViewModel
            val localLastPage = vm2.loadLocalMessages(imsg.partyId)
            if (DebugFlags.verbose) {
                Log.v(TAG, "on sent msg $messageId, last page size:${localLastPage.size()} range:${localLastPage.range} isContinuous:${localLastPage.isContinuous()}")
            }
            // The cached last page is used only if it holds the new id and isContinuous passes.
            // Its target is set to its own last id, so notifyPageChange keeps it.
            if (localLastPage.isNotEmpty() && localLastPage.contains(messageId) && localLastPage.isContinuous()) {
                if (DebugFlags.debug) {
                    Log.d(TAG, "sent msg in cache, notify last page")
                }
                notifyPageChange(localLastPage.copy(targetId = localLastPage.range.last))
            } else {
                if (::pageInfo.isInitialized) {
                    // Example: shown last id 300 and sent id 320 gives 350 > 320, so
                    // SentMessageSync starts from 299. A sent id of 400 goes to
                    // PartySentMessageSync. Nothing happens if no page has been shown yet.
                    if (pageInfo.range.last + PAGE_SIZE > messageId) {
                        val startMessageId = pageInfo.range.last - 1
                        if (DebugFlags.verbose) {
                            Log.v(TAG, "sent $messageId diff smaller than a page size. load next from: $startMessageId")
                        }

                        viewModelScope.launch {
                            SentMessageSync(this@PartySessionVM, imsg, startMessageId)
                        }
                    } else {
                        viewModelScope.launch {
                            PartySentMessageSync(this@PartySessionVM, imsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the cached last page when it passes isNotEmpty, isContinuous and containsTarget.
     * Otherwise it tries loadLatestMessages twice and falls back to the cached page, which may be
     * empty, if both attempts fail.
     */
    internal suspend fun getLastPageInfo() : PMsgPage {
        val vm2 = imViewModel.partyViewModel

        val localListFirstPage = vm2.loadLocalMessages(partyId)
        if (localListFirstPage.isNotEmpty() && localListFirstPage.isContinuous() && localListFirstPage.containsTarget()) {
            return localListFirstPage
        }

        var networkResult = vm2.loadLatestMessages(partyId, false)
        if (networkResult is Result.Failure) {
            networkResult = vm2.loadLatestMessages(partyId, false)
        }
        return when(networkResult) {
            is Result.Success -> {
                val data = networkResult.data

                PMsgPage.factory.create(data.chatMessageListList, vm2.getPartyLastMsgId(data.partyId), null)
            }
            else -> localListFirstPage
        }
    }

    /**
     * The local path also calls notifyPageChange itself. The network path only returns the page
     * built with pageLastId, so the caller must publish it.
     */
    internal suspend fun getDefaultLatestMessageList(partyId : Long, pageLastId : Long) : Result<PMsgPage> {
        val vm = imViewModel.partyViewModel
        val localLastPage = vm.loadLocalMessages(partyId)
        if (localLastPage.isNotEmpty() && localLastPage.isContinuous()) {
            notifyPageChange(localLastPage)
            return Result.Success(localLastPage)
        }

        val result = imViewModel.partyViewModel.loadLatestMessages(partyId, true)
        val defaultpage = when(result) {
            is Result.Success -> PMsgPage.factory.create(result.data.chatMessageListList, pageLastId, null)

            is Result.Failure -> {
                return Result.Failure(result.failure)
            }
        }

        return Result.Success(defaultpage)
    }

    /**
     * Called once from init after partyId and imViewModel are set. Without a target id, or when
     * handling is already off, it publishes getLastPageInfo. Otherwise it builds a window around
     * the target.
     */
    internal suspend fun initialMsgListDataProcess(vm : PartyVM, imViewModel: ImChatPresenter, partyInfo: PartyInfo, targetMsgId : Long) {
        val partyId = this.partyId

        val accountId = vm.userId
        // fill the empty memory cache from local storage
        if (vm.cache.getMessages(partyId).isEmpty() && accountId != null) {
            // The read lock on PartyMessageStorage.lock covers only opening the per-account,
            // per-party MMKV file and reading rows. putMessages runs after the lock is released.
            val rows = PartyMessageStorage.lock.read {
                val mmkv : MMKV = ChatStorage.getMmkv("p_" + accountId + "_" + partyId)
                Log.d("OKIM", "get party message list in storage partyId=$partyId")
                PartyMessageStorage.readMessages(mmkv, partyId)
            }
            vm.cache.putMessages(partyId, rows)
        }

        if (targetMsgId <= 0L || !handlingTargetMsg.get()) {
            notifyPageChange(getLastPageInfo())
            return
        }

        val pageSize = PAGE_SIZE.toLong()
        // Window of the target's page step. Example: target 120 gives k=2, rest 20, range
        // 100..150. Target 100 gives rest 0, so firstId=99 and the range is 99..150. Target 30
        // gives 0..50.
        val fetchIndexRange = run {
            val k = targetMsgId / pageSize
            val restNum = targetMsgId % pageSize
            val firstId = k * pageSize + if (restNum == 0L) { -1 } else { 0 }
            val startId = (if (firstId > 0L) { firstId } else { 0L })
            val endId = (k + 1) * pageSize
            LongRange(startId, endId)
        }
        if (DebugFlags.debug) {
            Log.d(TAG, "get message list $fetchIndexRange for target id : $targetMsgId START")
        }

        val list = imViewModel.partyViewModel.getMessagesInRange(partyInfo.partyId, fetchIndexRange)
        // The cache counts as complete only if it holds at least as many messages as the window
        // has ids, for example 51 for 100..150.
        if (!list.isEmpty() && list.size() >= fetchIndexRange.last - fetchIndexRange.first + 1) {
            notifyPageChange(list.copy(targetId = targetMsgId))
            return
        }

        // On a network miss it loads forward from the window start and retries with the latest
        // page on failure. If both fail, the failure is reported and the partial local list is
        // published as returned.
        var loadPageResult = imViewModel.partyViewModel.loadNextMessages(partyInfo.partyId, fetchIndexRange.first, false)

        if (loadPageResult is Result.Failure) {
            loadPageResult = imViewModel.partyViewModel.loadLatestMessages(partyInfo.partyId, false)
        }
        val page = when(loadPageResult) {
            is Result.Success -> {
                val data = loadPageResult.data

                buildPage(data.chatMessageListList, partyInfo, targetMsgId)
            }
            is Result.Failure -> {
                loadPageResult.failure.reportFailure()

                list
            }
        }
        notifyPageChange(page)
    }

    /**
     * Extends the shown page toward newer messages. It returns an empty result when the party's
     * last id is unknown or hasMoreAfter is false, and uses the default latest page when the UI
     * page is empty.
     */
    internal suspend fun onMessageListUILoadMore(partyId : Long, uiPage : PMsgPage) : Result<PMsgPage> {
        val vm2 = imViewModel.partyViewModel

        val pageLastId = vm2.getPartyLastMsgId(partyId) ?: return emptyResult()

        if (uiPage.isEmpty()) {
            return getDefaultLatestMessageList(partyId, pageLastId)
        }

        if (!uiPage.hasMoreAfter()) {
            return emptyResult()
        }

        // Example: shown last id 200 gives span 199..249, capped at the page's lastMessageId, so
        // 230 gives 199..230. The span starts one below the shown last id, so it overlaps the page
        // by one id.
        val startMessageId = uiPage.range.last - 1
        val endMessageId = (startMessageId + PAGE_SIZE).let {
            if (it >= uiPage.lastMessageId) uiPage.lastMessageId else it
        }

        val localPageAfterLastMsg = vm2.getMessagesInRange(partyId, startMessageId..endMessageId)

        // The local slice is used only if every id in the span is present. In that case the page
        // is published here, and the caller receives just the slice rather than the merged page.
        if (localPageAfterLastMsg.isNotEmpty() && localPageAfterLastMsg.size() == (endMessageId - startMessageId + 1).toInt()) {
            notifyPageChange(shrinkMsgList(uiPage.merge(localPageAfterLastMsg)))
            return Result.Success(localPageAfterLastMsg)
        } else {
            if (DebugFlags.verbose) {
                Log.v(TAG, "load next page msg list from [$startMessageId]")
            }
        }

        // The network path merges and shrinks but does not call notifyPageChange; the caller gets
        // the merged page to publish.
        return when(val result = vm2.loadNextMessages(partyId, startMessageId, true)) {
            is Result.Success -> {
                val msgList = result.data
                val newPage = uiPage.merge(PMsgPage.factory.create(msgList.chatMessageListList, pageLastId, null))
                Result.Success(shrinkMsgList(newPage))
            }
            is Result.Failure -> {
                Result.Failure(result.failure)
            }
        }
    }

    /**
     * Mirror of onMessageListUILoadMore toward older messages, gated by hasMoreBefore.
     */
    internal suspend fun onMessageListUIRefresh(partyId: Long, uiPage : PMsgPage) : Result<PMsgPage> {
        val vm2 = imViewModel.partyViewModel

        val pageLastId = vm2.getPartyLastMsgId(partyId) ?: return emptyResult()

        if (uiPage.isEmpty()) {
            return getDefaultLatestMessageList(partyId, pageLastId)
        }

        if (!uiPage.hasMoreBefore()) {
            return emptyResult()
        }

        // Example: shown first id 80 gives span 31..81. First id 20 gives 21 - 50 = -29, which is
        // clamped to 1, giving 1..21.
        val startMessageId = uiPage.range.first + 1
        val endMessageId = (startMessageId - PAGE_SIZE).let {
            if (it <= 0) 1L else it
        }

        val localPageBeforeStartMsg = vm2.getMessagesInRange(partyId, endMessageId..startMessageId)

        if (localPageBeforeStartMsg.isNotEmpty() && localPageBeforeStartMsg.size() == (startMessageId - endMessageId + 1).toInt()) {
            // Older pages are merged without shrinkMsgList, so scrolling back can grow the page
            // past PAGE_SIZE_LIMIT.
            val newPage = uiPage.merge(localPageBeforeStartMsg)
            notifyPageChange(newPage)
            return Result.Success(localPageBeforeStartMsg)
        }

        return when(val result = vm2.loadMessageList(partyId, startMessageId, PartyMessageFetchType.PMFT_Prev, true)) {
            is Result.Success -> {
                val msgList = result.data
                val newPage = uiPage.merge(PMsgPage.factory.create(msgList.chatMessageListList, pageLastId, null))
                Result.Success(newPage)
            }
            is Result.Failure -> {
                Result.Failure(result.failure)
            }
        }
    }

    /**
     * Example: 130 messages keep the last 100, and the range is rebuilt from the kept list's first
     * and last ids, with the target kept. While a target is being handled, nothing is trimmed, so
     * the target cannot be cut off.
     */
    internal fun shrinkMsgList(uiPage : PMsgPage) : PMsgPage {
        val itemNum = uiPage.size()
        return if (itemNum > PAGE_SIZE_LIMIT && !handlingTargetMsg.get()) {
            val list = uiPage.data.takeLast(PAGE_SIZE_LIMIT)
            val newPages = if (list.isEmpty()) {
                PMsgPage(uiPage.lastMessageId, LongRange.EMPTY, emptyList(), null)
            } else {
                val last = PMsgPage(uiPage.lastMessageId, LongRange(list.first().messageId, list.last().messageId), list, uiPage.targetId)
                last
            }
            if (DebugFlags.debug) {
                Log.d(TAG, "shrink msg list ${uiPage.range} -> ${newPages.range}")
            }
            newPages
        } else {
            uiPage
        }
    }

    /**
     * Polls every 50 ms until init assigns imViewModel, with no timeout, then runs func with it.
     */
    suspend fun <T> withImViewModelAsync(func : suspend (ImChatPresenter) -> T) : T {
        // wait until init() has provided the im view model
        while (!::imViewModel.isInitialized) {
            delay(50)
        }
        return func.invoke(imViewModel)
    }

    suspend fun init(lifecycle : LifecycleOwner, partyInfo : PartyInfo, imViewModel : ImChatPresenter, targetMsgId : Long) {
        // targetMsgId and handlingTargetMsg are set before the first page is built, because
        // initialMsgListDataProcess and notifyPageChange read them.
        this.targetMsgId = targetMsgId
        if (targetMsgId > 0) {
            handlingTargetMsg.set(true)
        }
        this.partyId = partyInfo.partyId
        // Must be assigned before initialMsgListDataProcess, which reaches imViewModel through
        // getLastPageInfo.
        this.imViewModel = imViewModel
        val vm2 = imViewModel.partyViewModel

        partyLiveData.value = partyInfo
        // party must be set before the observer below reads this.party, or the lateinit read would
        // throw.
        party = partyInfo
        initialMsgListDataProcess(vm2, imViewModel, partyInfo, targetMsgId)

        // The ten-second clock starts only after the first page has been published, since
        // initialMsgListDataProcess is awaited above.
        viewModelScope.launch coroutine@{
            if (!handlingTargetMsg.get()) {
                return@coroutine
            }

            delay(10000)
            handlingTargetMsg.set(false)
            if (DebugFlags.info) {
                Log.i(TAG, "finish target message id handle process")
            }
        }

        // This local shadows the field; the observer writes to the field through
        // this.partyLiveData. distinctUntilChanged fires only when this party's entry changes.
        val partyLiveData = vm2.partyListData.map {
            it?.firstOrNull { it.partyId == partyId }
        }.distinctUntilChanged()
        // A null entry keeps the stored party, but if the old value differs, null is still posted
        // to partyLiveData. A non-null change also forwards the new lastMessageId to the cache.
        partyLiveData.observe(lifecycle) { partyInfo ->
            val oldparty = this.party
            if (partyInfo != null) {
                this.party = partyInfo
            }
            if (oldparty != partyInfo) {
                this.partyLiveData.value = partyInfo
                if (partyInfo != null) {
                    if (DebugFlags.verbose) {
                        Log.v(TAG, "on party change. ${partyInfo.name}:${partyInfo.partyId}:${partyInfo.lastMessageId}")
                    }
                    this.imViewModel.partyViewModel.onLastMsgIdChanged(partyInfo.partyId, partyInfo.lastMessageId)
                }
            }
        }

        vm2.selectedPartyId.observe(lifecycle) {
            if (it > 0) {
                viewModelScope.launch {
                    PartyEnterReport(vm2, partyInfo)
                }
            }
        }

        vm2.getPartyLiveData(partyId).observe(lifecycle) { change ->
            // 聊天消息数据数据变更
            val realChange = change ?: MsgListChange(partyId, lastMessageId = 0L)
            val changed = realChange.data
            val fetchType = realChange.fetchType

            if (changed.isNotEmpty()) {
                val playload = LongRange(changed.first().messageId, changed.last().messageId)

                if (DebugFlags.verbose) {
                    Log.v(TAG, "on party:${this.partyId} msg list change! size : ${changed.size}: $playload")
                }

                // 与UI上消息存在关联
                if (::pageInfo.isInitialized && !pageInfo.isEmpty()) {
                    val uiRange = pageInfo.range
                    // Example: UI range 100..150 and changed 140..170 overlap at 150, so the cache
                    // reads 100..171, one id past the larger end.
                    if (playload.contains(uiRange.first) || playload.contains(uiRange.last) || pageInfo.contains(playload.first) || pageInfo.contains(playload.last)) {
                        val NEW_MESSAGE_START_ID = min(playload.first, uiRange.first)
                        val NEW_MESSAGE_END_ID = max(playload.last, uiRange.last) + 1
                        val messagePage = this.imViewModel.partyViewModel.getMessagesInRange(this.partyId, NEW_MESSAGE_START_ID..NEW_MESSAGE_END_ID)

                        var newPage = messagePage
                        if (DebugFlags.info) {
                            Log.i(TAG, "lastId1=${newPage.lastMessageId}")
                        }
                        // Only forward or latest fetches trim the merged page; changes from other
                        // fetch types keep the full span.
                        if (fetchType == PartyMessageFetchType.PMFT_Next || fetchType == PartyMessageFetchType.PMFT_Latest) {
                            newPage = shrinkMsgList(messagePage)
                        }
                        if (DebugFlags.info) {
                            Log.i(TAG, "lastId2=${newPage.lastMessageId}")
                        }
                        if (DebugFlags.info) {
                            Log.i(TAG, "related message list change, old:${pageInfo.range} new:$playload. to ui: ${newPage.range}")
                        }
                        notifyPageChange(newPage)
                        return@observe
                    }

                    val localLastId = this.imViewModel.partyViewModel.getPartyLastMsgId(this.partyId) ?: return@observe
                    // Example: stored last id 300 against shown last id 150 is 150 over the limit,
                    // so the last page is resynced. A gap of 100 or less leaves the page alone.
                    if (localLastId - pageInfo.range.last > REFRESH_LIMIT) {
                        viewModelScope.launch {
                            LastPageSync(this@PartySessionVM)
                        }
                    }
                } else {
                    // With no page shown yet, any non-empty change triggers LastPageSync.
                    viewModelScope.launch {
                        LastPageSync(this@PartySessionVM)
                    }
                }
            }
        }

        vm2.noticeData.observe(lifecycle) {
            // Notices for other parties are ignored.
            if (it != null && it.partyId == partyId) {
                partyPushNoticeLiveData.value = it
            }
        }

        vm2.newMessageData.observe(lifecycle) {
            if (it != null) {
                // A new message refreshes the page only when its id already falls inside the shown
                // range; it is reread from the cache over that same range.
                if (::pageInfo.isInitialized && pageInfo.range.contains(it.messageId)) {
                    val localNewPage = vm2.getMessagesInRange(it.partyId, pageInfo.range)
                    notifyPageChange(localNewPage)
                }
            }
        }

        // 数据{信息}刷新
        viewModelScope.launch(Dispatchers.IO) {
            DetailRefreshJob(this@PartySessionVM, partyInfo)
        }
        viewModelScope.launch {
            TopUserLoad(this@PartySessionVM)
        }
    }

}
