package app.party.model

import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import okhttp3.RequestBody
import pub.fury.platform.conf.UploadResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The upload host: a multipart body of a "__data" part (the fields) and the file parts (MultipartBuilder). */
interface UploadApi {
    @POST
    fun upload(@Url path: String, @Body body: RequestBody): Call<ApiResponse<UploadResp>>

    companion object {
        private var api: UploadApi? = null

        // Waits, polling every 50 ms, until the API is set up, then builds the service once.
        suspend fun get(): UploadApi {
            return api ?: run {
                while (!ApiEnvironment.isReady()) delay(50)
                ApiEnvironment.retrofit().create(UploadApi::class.java).also { api = it }
            }
        }
    }
}
