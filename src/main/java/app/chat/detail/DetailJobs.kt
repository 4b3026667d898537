package app.chat.detail

import app.message.sender.SuspendJob
import app.result.Result
import pub.fury.im.domain.entity.EChat
import kotlin.coroutines.Continuation

// The chat page's view model jobs in the form its Java launches them (new X(args..., completion)).
class EnterChatCoroutine(val chat: EChat, completion: Continuation<*>?) : SuspendJob() {
    override suspend fun run() = enterChatCoroutine(chat)
}

class ChatChangedCoroutine(val chat: EChat, completion: Continuation<*>?) : SuspendJob() {
    override suspend fun run() = chatChangedCoroutine(chat)
}

class RefreshChatDetailCoroutine(val chat: EChat, val finishCallback: Function1<Result<*>, Unit>?, completion: Continuation<*>?) : SuspendJob() {
    override suspend fun run() = refreshChatDetailCoroutine(chat, finishCallback)
}
