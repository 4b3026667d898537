/*
 * Builds the Retrofit call that binds an invite code to the account identified by token.
 */
package app.profile.edit

import app.net.ApiResponse
import retrofit2.Call


/**
 * 绑定邀请码
 */
internal suspend fun inviteCodeSubmitCoroutine(token:String,inviteCode:String): Call<ApiResponse<Unit>> {
    return InviteApi.default().bindInvite(token, inviteCode)
}
