/*
 * Builds the call that sets the match switch named "video" to newValue, where 1 is on and 0 is
 * off.
 */
package app.profile.edit

import app.net.ApiResponse
import retrofit2.Call
import app.user.detail.UserApi

suspend fun toggleVideoReverseRequestCoroutine(token:String,newValue:Int) : Call<ApiResponse<Any>> {
    return UserApi.get().setTitanMatchSwitch(token, "video", newValue)
}
