package pub.fury.platform.ui.webview

import com.google.gson.annotations.SerializedName

/** The answer a web page's JS prompt gets: [code] 1 success, 0 error. */
class JSResponse(
    @JvmField @SerializedName("code") val code: Int,
    @JvmField @SerializedName("msg") val msg: String,
    @JvmField @SerializedName("data") val data: String,
)
