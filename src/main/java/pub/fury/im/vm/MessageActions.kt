package pub.fury.im.vm

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pub.fury.im.domain.entity.EMessage

/** Sends a message that failed again, in this scope; [callback] gets the result. */
fun CoroutineScope.reSendMessage(message: EMessage, callback: (Result<*>) -> Unit): Job =
    launch { app.message.sender.reSendMessage(message, callback) }
