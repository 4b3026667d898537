/*
 * Fetches up to 100 users with a 60-second timeout. On success it queries official-scene chats for
 * those users. It then hands onFinished either the failure or Success(Unit).
 */
package app.chat.session4

import app.result.Result
import app.im.AppContainer
import app.chat.model.ChatScene

internal suspend fun ChatListViewModel.refreshChatListCoroutine(onFinished: ((Result<Unit>) -> Unit)?) {
    val usersResult =
        AppContainer.userRepoImpl.fetchUserList(limit = 100, timeOutMillis = 60_000)

    var result: Result<*> = usersResult
    if (usersResult !is Result.Failure) {
        if (usersResult !is Result.Success) {
            // A Result that is neither Failure nor Success throws instead of being reported.
            throw RuntimeException("unknown Result type $usersResult")
        }
        result = AppContainer.chatRepoImpl.queryChatForUsers(usersResult.returnV, ChatScene.OfficialScene.INSTANCE)
    }

    onFinished?.let {
        if (result is Result.Failure) {
            @Suppress("UNCHECKED_CAST")
            it(result as Result<Unit>)
        } else {
            it(Result.Success(Unit))
        }
    }
}
