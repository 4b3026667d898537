package app.home

import app.message.util.reportFailure
import app.message.util.safeRequest
import app.net.ApiEnvironment
import app.net.ApiResponse
import app.util.AppUtils
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Teenager mode on the server: the password that turns it off again. */
interface TeenagerModeApi {
    @FormUrlEncoded
    @POST("user/teenager_mode")
    fun enableTeenagerMode(@Field("sid") sid: String, @Field("password") password: String): Call<ApiResponse<Any>>

    companion object {
        private var api: TeenagerModeApi? = null

        suspend fun get(): TeenagerModeApi = api ?: run {
            while (!ApiEnvironment.isReady()) delay(50)
            ApiEnvironment.retrofit().create(TeenagerModeApi::class.java).also { api = it }
        }
    }
}

/**
 * Turns teenager mode on with [pwd] (set twice on the password page or dialog): the server keeps it, then the app
 * logs out into teenager mode, keeping the password to turn it off.
 */
suspend fun updateTeenagerModePwd(pwd: String) {
    val api = TeenagerModeApi.get()
    safeRequest { sid -> api.enableTeenagerMode(sid, pwd) }
        .onSuccess { AppUtils.logoutToTeenagerMode(pwd) }
        .onFailure { it.reportFailure(true) }
}
