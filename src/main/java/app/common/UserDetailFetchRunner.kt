/*
 * Fetches a user's detail by token and id, with an empty third argument.
 */
package app.common

import app.user.detail.UserApi

class UserDetailFetchRunner(
    private val token: String,
    private val userId: Long,
) {
    suspend fun fetch() = UserApi.get().getUserDetail(token, userId, String())
}
