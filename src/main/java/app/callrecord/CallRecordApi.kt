/*
 * Declares a Retrofit form-encoded POST that fetches one page of call records for a session id,
 * plus a shared service instance created on first use. loadApi returns the cached instance once it
 * is set; otherwise it polls ApiEnvironment every 50 ms until it reports ready, then builds the
 * service and caches it.
 */
package app.callrecord

import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.features.session.chat.callrecord.CallRecordListResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Api for call_record .
 */
interface CallRecordApi {

    @FormUrlEncoded
    @POST("account/call_list")
    fun fetchCallList(
        @Field("sid") sid: String,
        @Field("page") page: Int,
    ): Call<ApiResponse<CallRecordListResp>>

    companion object {

        lateinit var DEFAULT: CallRecordApi

        suspend fun loadApi(): CallRecordApi {
            if (this::DEFAULT.isInitialized) {
                return this.DEFAULT
            }

            // wait until the environment can build the service
            val environment = ApiEnvironment
            while (true) {
                if (environment.isReady()) {
                    break
                }
                // This suspends instead of blocking, and the loop has no timeout, so callers wait
                // as long as the environment is not ready.
                kotlinx.coroutines.delay(50L)
            }

            this.DEFAULT = environment.retrofit().create(CallRecordApi::class.java)
            return this.DEFAULT
        }
    }
}
