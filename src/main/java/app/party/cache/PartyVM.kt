/*
 * Keeps the client-side state of group "party" chats: the party list, a per-party in-memory
 * message cache, a persistent per-party message store, and one LiveData stream of message-list
 * changes per party. Server calls go through request() and are checked in the same order each
 * time: transport failure, server failure code, wrong package type, then wrong payload class; only
 * a payload of the expected class becomes Success. Loaded message pages go into the memory cache
 * and the store, raise the party's lastMessageId when the server reports a higher one, and can be
 * posted to the party's stream. A push that reports a new last message id goes to
 * onLastMsgIdChanged, which decides which pages to fetch and what to post. Local reads try memory
 * first and fall back to the store.
 */
package app.party.cache

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrerix.android.R
import app.bridge.BridgeHolder
import app.home.badge.BaseSessionVM
import app.im.client.MessageBuilder
import app.im.request.DataRequest
import app.message.util.addAllUniqueBy
import app.message.util.packageTypeOf
import app.message.util.showFailure
import app.message.util.showResToast
import app.message.util.toErrorResult
import app.session.chat.ChatStorage
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.launch
import pb.Conversation
import pb.Default
import pb.Group
import pub.fury.im.common.error.TcpReqFailure
import pub.fury.im.imsdk.impl.IMApiFailure
import pub.fury.im.imsdk.impl.IMReqError
import pub.fury.im.imsdk.session.party.PartyInfo

/**
 * ViewModel for party chats; request(), used by every network method here, comes from
 * BaseSessionVM.
 */
class PartyVM : BaseSessionVM() {
    /**
     * Read by loadLocalMessages to find the local store and set to null by reset;
     * mergeMessagesToStorage uses the bridge's user id instead.
     */
    @JvmField
    var userId: Long? = null

    //消息table
    val cache = PartyMessageCache()

    /**
     * Holds one change stream per party id; getPartyLiveData creates entries lazily, and reset
     * pushes an empty change into each entry without removing any.
     */
    val partyStates = mutableMapOf<Long, MutableLiveData<MsgListChange>>()

    //当前选中的party
    val selectedPartyId = MutableLiveData<Long>(0L)

    /**
     * Within this class it is written only by notifyPartyListChanged, so changes made to
     * cache.partyList elsewhere reach observers only when that method is called.
     */
    val partyListData = MutableLiveData<List<PartyInfo>>()

    //群公告，群主私聊
    val noticeData = MutableLiveData<Group.PartyPushNoticeResponse>()

    /**
     * Set by updateMessage to the message it just stored, after the cache and storage writes have
     * finished.
     */
    val newMessageData = MutableLiveData<Conversation.ChatMessage>()

