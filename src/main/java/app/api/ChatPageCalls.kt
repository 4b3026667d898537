package app.api

import android.content.Context
import app.main.client.payment.requestSendGift
import app.navigation.NavigationHost
import app.payment.unlockFreeChatContinuation
import pb.Conversation
import pub.fury.platform.conf.GiftSpec

// The chat page's spellings of the gift and unlock requests (app.api, as its imports name them).

/** Sends [count] x [spec] to [userId] in chat [chatId]; too few coins open the charge (billing stays unpaid). */
suspend fun sendGift(userId: Long, spec: GiftSpec, count: Int, chatId: Long, partyId: Long?,
                     chargeFlow: (suspend (Context) -> com.garrerix.android.payment.ChargeCoinsResult?)?, host: NavigationHost,
                     context: Context, chargeSuccess: (Int) -> Unit) =
    requestSendGift(userId, spec, count, chatId, partyId, chargeFlow, host, context, chargeSuccess)

/** A locked chat is unlocked through the VIP charge. */
suspend fun unlockChat(lockInfo: Conversation.ChatLockInfo, context: Context, host: NavigationHost, targetId: Long) =
    unlockFreeChatContinuation(lockInfo, context, host, targetId)
