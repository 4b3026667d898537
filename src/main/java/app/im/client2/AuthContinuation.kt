/*
 * Authenticates the bridge's session token over the IM connection and returns the server's user
 * id. The request is sent under a timeout, and only a successful reply that is not marked failed
 * updates currentUserId.
 */
package app.im.client2

import app.result.Result
import app.im.client.MessageBuilder
import app.im.request.RequestType
import app.message.util.packageTypeOf
import app.message.util.toErrorResult
import app.bridge.BridgeHolder
import kotlinx.coroutines.withTimeoutOrNull
import pb.User
import pub.fury.im.common.error.AuthFailure
import pub.fury.im.common.error.TimeoutFailure
import pub.fury.im.imsdk.impl.SidEmptyFailure

suspend fun ApiClientImpl.runAuth(): Result<Long> {
    val sid = BridgeHolder.bridge?.token
    // A null or empty token ends the call with SidEmptyFailure before anything is sent.
    if (sid.isNullOrEmpty()) {
        // does not have session
        return SidEmptyFailure().toErrorResult()
    }
    val deviceInfo = deviceInfoProvider?.invoke() ?: ""
    val req = User.UserAuthRequest.newBuilder().apply {
        this.sid = sid
        this.deviceInfo = deviceInfo
    }.build()
    val imreq = MessageBuilder<User.UserAuthRequest>().apply {
        data = req
        messageType = packageTypeOf(User.UserAuthRequest::class.java).number
    }.build()
    imreq.reqType = RequestType.Flow
    // 计数达到 5 后使用更长的超时
    val authTimeout = if (ApiClientImpl.authRetryCount.get() < 5) 15000L else 30000L
    // auth user
    val result = withTimeoutOrNull(authTimeout) {
        sendRequest<User.UserAuthRequest, User.UserAuthResponse>(imreq)
    }
    // A null result means the timeout elapsed, so the failure reports the timeout that applied.
    if (result == null) {
        return TimeoutFailure(authTimeout).toErrorResult()
    }
    return when (result) {
        is Result.Success -> {
            val resp = result.value
            if (resp.isFailure()) {
                AuthFailure(resp.message).toErrorResult()
            } else {
                // A response not marked failed must carry data; checkNotNull throws if it does
                // not.
                val userId = checkNotNull(resp.data).userId
                currentUserId.set(userId)
                Result.Success(userId)
            }
        }
        is Result.Failure -> Result.Failure(result.failure)
    }
}