    //推送会告知最新messageId，如果比本地值大100以上，说明有大量消息没获取到，直接加载最后一页
    //如果本地为空或差异在100以内，从本地最新值-1 加载下一页，必要时再加载最新页并合并两页消息
    fun onLastMsgIdChanged(partyId: Long, lastMsgId: Long) {
        // Comes from the memory cache, not from the party list; null means nothing is cached yet
        // for this party, which sends control to the else branch below.
        val localLastMsgId = cache.lastMessageId(partyId)
        // Example: local 500 and push 700 gives a gap of 200, which is over 100, so the latest
        // page is loaded and posted. A push of 450 is below 500 and is only logged. A push of 600
        // (gap exactly 100) or 550 takes the else branch.
        if (localLastMsgId != null && (lastMsgId - localLastMsgId > 100 || lastMsgId < localLastMsgId)) {
            if (lastMsgId - localLastMsgId > 100) {
                if (DebugFlags.logVerbose) {
                    Log.v("IMVM/P", "[PUSH_CMD]两页差距以外，加载最后一页")
                }
                //差异过大
                viewModelScope.launch {
                    // Passing post = true lets loadMessageList publish the latest page itself, so
                    // nothing else is posted on this path.
                    loadLatestMessages(partyId, true)
                }
            } else {
                // This branch is reached only when the pushed id is below the local maximum; it
                // logs and fetches nothing.
                if (DebugFlags.logVerbose) {
                    Log.v(
                        "IMVM/P",
                        "[PUSH_CMD]:${partyId} 其他情况: lastMsgId=${lastMsgId} localMaxMsgId=${localLastMsgId}",
                    )
                }
            }
        } else {
            val showMsg: String =
                if (localLastMsgId == null) {
                    "本地消息为空"
                } else {
                    "两页差距以内，加载两页并 notify"
                }
            if (DebugFlags.logVerbose) {
                Log.v("IMVM/P", "[PUSH_CMD]$showMsg")
            }
            viewModelScope.launch {
                // Starts one below the newest local id so the page overlaps what is already held.
                // Example: local 500 gives 499; with no local messages, 0 - 1 = -1, which the
                // check below raises to 1.
                var nextPageStart = (localLastMsgId ?: 0L) - 1L
                if (nextPageStart <= 0L) {
                    nextPageStart = 1L
                }
                if (DebugFlags.logVerbose) {
                    Log.v(
                        "IMVM/P",
                        buildString {
                            append("[PUSH_CMD]")
                            append(":sync msg for next page start at [")
                            append(nextPageStart)
                            append(']')
                        },
                    )
                }
                // post = false because this method decides below whether to post this page alone
                // or merged with the latest page.
                val nextRes: Result<Group.PartyMessageListResponse> =
                    loadNextMessages(partyId, nextPageStart, false)
                if (nextRes is Result.Success) {
                    val resList = nextRes.value.chatMessageListList
                    // Posts the next page alone as PMFT_Next, with the pushed id as lastMessageId
                    // and the page start as startId.
                    val notifyNext = {
                        val messagesLive = getPartyLiveData(partyId)
                        messagesLive.value =
                            MsgListChange(
                                partyId = partyId,
                                contents = resList,
                                fetchType = Group.PartyMessageFetchType.PMFT_Next,
                                lastMessageId = lastMsgId,
                                startId = nextPageStart,
                            )
                    }
                    //比较 messageId 和 nextPage 的最后一条消息
                    if (resList.isNotEmpty() && resList.last().messageId >= lastMsgId) {
                        //如果 messageId 比page里的某一条消息小
                        //代表实际范围超过 lastMsgId，无需查询最新页
                        notifyNext()
                        // If the page's last message already reaches the pushed id, the page
                        // covers the whole range and the second request is skipped. Example: push
                        // 550, page 499..560, so 560 >= 550 and only this page is posted.
                        return@launch
                    } else {
                        //拉取最新页
                        val latestRes: Result<Group.PartyMessageListResponse> =
                            loadLatestMessages(partyId, false)
                        // The latest page is requested with post = false, so the merged list
                        // posted below is the only update observers see.
                        if (latestRes is Result.Success) {
                            val latestPage = latestRes.value

                            //合并两页数据
                            val resList = resList.toMutableList()
                            val latestList = latestPage.chatMessageListList
                            // Adds the latest page to the next page via addAllUniqueBy, keyed on
                            // messageId, so a message that appears in both pages is not added
                            // twice.
                            resList.addAllUniqueBy(latestList) { it.messageId }
                            if (resList.size > 1) {
                                // The merged list is put in ascending messageId order, so the next
                                // page's messages and the latest page's messages are interleaved
                                // correctly.
                                resList.sortWith { t1, t2 ->
                                    compareValues(
                                        t1.messageId,
                                        t2.messageId,
                                    )
                                }
                            }

                            val latestMessagesLive =
                                getPartyLiveData(partyId)
                            if (DebugFlags.logVerbose) {
                                Log.v(
                                    "IMVM/P",
                                    "[PUSH_CMD]:sync msg list finished, notify all",
                                )
                            }
                            // Although the list also holds the next page, it is labelled
                            // PMFT_Latest; startId stays the next-page start, so observers can see
                            // where the merged range begins.
                            latestMessagesLive.value =
                                MsgListChange(
                                    partyId = partyId,
                                    contents = resList,
                                    fetchType = Group.PartyMessageFetchType.PMFT_Latest,
                                    lastMessageId = lastMsgId,
                                    startId = nextPageStart,
                                )
                        }
                        // If the latest page fails, the next page that already loaded is still
                        // posted, so observers are not left without the data that did arrive.
                        if (latestRes is Result.Failure) {
                            if (DebugFlags.logError) {
                                Log.w(
                                    "IMVM/P",
                                    "[PUSH_CMD]:sync msg list failed 1, notify next only",
                                )
                            }
                            notifyNext()
                        }
                    }
                }
                // If the first page fails, nothing is posted and only a log line is written;
                // loadMessageList has already shown any server failure.
                if (nextRes is Result.Failure) {
                    if (DebugFlags.logError) {
                        Log.w(
                            "IMVM/P",
                            "[PUSH_CMD]:sync msg list failed 2, notify none",
                        )
                    }
                }
            }
        }
    }

