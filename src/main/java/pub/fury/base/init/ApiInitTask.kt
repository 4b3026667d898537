package pub.fury.base.init

import android.content.Context
import app.lifecycle.LaunchTask
import app.net.ApiEnvironment
import app.net.ApiHelper
import app.net.ClientConfig
import app.net.ClientHeaders
import app.net.interceptor.DispatchingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Start task that sets up the API: an OkHttp client with the client-parameter and request-encoding interceptors,
 * and Retrofit on the first boot host, handed to [ApiEnvironment]. An HTTP 401 while a session id is held calls
 * [onHttpErrorCode] (the session is no longer valid).
 */
class ApiInitTask(
    private val bootHosts: Array<String>,
    private val isDev: Boolean,
    private val getSid: () -> String?,
    private val onHttpErrorCode: (Int) -> Unit,
    private val params: ClientHeaders.Action.Apply.() -> Unit
) : LaunchTask {
    override suspend fun run(context: Context) {
        val baseUrl = bootHosts.first()
        ClientConfig.debugEnabled = isDev
        ClientConfig.requestModifier = params
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request()).also {
                    if (it.code == 401 && !getSid().isNullOrEmpty()) onHttpErrorCode(it.code)
                }
            }
            .addInterceptor(DispatchingInterceptor(context, baseUrl, false))
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(ApiHelper.gson()))
            .build()
        ApiEnvironment.init(retrofit, baseUrl)
    }
}
