/*
 * Adds the constructed user id to the block list via UserApi, together with the invoke argument.
 */
package app.ui.dialog.confirm

import app.user.detail.UserApi

/**
 * 加入黑名单 Coroutine。
 */
internal class BlockUserCoroutine(private val userId: Long) {

    suspend operator fun invoke(receiver: String) =
        UserApi.get().addToBlackList(receiver, userId)
}