    //只替换内存列表中的这一个
    fun updatePartyInfo(
        partyInfo: PartyInfo,
        context: String,
    ) {
        // Edits cache.partyList in place. A party that is not already in the list is not added,
        // yet observers are still notified with the unchanged list.
        val partyList = cache.partyList
        val oldParty = partyList.find { it.partyId == partyInfo.partyId }
        oldParty?.let {
            // The party is removed and the new one inserted at the same index, so the list keeps
            // its order.
            val index = partyList.indexOf(it)
            partyList.removeAt(index)
            partyList.add(index, partyInfo)
        }
        notifyPartyListChanged(cache.partyList, context)
    }

    //更新群详情
    suspend fun refreshPartyDetail(partyId: Long): Result<Group.PartyDetailResponse> {
        // Builds a detail request for one party id; the package type is taken from the request
        // class through packageTypeOf.
        val data = Group.PartyDetailRequest.newBuilder().setPartyId(partyId).build()
        val result =
            request(
                MessageBuilder<Group.PartyDetailRequest>().apply {
                    setData(data)
                    messageType = packageTypeOf(Group.PartyDetailRequest::class.java).number
                }.build(),
            )
        // Any Result that is neither Failure nor Success throws instead of being returned.
        return when (result) {
            is Result.Failure -> Result.Failure(result.failure)

            is Result.Success -> {
                val response = result.value
                when {
                    // A response that arrived but reports a failure becomes an IMApiFailure
                    // carrying the server's code and message.
                    response.isFailure -> {
                        (IMApiFailure(response.code.toInt(), response.message)).toErrorResult()
                    }

                    // A reply of another package type becomes an IMReqError that names the type
                    // found, so a mismatched reply is never cast.
                    response.type != Default.PackageType.PT_PartyDetail -> {
                        toErrorResult(
                            IMReqError("type miss match, " +
                                    "required: PT_PartyDetail, found:${response.typeName}"),
                        )
                    }

                    else -> {
                        val responseData = response.data
                        // The payload is accepted only when it is a PartyDetailResponse; otherwise
                        // its class name (or null) goes into the error.
                        if (responseData is Group.PartyDetailResponse) {
                            Result.Success(responseData)
                        } else {
                            toErrorResult(
                                IMReqError(
                                    "data type miss match, " +
                                            "required: PartyDetailResponse, found:" +
                                            response.data
                                                ?.let { it.javaClass.simpleName },
                                ),
                            )
                        }
                    }
                }
            }

            else -> throw RuntimeException("unknown Result type $result")
        }
    }

    /**
     * Sends a request the caller has already built and runs the same four-step response check as
     * the other calls; on failure it also logs and may show a toast.
     */
    suspend fun sendMessageAsync(
        partyId: Long,
        message: DataRequest<Group.PartyMessageSendRequest>,
    ): Result<Group.PartyMessageSendResponse> {
        getPartyLastMsgId(partyId)
        val result = request(message)
        val sendResult: Result<Group.PartyMessageSendResponse> =
            when (result) {
                is Result.Failure -> Result.Failure(result.failure)

                is Result.Success -> {
                    val response = result.value
                    when {
                        response.isFailure -> {
                            (IMApiFailure(response.code.toInt(), response.message)).toErrorResult()
                        }

                        // The expected package type is PT_PartyMessageSend; any other type becomes
                        // an IMReqError.
                        response.type != Default.PackageType.PT_PartyMessageSend -> {
                            toErrorResult(
                                IMReqError(
                                    "type miss match, required: " +
                                            "PT_PartyMessageSend, found:${response.typeName}",
                                ),
                            )
                        }

                        else -> {
                            val responseData = response.data
                            if (responseData is Group.PartyMessageSendResponse) {
                                // On a valid payload this returns at once, so the logging and
                                // toast code below runs only for failures.
                                return Result.Success(responseData)
                            }
                            toErrorResult(
                                IMReqError(
                                    "data type miss match, " +
                                            "required: PartyMessageSendResponse, found:" +
                                            response.data
                                                ?.let { it.javaClass.simpleName },
                                ),
                            )
                        }
                    }
                }

                else -> throw RuntimeException("unknown Result type $result")
            }
        // Only failures are handled from here on; the code is read only when the failure is a
        // TcpReqFailure and is null otherwise.
        if (sendResult is Result.Failure) {
            val failure = sendResult.failure
            Log.e(
                "IMVM/P",
                buildString {
                    append("sendMessage failed: ")
                    append(failure.message)
                    append(' ')
                    append((failure as? TcpReqFailure)?.code)
                },
            )
            // Each of the two codes listed shows its own string-resource toast; any other code, or
            // a null one, is only logged.
            when ((failure as? TcpReqFailure)?.code) {
                60302L -> {
                    showResToast(R.string.send_message_muted)
                }

                60303L -> {
                    showResToast(R.string.send_message_too_quick)
                }
            }
        }
        return sendResult
    }

