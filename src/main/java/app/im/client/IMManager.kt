/*
 * Gives the app one shared IM client behind the IMManager interface: IMManagerFactory builds an
 * ApiClientImpl lazily on the first getInstance call, and DEFAULT names that factory, so callers
 * write IMManager.DEFAULT.getInstance().
 */
package app.im.client

import app.im.client2.ApiClientImpl
import app.im.request.DataRequest
import app.im.request.Response
import app.result.Result
import com.google.protobuf.MessageLite

interface IMManager {

    fun configure(block: (ApiClientImpl) -> Unit)

    suspend fun <T : MessageLite, R : MessageLite> sendRequest(dataRequest: DataRequest<T>): Result<Response<R>>

    fun <T : MessageLite> unwrap(result: Result<Response<T>>): Result<T>

    object IMManagerFactory {
        // The client is created on first use from the current NotificationConfig settings.
        @JvmField
        val lazyInstance: Lazy<ApiClientImpl> = lazy {
            // Because lazy keeps the first value, NotificationConfig changes made after the first
            // getInstance call never reach the client.
            ApiClientImpl(NotificationConfig.channelPolicy, NotificationConfig.connectionFactory)
        }

        fun getInstance(): IMManager = lazyInstance.value
    }

    companion object {
        @JvmField
        val DEFAULT = IMManagerFactory
    }
}
