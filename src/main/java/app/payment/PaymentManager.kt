/*
 * Gates paid chat actions behind the user's balance and a charge flow: top messages in a party,
 * voice and video calls, and location exchanges. Each entry point first compares
 * LoginManager.level, and for calls also LoginManager.coins, with a price. Only when that falls
 * short does it run a charge job through runScopedCoroutine, whose Result the caller unwraps.
 * Calls add a confirmation dialog for users whose userSex is 2 and a loading dialog around
 * requestCall. The two location methods charge first and then build and send a protobuf chat
 * message through the presenter's chatViewModel.
 */
package app.payment

import app.result.Result
import android.content.Context
import android.util.Log
import app.call.billing.CallManager
import app.chat.session4.SendCallCoroutine
import app.debug.DebugFlags
import app.im.client.ImChatPresenter
import app.im.client.MessageBuilder
import app.im.core.CoreSession
import app.login.LoginManager
import app.message.util.*
import app.navigation.NavigationHost
import app.platform.config.PlatformConfig
import app.platform.profile.ProfileAware
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.im.common.error.TcpReqFailure
import pub.fury.im.domain.entity.EChat
import kotlinx.coroutines.Dispatchers
import app.payment.PayEventHandler.INSTANCE as PayEventHandler

/**
 * Holds no state besides instance; balances, prices and identities are read from LoginManager,
 * PlatformConfig, ProfileAware and CoreSession at call time, so each result depends on their
 * current values.
 */
object PaymentManager {
    /** Java and Kotlin callers' spelling of the object. */
    @JvmField
    val instance = this

    /** The charge for a top message in a party ([billForTopMessage]), from a page's coroutine. */
    suspend fun checkBalance(scope: CoroutineScope, host: NavigationHost) = billForTopMessage(host.current!!.requireContext(), host)

    /**
     * Charges coins by running a ChargeCoinsJob in runScopedCoroutine; chargeType defaults to the
     * reason mapped from callType, and userId stays null unless a peer is passed, as call and
     * callCheck do.
     */
    suspend fun sendCallRequest(context: Context, host: NavigationHost, coins: Int, callType: CallType = CallType.FRIENDS, chargeType: ChargeReason = callType.reason(), userId: Long? = null): Result<Int> {
        return runScopedCoroutine(ChargeCoinsJob(host, callType, coins, chargeType, context, userId))
    }

    /**
     * Runs the VIP charge for the given type; both location methods pass CallType.EX_LOC with the
     * peer's user id.
     */
    suspend fun sendLocationRequest(context: Context, host: NavigationHost, callType: CallType, chargeType: ChargeReason = callType.reason(), userId: Long? = null, message: String = ""): Result<Boolean> {
        return ChargeVipCoroutine(host, callType, chargeType, message, context, userId)
    }

    /**
     * Succeeds with Unit when the level already covers the top-message price, or when the charge
     * flow returns a value at least that price; any other Success gives emptyResult(). With price
     * 20: level 25 yields Success(25) and passes, while level 10 charges 20, and a charge result
     * of 15 falls through to emptyResult().
     */
    suspend fun billForTopMessage(context: Context, host: NavigationHost): Result<Unit> {
        // configured price, 20 when the platform config has none
        val vip = PlatformConfig.permissions?.topMessage?.price ?: 20
        val result = if (LoginManager.level >= vip) Result.Success(LoginManager.level) else sendCallRequest(context, host, vip, CallType.PARTY_MESSAGE_TOP)
        if (result is Result.Failure) return Result.Failure(result.failure)
        // Guards against Result subtypes other than Success and Failure, so the numeric cast below
        // only ever sees a Success value.
        if (result !is Result.Success) throw RuntimeException("unknown Result type $result")
        if ((result.value as Number).toInt() >= vip) return Result.Success(Unit)
        return emptyResult()
    }