    /**
     * 更新消息缓存
     *
     * @param partyId     群id
     * @param newMessage  新消息对象
     */
    /** Mutes [userId] in the room (the avatar menu of a VIP), as the request a caller hands to safeRequest. */
    suspend fun requestForTalk(partyId: Long, userId: Long) =
        app.party.session.PartyApi.get().forbidTalk(BridgeHolder.bridge?.token.orEmpty(), partyId, userId)

    /**
     * Writes the message into the party's memory map under messageId, replacing any entry already
     * there, then persists it and publishes it. Because LiveData.setValue must run on the main
     * thread, this has to be called from the main thread.
     */
    suspend fun updateMessage(
        partyId: Long,
        messageId: Long,
        newMessage: Conversation.ChatMessage,
    ) {
        cache.getOrCreateMap(partyId).put(messageId, newMessage)
        val list = listOf(newMessage)
        mergeMessagesToStorage(partyId, list)
        newMessageData.value = newMessage
    }

    /**
     * Clears the user id, the party list, the message cache and the notice, then sends each known
     * party stream a change with lastMessageId 0, so its observers can clear their lists.
     */
    fun reset() {
        userId = null
        cache.partyList.clear()
        cache.cache.clear()
        noticeData.value = null
        partyStates.forEach {
            it.value.value = MsgListChange(partyId = it.key, lastMessageId = 0)
        }
    }

    /**
     * Enters one party; the response goes through the same checks as the detail call, with
     * PT_PartyEnter and PartyEnterResponse as the expected type and class.
     */
    suspend fun enterParty(partyId: Long): Result<Group.PartyEnterResponse> {
        val enterReq = Group.PartyEnterRequest.newBuilder().setPartyId(partyId).build()
        val result =
            request(
                MessageBuilder<Group.PartyEnterRequest>().apply {
                    setData(enterReq)
                    messageType = packageTypeOf(Group.PartyEnterRequest::class.java).number
                }.build(),
            )
        return when (result) {
            is Result.Failure -> Result.Failure(result.failure)

            is Result.Success -> {
                val response = result.value
                when {
                    response.isFailure -> {
                        (IMApiFailure(response.code.toInt(), response.message)).toErrorResult()
                    }

                    response.type != Default.PackageType.PT_PartyEnter -> {
                        toErrorResult(
                            IMReqError("type miss match, " +
                                    "required: PT_PartyEnter, " +
                                    "found:${response.typeName}"),
                        )
                    }

                    else -> {
                        val responseData = response.data
                        if (responseData is Group.PartyEnterResponse) {
                            Result.Success(responseData)
                        } else {
                            toErrorResult(
                                IMReqError(
                                    "data type miss match, " +
                                            "required: PartyEnterResponse, found:" +
                                            response.data
                                                ?.let { it.javaClass.simpleName },
                                ),
                            )
                        }
                    }
                }
            }

            else -> throw RuntimeException("unknown Result type $result")
        }
    }

    /**
     * Linear search of the in-memory party list; returns null when the id is not listed.
     */
    fun findPartyInfo(partyId: Long) = cache.partyList.firstOrNull { it.partyId == partyId }
    fun findParty(partyId: Long) = findPartyInfo(partyId)
    suspend fun leaveParty(party: PartyInfo) = leaveParty(party.partyId)

    /**
     * Unlike cache.lastMessageId, this reads the party list entry, which loadMessageList raises
     * when the server reports a higher id; it returns null for a party not in the list.
     */
    fun getPartyLastMsgId(partyId: Long): Long? =
        cache.partyList.firstOrNull { it.partyId == partyId }?.lastMessageId

