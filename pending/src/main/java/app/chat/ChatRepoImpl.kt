package app.chat

import app.result.Result
import android.util.Log
import app.chat.model.ChatScene
import app.debug.DebugFlags
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.im.client2.ApiClientImpl
import app.im.request.DataRequest
import app.message.util.describeRequest
import app.message.util.dumpChat2
import app.message.util.packageTypeOf
import app.message.util.requestSuspending
import app.message.util.toEUser
import app.message.util.toErrorResult
import app.util.cancelledResult
import pb.Session
import pub.fury.im.db.model.ChatBasicInfo
import pub.fury.im.domain.entity.EChat
import pub.fury.im.imsdk.impl.IMReqError

class ChatRepoImpl {

    private suspend fun findChatByIdSuspend(
        chat: EChat?,
        canFetchFromRemote: Boolean,
        chatId: Long,
        scene: ChatScene
    ) : Result<EChat?> {
        // A chat passed in is returned as is, so no request is sent when the caller already holds
        // it.
        chat?.let {
            return Result.Success(it)
        }
        // With remote fetch disabled, a missing chat comes back as Success(null), not as a
        // Failure.
        if (!canFetchFromRemote) {
            return Result.Success(chat)
        }
        val data = Session.Chat2ListRequest.newBuilder()
            .addChatIdList(chatId)
            .build()
        val req = MessageBuilder<Session.Chat2ListRequest>().apply {
            setData(data)
            type = packageTypeOf(Session.Chat2ListRequest::class.java).number
        }.build()
        return when (val result = requestChatDetail(req, scene)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value)
        }
    }

    private suspend fun findChatByUserSuspend(
        chat: EChat?,
        canFetchFromRemote: Boolean,
        userId: Long,
        scene: ChatScene
    ): Result<EChat?> {
        chat?.let {
            return Result.Success(it)
        }
        // Same as the lookup by id: a missing chat with fetch disabled gives Success(null).
        if (!canFetchFromRemote) {
            return Result.Success(chat)
        }
        val data = Session.Chat2ListRequest.newBuilder()
            .setUserId(userId)
            .build()
        val req = MessageBuilder<Session.Chat2ListRequest>().apply {
            setData(data)
            type = packageTypeOf(Session.Chat2ListRequest::class.java).number
        }.build()
        return when (val result = requestChatDetail(req, scene)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value)
        }
    }

    private suspend fun refreshChatByIdsSuspend(response: Session.Chat2ListResponse, chatIds : List<Long>) : Result<*> {
        val pbChats = response.listList
        // An empty response yields a cancelled result, and nothing is written.
        if (pbChats.isNullOrEmpty()) {
            return cancelledResult()
        }
        val users = pbChats
            .map { it.user.toEUser(System.currentTimeMillis()) }
        val userRepo = userRepo
        // User info is stored before the chat rows built from the same response.
        userRepo.getUsersInfo(users)
        if (DebugFlags.ENABLE_IM_DEBUG) {
            Log.v("OKIM/CHAT2", "refresh chat by id: ${chatIds.joinToString()} :\n${response.listList.joinToString(separator = "\n") { it.dumpChat2() }}")
        }
        val chatBasicModels = pbChats
            .map {
                ChatBasicInfo.fromChat2(it)
            }
        // Always stored under FriendScene, whatever scene the request came from.
        val updateList = updateChatBasicInfoList(chatBasicModels, ChatScene.FriendScene)
        return updateList
    }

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
        return when (val result = updateChatBasicInfoList(chatBasicModels, ChatScene.FriendScene)) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(result.value[0])
        }
    }

    private suspend fun requestChatDetailSuspend(response: Session.Chat2ListResponse, scene: ChatScene, request: DataRequest) : Result<EChat> {
        val pbChats = response.listList
        // Only the first chat in the response is used; an empty list fails with the request
        // description.
        val pbChat = pbChats.getOrNull(0)
        if (pbChat == null) {
            return IMReqError("get chat detail failed for ${request.describeRequest()}")
                .toErrorResult()
        }
        // Passes -1 here, where the refresh paths pass the current time.
        val eUser = pbChat.user.toEUser(-1)
        val userRepo = userRepo
        userRepo.getUserInfo(eUser)
        val chatBasicModel = ChatBasicInfo.fromChat2(pbChat)
        return updateChatBasicInfo(chatBasicModel, scene)
    }

    private suspend fun startChatSuspend(chat: EChat?, userId: Long) : Result<EChat> {
        // An existing chat is returned without sending a start request.
        chat?.let {
            return Result.Success(it)
        }
        val request = Session.Chat2StartRequest.newBuilder()
            .setUserId(userId)
            .build()
        val req = MessageBuilder<Session.Chat2StartRequest>().apply {
            setData(request)
            type = packageTypeOf(Session.Chat2StartRequest::class.java).number
        }.build()
        // Requires the IMManager instance to be an ApiClientImpl; any other type throws
        // ClassCastException.
        val apiClient = IMManager.DEFAULT.getInstance() as ApiClientImpl
        val resultData = apiClient.requestSuspending(req)
        // The started chat is stored under GroupInfoScene.
        return resultData.map { response ->
            updatePbChatInToDB(response.chatInfo, ChatScene.GroupInfoScene)
        }
    }
}