    suspend fun call(context: Context, host: NavigationHost, presenter: ImChatPresenter, chat: Conversation.Chat, video: Boolean) {
        // Refuses while CallManager reports billing cannot start, showing a tip and returning
        // before any price is read.
        if (!CallManager.instance.canStartBilling()) {
            showTip("通话中，请稍后再试")
            return
        }

        val settings = chat.user

        // Price comes from the chat user's settings, truncated to Int; a zero price skips the
        // confirmation below.
        val price = (if (video) settings.settings.realVideoPrice else settings.settings.realVoicePrice).toInt()

        // Only users with userSex 2 see the cost dialog, and only for a positive price; any answer
        // but true aborts the call.
        if (LoginManager.userSex == 2 && price > 0) {
            val name = context.getString(if (video) 2131887237 else 2131887252)
            val desc = context.getString(2131886330, name, price)
            val confirm = showCoinsCostDialog(host, uri = "coinsCost", params = {
                this["desc"] = desc
                this["icon"] = 2131231405
            })
            if (confirm != true) return
        }

        // With level below price and no coins, the call is not placed: the method runs the charge
        // flow, shows a toast on success or showFailure on failure, and returns.
        if (LoginManager.level < price && LoginManager.coins <= 0) {
            val callType = if (video) CallType.VIDEO else CallType.CALL
            val result = sendCallRequest(context, host, price, callType, callType.reason(), chat.user.userId)
            if (result is Result.Failure) showFailure(result.failure, true)
            if (result is Result.Success) showResToast(2131886875)
            return
        }

        // The loading dialog opens before requestCall; on failure it is closed after a 500 ms
        // delay.
        showLoadingDialog(host, uri = "loading")
        requestCall(chat, video, presenter)
            .onFailure {
                delay(500)
                closeTo(host, uri = "loading")
                // failures with code 60103 are not reported
                if (!(it is TcpReqFailure && it.bizCode == 60103L)) reportFailure(it)
            }
    }

    /**
     * Delegates to SendCallCoroutine with PayEventHandler and discards its result.
     */
    suspend fun startChat(context: Context, chat: EChat, video: Boolean) {
        runScopedCoroutine(SendCallCoroutine(context, chat, video, PayEventHandler))
    }

    /**
     * Returns whether the caller may go on with the call, applying the same gates as call in the
     * same order without placing it. For userSex 2 with a positive price, the dialog's answer is
     * the result and the balance check is skipped.
     */
    suspend fun callCheck(context: Context, host: NavigationHost, chat: EChat, video: Boolean): Boolean {
        if (!CallManager.instance.canStartBilling()) {
            showTip("通话中，请稍后再试")
            return false
        }

        val price = selectPrice(chat.user, video)

        if (LoginManager.userSex == 2 && price > 0) {
            val name = context.getString(if (video) 2131887237 else 2131887252)
            val desc = context.getString(2131886330, name, price)
            val confirm = showCoinsCostDialog(host, uri = "coinsCost", params = {
                this["desc"] = desc
                this["icon"] = 2131231405
            })
            return confirm == true
        }

        if (LoginManager.level < price && LoginManager.coins <= 0) {
            // The charge runs in a new Main-dispatcher scope not tied to the caller, so callCheck
            // returns false at once while the charge continues; failures go to reportFailure here
            // rather than showFailure.
            CoroutineScope(Dispatchers.Main).launch {
                val callType = if (video) CallType.VIDEO else CallType.CALL
                val result = runScopedCoroutine(ChargeCoinsJob(host, callType, price, callType.reason(), context, chat.user.userId))
                if (result is Result.Failure) reportFailure(result.failure)
                result.onSuccess {
                    showResToast(2131886875)
                }
            }
            return false
        }

        return true
    }

    /**
     * Charges an EX_LOC fee, then sends a CMT_ExchangeLocation message carrying the given
     * coordinates to the chat user. A charge failure returns before anything is built; a send
     * failure is both reported and returned.
     */
    suspend fun exchangeLocation(context: Context, host: NavigationHost, presenter: ImChatPresenter, chat: Conversation.Chat, longitude: Double, latitude: Double, address: String): Result<Unit> {
        val result = sendLocationRequest(context, host, CallType.EX_LOC, userId = chat.user.userId)
        if (result is Result.Failure) return Result.Failure(result.failure)
        if (result !is Result.Success) throw RuntimeException("unknown Result type $result")

        val provider = ProfileAware.provider
        // Sender is the chat's masterUserId when positive, otherwise the profile provider's
        // userId; the !! throws if that is null.
        val userId = (if (chat.masterUserId > 0) chat.masterUserId else provider.userId)!!
        val deps = CoreSession.dependency
        val source = deps.source
        val to = chat.user.userId
        val chatId = chat.chatId
        val msgType = Conversation.ChatMessageType.CMT_ExchangeLocation
        val messageBuilder = MessageBuilder<Conversation.ChatMessageSendRequest>()
        val requestBuilder = Conversation.ChatMessageSendRequest.newBuilder()
        val messageBuilderInner = Conversation.ChatMessage.newBuilder()
            .apply {
                // Send time is in whole seconds, so 12,345 ms becomes 12.
                sendTime = System.currentTimeMillis() / 1000
                this.chatId = chatId
                senderId = userId
                this.source = source
                receiverId = to
                receiverType = Conversation.ChatReceiverType.CRT_User
                senderType = Conversation.ChatSenderType.CST_User
                type = msgType
                messageId = 0
            }

        val content = Conversation.ChatMessageContent.newBuilder()
            .apply {
                val exchangeBuilder = Conversation.ChatCT_ExchangeLocation.newBuilder()
                    .apply {
                        status = Conversation.ChatExchangeLocationStatus.ExchangeLocationStatus_Normal
                        // Coordinates are written longitude first: longitude 116.4 and latitude
                        // 39.9 give "116.4,39.9".
                        coords = "$longitude,$latitude"
                        this.address = address
                    }
                exchangeLocation = exchangeBuilder.build()
            }.build()

        messageBuilderInner.content = content

        val messageSendRequest = messageBuilderInner.build()
        val request = requestBuilder
            .setChatMessage(messageSendRequest)
            .build()

        messageBuilder.data = request
        // The outer MessageBuilder carries the request plus a type number obtained from the
        // request class through packageTypeOf.
        messageBuilder.messageType = Conversation.ChatMessageSendRequest::class.java.packageTypeOf().number
        val message = messageBuilder.build()
        val sendMessageResult = presenter.chatViewModel.sendMessageAsync(chat.chatId, chat.user.userId, message)
        if (sendMessageResult is Result.Failure) reportFailure(sendMessageResult.failure)
        // A successful send only logs its request id, and only when DebugFlags.enabled is set.
        if (sendMessageResult is Result.Success) if(DebugFlags.enabled) Log.d("PaymentManager", "send exchange location request. ${sendMessageResult.value.requestId}")

        return if (sendMessageResult is Result.Failure) Result.Failure(sendMessageResult.failure) else Result.Success(Unit)
    }

