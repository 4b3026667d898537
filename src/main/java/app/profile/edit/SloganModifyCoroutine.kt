/*
 * Builds the Retrofit call that sets the user's slogan, authorized by the given token.
 */
package app.profile.edit

import app.net.ApiResponse
import retrofit2.Call
import app.emotion.ProfileApi

suspend fun sloganModifyCoroutine(token: String, slogan:String) : Call<ApiResponse<Any>> {
    return ProfileApi.fetchInstance().modifySlogan(token,slogan)
}