    /**
     * Leaves one party; PT_PartyLeave and PartyLeaveResponse are the expected type and class.
     */
    suspend fun leaveParty(partyId: Long): Result<Group.PartyLeaveResponse> {
        val leaveReq = Group.PartyLeaveRequest.newBuilder().setPartyId(partyId).build()
        val result =
            request(
                MessageBuilder<Group.PartyLeaveRequest>().apply {
                    setData(leaveReq)
                    messageType = packageTypeOf(Group.PartyLeaveRequest::class.java).number
                }.build(),
            )
        return when (result) {
            is Result.Failure -> Result.Failure(result.failure)

            is Result.Success -> {
                val response = result.value
                when {
                    response.isFailure -> {
                        (IMApiFailure(response.code.toInt(), response.message)).toErrorResult()
                    }

                    response.type != Default.PackageType.PT_PartyLeave -> {
                        toErrorResult(
                            IMReqError("type miss match, required: PT_PartyLeave" +
                                    ", found:${response.typeName}"),
                        )
                    }

                    else -> {
                        val responseData = response.data
                        if (responseData is Group.PartyLeaveResponse) {
                            Result.Success(responseData)
                        } else {
                            toErrorResult(
                                IMReqError(
                                    "data type miss match, " +
                                            "required: PartyLeaveResponse, found:" +
                                            response.data
                                                ?.let { it.javaClass.simpleName },
                                ),
                            )
                        }
                    }
                }
            }

            else -> throw RuntimeException("unknown Result type $result")
        }
    }

    /**
     * Fetches the newest page by sending a fixed lastMessageId of 1 with PMFT_Latest.
     */
    suspend fun loadLatestMessages(
        partyId: Long,
        post: Boolean,
    ): Result<Group.PartyMessageListResponse> =
        loadMessageList(partyId, 1L, Group.PartyMessageFetchType.PMFT_Latest, post)