    /**
     * Answers an earlier exchange request identified by messageId: it charges EX_LOC the same way,
     * then sends a CMT_ExchangeLocationResponse referring to that message. The parameters take
     * latitude before longitude, unlike exchangeLocation.
     */
    suspend fun exchangeLocationConfirm(context: Context, host: NavigationHost, presenter: ImChatPresenter, chat: Conversation.Chat, messageId: Long, latitude: Double, longitude: Double, address: String): Result<Unit> {
        val result = sendLocationRequest(context, host, CallType.EX_LOC, userId = chat.user.userId)
        if (result is Result.Failure) return Result.Failure(result.failure)
        if (result !is Result.Success) throw RuntimeException("unknown Result type $result")

        val provider = ProfileAware.provider
        val userId = (if (chat.masterUserId > 0) chat.masterUserId else provider.userId)!!
        val deps = CoreSession.dependency
        val source = deps.source
        val to = chat.user.userId
        val chatId = chat.chatId
        val msgType = Conversation.ChatMessageType.CMT_ExchangeLocationResponse
        val messageBuilder = MessageBuilder<Conversation.ChatMessageSendRequest>()
        val requestBuilder = Conversation.ChatMessageSendRequest.newBuilder()
        val messageBuilderInner = Conversation.ChatMessage.newBuilder()
            .apply {
                sendTime = System.currentTimeMillis() / 1000
                this.chatId = chatId
                senderId = userId
                this.source = source
                receiverId = to
                receiverType = Conversation.ChatReceiverType.CRT_User
                senderType = Conversation.ChatSenderType.CST_User
                type = msgType
                this.messageId = 0
            }

        val content = Conversation.ChatMessageContent.newBuilder()
            .apply {
                val exchangeBuilder = Conversation.ChatCT_ExchangeLocationResponse.newBuilder()
                    .apply {
                        // Links this response to the request message the caller is answering.
                        requestMessageId = messageId
                        // Response coordinates are latitude first: latitude 39.9 and longitude
                        // 116.4 give "39.9,116.4".
                        responseCoords = "$latitude,$longitude"
                        responseAddress = address
                    }
                exchangeLocationResponse = exchangeBuilder.build()
            }.build()

        messageBuilderInner.content = content

        val messageSendRequest = messageBuilderInner.build()
        val request = requestBuilder
            .setChatMessage(messageSendRequest)
            .build()

        messageBuilder.data = request
        messageBuilder.messageType = Conversation.ChatMessageSendRequest::class.java.packageTypeOf().number
        val message = messageBuilder.build()
        val sendMessageResult = presenter.chatViewModel.sendMessageAsync(chat.chatId, chat.user.userId, message)
        if (sendMessageResult is Result.Failure) reportFailure(sendMessageResult.failure)
        if (sendMessageResult is Result.Success) if(DebugFlags.enabled) Log.d("PaymentManager", "send exchange location request. ${sendMessageResult.value.requestId}")

        return if (sendMessageResult is Result.Failure) Result.Failure(sendMessageResult.failure) else Result.Success(Unit)
    }
}
