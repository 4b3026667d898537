/*
 * Implements ChatSessionActions by routing each action to login state, a message-list fragment or
 * a payment routine. Each suspending payment method hands an app.payment block to coroutineScope,
 * so the call suspends until that block and its children finish, then returns its result. Several
 * overrides return values that differ from their names: typingState gives the VIP flag,
 * getSessionKind the coin count, and clearHistory refreshes login properties.
 */
package app.chat.session3

import app.result.Result
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.chat.message3.ChatMsgListPage
import app.chat.session.ChatSessionActions
import app.im.client.ImChatPresenter
import app.login.LoginManager
import app.navigation.NavigationHost
import app.payment.CallType
import app.payment.ChargeCoinsInCallCoroutine
import app.payment.ChargeCoinsJob
import app.payment.ChargeVipCoroutine
import app.payment.PaymentManager
import app.payment.SendGiftContinuation
import app.common.TTLayoutConfig
import app.message.util.callPrice
import app.message.util.isVideoCall
import app.message.util.remoteUser
import kotlinx.coroutines.coroutineScope
import pb.Conversation
import pub.fury.im.domain.entity.EMessage
import pub.fury.platform.conf.GiftSpec

/**
 * IM 模块所需依赖的实现。
 */
class IMDepImpl(
    private val isVip: LiveData<Boolean>
) : ChatSessionActions {

    /**
     * Returns the LiveData given to the constructor, so observers see the VIP flag.
     */
    override fun typingState(): LiveData<Boolean> {
        return isVip
    }

    override fun createFragment(chat: Conversation.Chat): Fragment {
        return ChatMsgListPage().apply {
            // Keeps any arguments the new page already has and adds the chat, serialized to
            // protobuf bytes, under the key "chat".
            val bundle = arguments ?: Bundle()
            bundle.putByteArray("chat", chat.toByteArray())
            arguments = bundle
        }
    }

    /**
     * Reads LoginManager on every call; nothing is cached here.
     */
    override fun getMode(): Int {
        return LoginManager.level
    }

    override suspend fun sendGift(
        context: Context?,
        navigator: NavigationHost?,
        gift: GiftSpec,
        giftId: Long,
        targetId: Long,
        roomId: Long?,
        amount: Int,
        pickResult: ((Int) -> Unit)?
    ): Result<Unit> {
        // Runs the gift purchase in a child scope and returns whatever SendGiftContinuation
        // yields; only the navigator is passed, never an activity reference.
        return coroutineScope(
            SendGiftContinuation(
                giftId = giftId,
                targetId = targetId,
                roomId = roomId,
                amount = amount,
                context = context,
                activityRef = null,
                navigatorRef = navigator,
                gift = gift,
                pickResult = pickResult
            )
        )
    }

    override suspend fun clearHistory() {
        LoginManager.refreshProps()
    }

    override suspend fun sendVoiceMessage(
        context: Context?,
        navigator: NavigationHost?,
        requestPayment: Boolean,
        kind: Int,
        VIPLevel: Long
    ) {
        // VIPLevel is passed as the offer id, and the block's result is discarded.
        coroutineScope(
            ChargeCoinsInCallCoroutine(
                offerId = VIPLevel,
                kind = kind,
                requestPayment = requestPayment,
                context = context,
                navigatorRef = navigator
            )
        )
    }

    override fun getSessionKind(): Int {
        return LoginManager.coins
    }

    override suspend fun sendLocation(
        context: Context?,
        navigator: NavigationHost?,
        isoCode: Boolean,
        VIPLevel: Long
    ): Result<Unit> {
        // True selects a video call and false a voice call; the call type also supplies peerId
        // through chargeReason.
        val kind = if (isoCode) CallType.VIDEO else CallType.CALL
        // Only the outcome is kept: a failure is recast to Result<Unit> and any success becomes
        // Success(Unit), dropping its value.
        return when (val raw = coroutineScope(
            ChargeVipCoroutine(
                offerId = VIPLevel,
                kind = kind,
                peerId = kind.chargeReason(),
                source = "",
                context = context,
                navigatorRef = navigator
            )
        )) {
            is Result.Failure -> raw as Result<Unit>
            is Result.Success -> Result.Success(Unit)
        }
    }

    override suspend fun sendCard(
        context: Context?,
        navigator: NavigationHost?,
        p1: ImChatPresenter,
        chat: Conversation.Chat,
        PlacesSDK: Boolean
    ) {
        // The layout config hook for the chosen call type runs before PaymentManager starts the
        // call.
        if (PlacesSDK) TTLayoutConfig.onVideoCall() else TTLayoutConfig.onVoiceCall()
        // Both context and navigator must be non-null here, since the !! operators throw
        // otherwise.
        PaymentManager.call(context!!, navigator!!, p1, chat, PlacesSDK)
    }

    override suspend fun resendMessage(
        context: Context?,
        navigator: NavigationHost?,
        message: EMessage
    ): Result<Int> {
        val userId = message.remoteUser().userId
        // Peer and price come from the message itself; video-call messages are charged as VIDEO
        // and all others as CALL.
        val kind = if (message.isVideoCall()) CallType.VIDEO else CallType.CALL
        return coroutineScope(
            ChargeCoinsJob(
                userId = userId,
                kind = kind,
                peerId = message.callPrice(),
                offerId = kind.chargeReason(),
                context = context,
                navigatorRef = navigator
            )
        )
    }

    /**
     * Always an empty string.
     */
    override val source: String get() {
        return ""
    }
}
