/*
 * Removes the constructed user id from the block list via UserApi, together with the invoke
 * argument.
 */
package app.ui.dialog.confirm

import app.user.detail.UserApi

/**
 * 取消拉黑 Coroutine。
 */
internal class UnblockUserCoroutine(private val userId: Long) {

    suspend operator fun invoke(receiver: String) =
        UserApi.get().removeFromBlackList(receiver, userId)
}
