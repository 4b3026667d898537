package app.drawable.rpc

import app.net.ApiHelper
import com.google.gson.annotations.SerializedName

/**
 * A call of the app's pages to the app: the page calls `prompt(JSON.stringify({action: "...", params: "a=1&b=2"}))`
 * and the web page's chrome client hands it to JsRpcCallCoroutine, which answers through the prompt's result.
 * All arguments have defaults: Gson builds it with the no-argument constructor, so a missing "params" is "".
 */
data class JsRpcRequest(
    @SerializedName("action") val action: String? = null,
    @SerializedName("params") val params: String = "",
) {
    companion object {
        /** The request a prompt message holds, or null when the message is no such call. */
        @JvmStatic
        fun parse(message: String?): JsRpcRequest? {
            if (message.isNullOrBlank() || !message.trimStart().startsWith("{")) return null
            val request = try {
                ApiHelper.gson().fromJson(message, JsRpcRequest::class.java)
            } catch (e: RuntimeException) {
                null
            }
            return request?.takeIf { !it.action.isNullOrEmpty() }
        }
    }
}
