package pub.fury.platform.ui.webview

import com.google.gson.annotations.SerializedName

/** The app's answer to a page's call (JSON in the prompt's result): code 1 done, 0 failed. */
data class JSResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val msg: String,
    @SerializedName("data") val data: String,
)