    /**
     * Sends one page request, checks the reply, and on success caches, persists and may post the
     * page. A server-side failure shows a message to the user, while other failures are only
     * returned.
     */
    suspend fun loadMessageList(
        partyId: Long,
        lastMessageId: Long,
        fetchType: Group.PartyMessageFetchType,
        post: Boolean,
    ): Result<Group.PartyMessageListResponse> {
        val msgListReq =
            Group.PartyMessageListRequest.newBuilder()
                .setPartyId(partyId)
                .setLastMessageId(lastMessageId)
                .setType(fetchType)
                .build()
        val dataRequest =
            MessageBuilder<Group.PartyMessageListRequest>()
                .apply {
                    setData(msgListReq)
                    messageType = packageTypeOf(Group.PartyMessageListRequest::class.java).number
                }.build()

        // The reply is checked against numeric typeCode here rather than against the package-type
        // enum used by the other calls.
        val result = request(dataRequest)
        val listResult: Result<Group.PartyMessageListResponse> =
            when (result) {
                is Result.Failure -> Result.Failure(result.failure)

                is Result.Success -> {
                    val response = result.value
                    when {
                        response.isFailure -> {
                            (IMApiFailure(response.code.toInt(), response.message)).toErrorResult()
                        }

                        // 73: PT_PartyMessageList
                        response.typeCode != 73 -> {
                            if (DebugFlags.logWarn) {
                                Log.e(
                                    "IMVM/P",
                                    buildString {
                                        append("response type miss match, ")
                                        append("required:")
                                        append("PT_PartyMessageList, ")
                                        append("found: ")
                                        append(response.typeName)
                                    },
                                    null,
                                )
                            }
                            toErrorResult(
                                IMReqError(
                                    "response type miss match, " +
                                            "required:PT_PartyMessageList, found: ${response.typeName}",
                                ),
                            )
                        }

                        else -> {
                            val responseData = response.data
                            if (responseData !is Group.PartyMessageListResponse) {
                                if (DebugFlags.logWarn) {
                                    Log.e(
                                        "IMVM/P",
                                        buildString {
                                            append("response data type miss match, ")
                                            append("required:")
                                            append("PartyMessageListResponse, ")
                                            append("found: ")
                                            append(
                                                response.data
                                                    ?.let { it.javaClass.simpleName },
                                            )
                                        },
                                        null,
                                    )
                                }
                                toErrorResult(
                                    IMReqError(
                                        "response data type miss match, " +
                                                "required:PartyMessageListResponse, " +
                                                "found: " +
                                                response.data
                                                    ?.let { it.javaClass.simpleName },
                                    ),
                                )
                            } else {
                                Result.Success(responseData)
                            }
                        }
                    }
                }

                else -> throw RuntimeException("unknown Result type $result")
            }

        // Everything in this block runs only for a Success; the same Result object is returned
        // afterwards.
        val loaded =
            listResult.onSuccess { data ->
                val list = data.chatMessageListList
                if (DebugFlags.logDebug) {
                    Log.d(
                        "IMVM/P",
                        buildString {
                            append("load party [")
                            append(partyId)
                            append(':')
                            append(lastMessageId)
                            append(':')
                            append(fetchType.name)
                            append("] message list size: ")
                            append(list.size)
                        },
                    )
                }

                // 缓存已加载的消息
                cache.putMessages(partyId, list)

                // The same page is written to both the memory cache and the persistent store, so
                // loadLocalMessages can find it later even after the cache is cleared.
                mergeMessagesToStorage(partyId, list)

                val rspLastMsgId = data.lastMessageId
                val partyList = cache.partyList
                val party = partyList.find { it.partyId == partyId }

                var updated = false
                party?.let {
                    // The party's id is only ever raised, never lowered. Example: list holds 500
                    // and the response says 520, so the entry is replaced by a copy holding 520; a
                    // response of 480 leaves it unchanged.
                    if (party.lastMessageId < rspLastMsgId) {
                        // The copy replaces the old entry at the same index, keeping the list
                        // order; partyListData is not notified here.
                        val index = partyList.indexOf(party)
                        partyList.removeAt(index)
                        partyList.add(
                            index,
                            party.copy(
                                lastMessageId = rspLastMsgId,
                            ),
                        )
                        updated = true
                    }
                }
                if (updated) {
                    if (DebugFlags.logVerbose) {
                        Log.v(
                            "IMVM/P",
                            buildString {
                                append("update party [")
                                append(partyId)
                                append("] last msg id to ")
                                append(data.lastMessageId)
                            },
                        )
                    }
                }
                // startId carries the id the request was made from, so observers can tell which
                // page arrived.
                if (post) {
                    val messagesLive = getPartyLiveData(partyId)
                    messagesLive.value =
                        MsgListChange(
                            contents = list,
                            partyId = partyId,
                            fetchType = fetchType,
                            lastMessageId = data.lastMessageId,
                            startId = lastMessageId,
                        )
                }
            }
        // Only an IMApiFailure, the server-reported kind, is shown to the user.
        if (loaded is Result.Failure) {
            val error = loaded.failure
            if (error is IMApiFailure) {
                error.showFailure()
            }
        }
        return loaded
    }

    /**
     * Fetches the page after lastMessageId, using PMFT_Next.
     */
    suspend fun loadNextMessages(
        partyId: Long,
        lastMessageId: Long,
        post: Boolean,
    ): Result<Group.PartyMessageListResponse> =
        loadMessageList(partyId, lastMessageId, Group.PartyMessageFetchType.PMFT_Next, post)

    /**
     * 将消息合并写入 mmkv 存储
     */
    suspend fun mergeMessagesToStorage(
        partyId: Long,
        list: List<Conversation.ChatMessage>,
    ) {
        if (DebugFlags.logVerbose) {
            Log.v(
                "IMVM/P",
                buildString {
                    append("merge message list to mmkv, size: ")
                    append(list.size)
                },
            )
        }
        // Returns without writing if the bridge has no user id, so messages are not persisted
        // before a user is known.
        val userId = BridgeHolder.bridge.userId ?: return
        val mmkv = PartyMessageStorage.openStore(userId, partyId)
        // Writes under the store's write lock, so loadLocalMessages, which takes the read lock,
        // never reads while ids and bodies are being written.
        PartyMessageStorage.lock.write {
            ArrayList(list).also { newList ->
                Log.d("OKIM", "merge message list in storage. size = ${newList.size}")
                val newMessageIdList = newList.map(Conversation.ChatMessage::getMessageId)
                // The page's ids are handed to writeMessageIds before the bodies are stored.
                PartyMessageStorage.writeMessageIds(mmkv, partyId, newMessageIdList)
                newList.forEach {
                    // Each body is serialized to protobuf bytes under a key built from the
                    // message's own partyId and messageId; loadLocalMessages reads it back with a
                    // key built from its partyId argument.
                    mmkv.putBytes(
                        "PARTY_MESSAGE_${it.partyId}_${it.messageId}",
                        it.toByteArray(),
                    )
                }
            }
        }
    }

