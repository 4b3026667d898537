package app.report

import android.content.Context
import android.provider.Settings
import android.os.Build
import app.net.ApiEnvironment
import app.net.ApiResponse
import kotlinx.coroutines.delay
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Device reports: the device's advertising id (OAID) with its other ids. */
interface ReportApi {
    @FormUrlEncoded
    @POST("tools/device_report")
    fun report(@Field("sid") sid: String?, @Field("device") device: String, @Field("oaid") oaid: String, @Field("from") from: String): Call<ApiResponse<Any>>

    companion object {
        private var instance: ReportApi? = null

        suspend fun api(): ReportApi = instance ?: run {
            while (!ApiEnvironment.isReady()) delay(50)
            ApiEnvironment.retrofit().create(ReportApi::class.java).also { instance = it }
        }
    }
}

/** The device's ids as one field: the JSON of android id, brand and model, through the request encoding. */
object ReportIds {
    @JvmStatic
    fun encode(context: Context): String = h.a.r.d.e.n.u.e(context, JSONObject().apply {
        put("android_id", Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        put("brand", Build.BRAND)
        put("model", Build.MODEL)
    }.toString())
}
