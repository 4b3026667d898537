package app.profile.edit

import app.result.Result


/**
 * 绑定邀请码
 */
internal suspend fun inviteCodeSubmitCoroutine(token:String?,inviteCode:String): Result<Unit> {
    // The token may be null and is passed unchanged to bindInvite.
    return InviteApi.default().bindInvite(token, inviteCode)
}
