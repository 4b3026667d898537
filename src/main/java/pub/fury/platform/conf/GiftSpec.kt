package pub.fury.platform.conf

import com.google.gson.annotations.SerializedName

/**
 * A gift of the remote config: what the gift panels list, the chat rows name and the effects play.
 * [id] is the gift's sn, the key the gift messages and party broadcasts carry.
 */
data class GiftSpec(
    @JvmField val id: String = "",
    @JvmField val name: String = "",
    @JvmField @SerializedName(value = "coin", alternate = ["coins", "price"]) val coins: Int = 0,
    @JvmField val iconUrl: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val svgaUrl: String? = null,
) {
    val sn: String get() = id
    val title: String get() = name
    val price: Int get() = coins
    val icon: String? get() = iconUrl
    val gifUrl: String? get() = svgaUrl
    val collectionUrl: String? get() = imageUrl
}
