package pub.fury.platform.conf

import com.google.gson.annotations.SerializedName

/** An app upgrade on offer: [type] 1 optional, 2 forced; the APK, a browser download, or a landing page. */
class UpgradeInfoResp(
    @JvmField @SerializedName("type") val type: Int?,
    @JvmField @SerializedName("apk_download_url") val apkDownloadUrl: String?,
    @JvmField @SerializedName("browser_download_url") val browserDownloadUrl: String?,
    @JvmField @SerializedName("land_page_url") val landPageUrl: String?,
)
