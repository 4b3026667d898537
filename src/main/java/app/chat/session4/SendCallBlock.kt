package app.chat.session4

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.domain.entity.EChat

/** [SendCallCoroutine] as the block a scope runs (PaymentManager.startChat): sends the call message of [chat], [error] gets a failure. */
@Suppress("UNCHECKED_CAST")
fun SendCallCoroutine(context: Context, chat: EChat, video: Boolean, error: Function1<*, *>?) =
    SendCallCoroutine(context, chat, video, error, null) as suspend CoroutineScope.() -> Unit