    /**
     * Returns an empty page when the party is not in the list; otherwise it returns the cached
     * messages whose ids fall inside the range, inclusive at both ends for a LongRange.
     */
    fun getMessagesInRange(
        partyId: Long,
        range: LongRange,
    ): PMsgPage {
        val lastMessageId =
            getPartyLastMsgId(partyId) ?: return PMsgPage(0, LongRange.EMPTY, emptyList(), null)

        return PMsgPage(
            messages = cache.getMessages(partyId).filter {
                it.messageId in range
            },
            lastMessageId = lastMessageId,
        )
    }

    /**
     * Looks up the party's stream and creates and stores an empty one on first use; later calls
     * return the same object, so observers and posters share it.
     */
    fun getPartyLiveData(partyId: Long): MutableLiveData<MsgListChange> {
        partyStates[partyId] ?: MutableLiveData<MsgListChange>().apply {
            partyStates[partyId] = this
        }
        return partyStates[partyId]!!
    }

    /**
     * The msg text appears only in the verbose log, next to each party's cached and listed last
     * ids; the list is then published as given.
     */
    fun notifyPartyListChanged(
        list: List<PartyInfo>,
        msg: String,
    ) {
        if (DebugFlags.logVerbose) {
            Log.v(
                "IMVM/P",
                buildString {
                    append("party list update for [")
                    append(msg)
                    append("]. ")
                    append(
                        list.joinToString {
                            buildString {
                                append(it.partyId)
                                append(":")
                                append("cache[")
                                append(cache.lastMessageId(it.partyId))
                                append("]")
                                append(" ")
                                append("new[")
                                append(it.lastMessageId)
                                append("]")
                            }
                        },
                    )
                },
            )
        }
        partyListData.value = list
    }

    /**
     * Returns up to count messages (50 by default), served from the memory cache if it holds any
     * and otherwise read from the store. The party must be in the list; if it is not, an empty
     * page is returned.
     */
    fun loadLocalMessages(
        partyId: Long,
        count: Int = 50,
    ): PMsgPage {
        val lastPartyMessageId =
            getPartyLastMsgId(partyId) ?: return PMsgPage(0, LongRange.EMPTY, emptyList(), null)

        // The store is read only when the memory cache is completely empty for this party; a
        // partly filled cache is returned as it is.
        val cachedMessages = cache.getMessages(partyId).take(count)

        val msgPage =
            if (cachedMessages.isEmpty()) {
                // Uses this class's userId, not the bridge id used when writing; while it is null
                // no store is read.
                val userId = userId
                if (userId != null) {
                    PartyMessageStorage.lock.read {
                        // Opens the store named "p_<userId>_<partyId>" through ChatStorage.
                        val mmkv = ChatStorage.getMmkv("p_${userId}_$partyId")
                        val messageIds =
                            PartyMessageStorage.readMessageIds(mmkv, partyId)
                                .take(count)
                        // If the store holds no ids, an empty page is returned.
                        if (messageIds.isEmpty()) {
                            PMsgPage(0, LongRange.EMPTY, emptyList(), null)
                        } else {
                            val messages =
                                messageIds.map { messageId ->
                                    PartyMessageStorage.lock.read {
                                        // A body that fails to read or parse is logged and turned
                                        // into null, so one damaged entry only drops that message
                                        // instead of failing the page.
                                        try {
                                            Conversation.ChatMessage.parseFrom(
                                                mmkv.getBytes(
                                                    "PARTY_MESSAGE_${partyId}_$messageId",
                                                    null,
                                                ),
                                            )
                                        } catch (e: Exception) {
                                            Log.d("OKIM", "read chat message $messageId from storage failed:${e.localizedMessage}")
                                            null
                                        }
                                    }
                                }
                            // Failed reads are filtered out, so the page can hold fewer than count
                            // messages.
                            PMsgPage(messages = messages.filterNotNull())
                        }
                    }
                } else {
                    PMsgPage(0, LongRange.EMPTY, emptyList(), null)
                }
            } else {
                PMsgPage(messages = cachedMessages)
            }

        // Every page, from memory or from the store, carries the party list's last message id,
        // which the caller can compare with the messages it got.
        return msgPage.copy(lastMessageId = lastPartyMessageId)
    }
}
