package app.profile.edit

import app.result.Result
import app.user.detail.UserApi

suspend fun toggleVideoReverseRequestCoroutine(token:String?,newValue:Int) : Result<Unit> {
    // newValue is 1 to enable the "video" switch and 0 to disable it.
    return UserApi.get().setTitanMatchSwitch(token, "video", newValue)
}
