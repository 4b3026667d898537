package app.chat.message2

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.message.sender.CallCheckContext
import app.message.util.describeMessage
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage

// The names and forms the message list calls its helpers by.
typealias MessageListFragment2 = MessageListFragment

/** Agreeing to a gift request sends that gift to the chat's user. */
fun GiftAgreeCoroutine(fragment: MessageListFragment, giftId: String): suspend CoroutineScope.() -> Unit =
    { giftAgreeCoroutine(fragment.requireContext(), fragment, giftId) }

/** A call message tapped: a new call request of the same kind, after the call check. */
fun MessageListFragment.sendCallMessage(
    context: Context, chat: EChat, check: suspend (CallCheckContext) -> Boolean, isVideo: Boolean, callback: (Result<*>) -> Unit,
) = lifecycleScope.launch { app.message.sender.sendCallMessage({ check(this) }, context, chat, isVideo, callback) }

/** A result's value as the log shows it. */
fun Any?.describeMessage(): String = if (this is EMessage) describeMessage() else toString()

/** A gift sent from the list (an agreed gift request): the list shows its newest message. */
fun MessageListFragment.onGiftSent() = scrollToBottom()
