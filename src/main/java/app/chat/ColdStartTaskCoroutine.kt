package app.chat

import android.util.Log
import app.debug.DebugFlags
import app.im.client.IMManager
import app.im.client.MessageBuilder
import app.message.util.packageTypeOf
import app.message.util.requestSuspending
import app.message.util.toEUser
import app.result.Result
import pb.Session

/**
 * The first sync after login: the user's chats, their latest messages and the users in them, from
 * the IM server into the database; then the message sync deque starts pulling packets.
 */
class ColdStartTaskCoroutine(
    private val repository: MessageRepoImpl,
    private val userId: Long,
    private val deque: MessageSyncDeque
) {
    suspend operator fun invoke() {
        val request = MessageBuilder<Session.Chat2ColdStartRequest>()
            .setData(Session.Chat2ColdStartRequest.getDefaultInstance())
            .setMessageType(packageTypeOf<Session.Chat2ColdStartRequest>().number)
            .build()
        when (val result = IMManager.DEFAULT.getInstance().requestSuspending<Session.Chat2ColdStartResponse>(request)) {
            is Result.Failure -> if (DebugFlags.warn) {
                Log.w("OKIM/MSD", "[COLD] sync for $userId failed. ${result.failure.message}")
            }
            is Result.Success -> {
                val now = System.currentTimeMillis()
                val users = result.value.userListList.map { it.toEUser(now) }
                repository.userRepo.updateUsers(users)
                (repository.chatRepo as ChatRepoImpl).updatePbChats(result.value.chatListList)
                deque.onColdStartSync(result.value.messageListList, users)
            }
        }
        deque.enable()
    }
}
