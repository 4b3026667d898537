/*
 * Gson maps the JSON tree onto these classes through the SerializedName keys. AppConfig is the
 * root, and each of its nullable fields holds one section class, which in turn holds lists or
 * single-value wrappers. A section missing from the answer is null rather than an empty object, so
 * a reader must check each level. PaymentInfo, CoinSpec and VipPhoneRechargeConfig also implement
 * Parcelable by hand, and each writes its fields in one fixed order that its CREATOR reads back.
 * Several classes add getters that return an existing field under another name.
 */
package pub.fury.platform.conf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
 * The global config (answer of `config/global`) and its sections, which UserSession keeps in ConfigHolder.Default.
 * Only the fields the app reads; JSON names in snake case.
 */

class AppConfig(
    @JvmField @SerializedName("shop_conf") val shopConf: ShopConf?,
    @JvmField @SerializedName("permissions") val permissions: Permissions?,
    @JvmField @SerializedName("official") val official: Official?,
    @JvmField @SerializedName("extra_info") val extraInfo: ExtraInfo?,
    @JvmField @SerializedName("announcements") val announcements: Announcements?,
    @JvmField @SerializedName("notify_conf") val notifyConf: NotifyConf?,
    @JvmField @SerializedName("param_conf") val paramConf: ParamConf?,
    @JvmField @SerializedName("third_platform") val thirdPlatform: ThirdPlatform?,
    @JvmField @SerializedName("acl_info") val aclInfo: AclInfo?,
    @JvmField @SerializedName("acl_func_available_level_info") val aclFuncAvailableLevelInfo: AclFuncAvailableLevelInfo?,
    @JvmField @SerializedName("connection_info") val connectionInfo: ConnectionInfo?,
    @JvmField @SerializedName("payment_list") val paymentList: List<PaymentInfo>?,
    @JvmField @SerializedName("gift_specs") val giftSpecs: List<GiftSpec>?,
    /** Functions are not gated by the ACL. */
    @JvmField @SerializedName("skip_acl") val skipAcl: Boolean,
    /** Store review: paid and contact features are hidden. */
    @JvmField @SerializedName("audit_mode") val auditMode: Boolean,
    @JvmField @SerializedName("hide_gift") val hideGift: Boolean,
    @JvmField @SerializedName("hide_wechat") val hideWechat: Boolean,
    @JvmField @SerializedName("hide_video_call") val hideVideoCall: Boolean
)

/**
 * Shop section, holding the package lists under product and the optional phone-recharge offer.
 */
class ShopConf(
    @JvmField @SerializedName("product") val product: ProductConf?,
    /** The phone-recharge VIP offer shown when the VIP sheet is closed (RechargeBlockDialog). */
    @JvmField @SerializedName("vip_phone_recharge") val vipPhoneRecharge: VipPhoneRechargeConfig? = null
) {
    // Same reference as product; it is null when shop_conf lacks that key.
    val productConf: ProductConf? get() = product
    // Returns vipPhoneRecharge itself, which is null when the answer has no vip_phone_recharge.
    val d: VipPhoneRechargeConfig? get() = vipPhoneRecharge
}

/**
 * A null list means the key was missing or null in the JSON, which is not the same as an empty
 * list.
 */
class ProductConf(
    @JvmField @SerializedName("coin_specs") val coinSpecs: List<CoinSpec>?,
    @JvmField @SerializedName("vip_specs") val vipSpecs: List<VipSpec>? = null
) {
    /**
     * Returns coinSpecs unchanged, so a null list stays null.
     */
    val coins: List<CoinSpec>? get() = coinSpecs
}

/**
 * Two permission kinds: top_message carries a price and permission_info carries an amount.
 */
class Permissions(
    @JvmField @SerializedName("top_message") val topMessage: PricePermission?,
    @JvmField @SerializedName("permission_info") val permissionInfo: AmountPermission?
)

/**
 * The price is an Int?, so a missing price reads as null and not 0, and a reader needs its own
 * fallback.
 */
class PricePermission(@JvmField @SerializedName("price") val price: Int?)

/**
 * Nullable like PricePermission.price, so an absent amount is null.
 */
class AmountPermission(@JvmField @SerializedName("amount") val amount: Int?)

/**
 * video_settings and voice_settings share CallSettings, so both have the same limit shape.
 */
class Official(
    @JvmField @SerializedName("custom_service") val customService: CustomService?,
    @JvmField @SerializedName("video_settings") val videoSettings: CallSettings?,
    @JvmField @SerializedName("voice_settings") val voiceSettings: CallSettings?
)

/**
 * Kept as text, so leading zeros or a plus sign come through as sent.
 */
class CustomService(@JvmField @SerializedName("number") val number: String?)

/**
 * Null when the section has no limit key.
 */
class CallSettings(@JvmField @SerializedName("limit") val limit: Int?)

/**
 * No fields, so Gson skips every key inside extra_info. An instance only shows that the section
 * was present and not null.
 */
class ExtraInfo

class Announcements(@JvmField @SerializedName("items") val items: List<AnnouncementItem>?)

class AnnouncementItem(@JvmField @SerializedName("url") val url: String?)

/**
 * Empty like ExtraInfo, so notify_conf is only either present or null.
 */
class NotifyConf

/**
 * privacyDialogEnabled is a Boolean?, so it has three states: true, false, or null when the key is
 * missing.
 */
class ParamConf(
    @JvmField @SerializedName("voice_match_coin_limit") val voiceMatchCoinLimit: Int?,
    @JvmField @SerializedName("video_match_coin_limit") val videoMatchCoinLimit: Int?,
    @JvmField @SerializedName("privacy_dialog_enabled") val privacyDialogEnabled: Boolean?,
    @JvmField @SerializedName("link_domains") val linkDomains: List<String>?
)

/**
 * The JSON key internal lands in internalConfig. aliyun defaults to null when the object is built
 * in code.
 */
class ThirdPlatform(
    @JvmField @SerializedName("internal") val internalConfig: InternalConfig?,
    @JvmField @SerializedName("wechat") val wechat: WechatConfig?,
    @JvmField @SerializedName("aliyun") val aliYun: AliYunConfig? = null
) {
    /**
     * Returns internalConfig under the JSON key's own name.
     */
    val internal: InternalConfig? get() = internalConfig
}

/**
 * Both fields reuse UrlResp, so the JSON nests twice: the url key holds an object whose own url
 * key holds the address (internal → url → url).
 */
class InternalConfig(
    @JvmField @SerializedName("url") val urlResp: UrlResp?,
    @JvmField @SerializedName("beauty_upgrade") val beautyUpgrade: UrlResp?
)

/**
 * Wraps one address string, which is null when the inner url key is missing.
 */
class UrlResp(@JvmField @SerializedName("url") val url: String?)

class WechatConfig(@JvmField @SerializedName("app_id") val appId: String?)

/** The carrier one-key login SDK's key. */
class AliYunConfig(@JvmField @SerializedName("secret") val secret: String?)

/** Per function: 1 allowed, -1 level too low, -2 real-person auth needed, -3 blocked, -4 level upgrade needed. */
class AclInfo(
    @JvmField @SerializedName("permission17") val permission17: Int,
    @JvmField @SerializedName("permission18") val permission18: Int,
    @JvmField @SerializedName("permission19") val permission19: Int,
    @JvmField @SerializedName("permission20") val permission20: Int,
    @JvmField @SerializedName("permission21") val permission21: Int,
    @JvmField @SerializedName("voice_match") val voiceMatch: Int,
    @JvmField @SerializedName("video_match") val videoMatch: Int,
    @JvmField @SerializedName("permission24") val permission24: Int,
    @JvmField @SerializedName("permission25") val permission25: Int,
    @JvmField @SerializedName("permission32") val permission32: Int,
    @JvmField @SerializedName("permission33") val permission33: Int,
    @JvmField @SerializedName("party_session") val partySession: Int,
    @JvmField @SerializedName("permission35") val permission35: Int,
    @JvmField @SerializedName("permission36") val permission36: Int,
    @JvmField @SerializedName("permission37") val permission37: Int,
    @JvmField @SerializedName("permission38") val permission38: Int,
    @JvmField @SerializedName("user_detail") val userDetail: Int,
    @JvmField @SerializedName("permission40") val permission40: Int,
    @JvmField @SerializedName("permission41") val permission41: Int,
    @JvmField @SerializedName("activity_message") val activityMessage: Int,
    @JvmField @SerializedName("permission49") val permission49: Int,
    @JvmField @SerializedName("permission50") val permission50: Int,
    @JvmField @SerializedName("permission51") val permission51: Int,
    @JvmField @SerializedName("permission52") val permission52: Int
)

/** The level each gated function needs. */
class AclFuncAvailableLevelInfo(
    @JvmField @SerializedName("func17") val func17Level: Int,
    @JvmField @SerializedName("func18") val func18Level: Int,
    @JvmField @SerializedName("func19") val func19Level: Int,
    @JvmField @SerializedName("func20") val func20Level: Int,
    @JvmField @SerializedName("func21") val func21Level: Int,
    @JvmField @SerializedName("func22") val func22Level: Int,
    @JvmField @SerializedName("func23") val func23Level: Int,
    @JvmField @SerializedName("func24") val func24Level: Int
)

/** Address of the IM server. */
class ConnectionInfo(
    @JvmField @SerializedName("host") val host: String,
    @JvmField @SerializedName("port") val port: Int
)

/** A payment channel ("wxpayh5", "alipay", "alipayh5"); the order is paid through it (payment_method). */
data class PaymentInfo(@JvmField @SerializedName("channel") val channel: String?) : Parcelable {
    // Returns channel unchanged: a channel of "alipay" gives a payType of "alipay".
    val payType: String? get() = channel

    // Writes the single field. createFromParcel reads exactly one string back, so adding a field
    // means changing both methods.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(channel)
    // 0 because the object holds no file descriptors.
    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcel looks up on the class
         * when it unparcels an object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentInfo> {
            // A channel written as a null string comes back null.
            override fun createFromParcel(p: Parcel) = PaymentInfo(p.readString())
            override fun newArray(size: Int) = arrayOfNulls<PaymentInfo>(size)
        }
    }
}

/** A coin package of the shop: its product sn, the coins it carries, its price text and labels. */
data class CoinSpec(
    @JvmField @SerializedName("amount") val amount: Int,
    @JvmField @SerializedName("price") val price: String?,
    @JvmField @SerializedName("saving") val saving: String?,
    @JvmField @SerializedName("sn") val sn: String? = null,
    @JvmField @SerializedName("title") val title: String? = null,
    @JvmField @SerializedName("sale_label") val saleLabel: String? = null,
    @JvmField @SerializedName("is_default") val isDefault: Boolean = false
) : Parcelable {
    /**
     * Returns sn as the product id; it is null when the package came without an sn.
     */
    val productId: String? get() = sn

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fixed write order: amount, price, saving and sn here, then title, saleLabel and
        // isDefault below.
        parcel.writeInt(amount); parcel.writeString(price); parcel.writeString(saving); parcel.writeString(sn)
        // isDefault goes out as an int, 1 for true and 0 for false. createFromParcel turns only 1
        // back into true.
        parcel.writeString(title); parcel.writeString(saleLabel); parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoinSpec> {
            // The constructor arguments are positional and five of them are String?, so these
            // reads must follow the write order exactly. Swapping two reads would silently
            // exchange, for example, price and saving. readInt() == 1 restores isDefault, so 1
            // gives true and 0 gives false.
            override fun createFromParcel(p: Parcel) =
                CoinSpec(p.readInt(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<CoinSpec>(size)
        }
    }
}

/**
 * A VIP package of the shop: its product sn, title, texts and prices. [originPrice] 0 shows [price], else
 * [discountPrice] under the crossed-out [crossedPrice]; [expired] marks a time-limited offer.
 */
data class VipSpec(
    @JvmField @SerializedName("sn") val productId: String,
    @JvmField @SerializedName("title") val title: String?,
    @JvmField @SerializedName("statement") val statement: String? = null,
    @JvmField @SerializedName("tag") val tag: String? = null,
    @JvmField @SerializedName("crossed_price") val crossedPrice: String? = null,
    @JvmField @SerializedName("origin_price") val originPrice: Float = 0f,
    @JvmField @SerializedName("price") val price: String?,
    @JvmField @SerializedName("discount_price") val discountPrice: String? = null,
    @JvmField @SerializedName("expired") val expired: Boolean = false,
    @JvmField @SerializedName("is_default") val defaultSelected: Boolean = false
) {
    /** The price as a number (0 when it is none). */
    val c: Float get() = price?.toFloatOrNull() ?: 0f
    /**
     * Returns productId, which comes from the JSON key sn.
     */
    val d: String get() = productId
    /**
     * Returns defaultSelected, which comes from is_default.
     */
    val g: Boolean get() = defaultSelected
}

/** The phone-recharge offer of the VIP sheet: its picture, tagline and countdown. */
class VipPhoneRechargeConfig(
    @JvmField @SerializedName("image_url") val imageUrl: String?,
    @JvmField @SerializedName("tagline") val tagline: String?,
    @JvmField @SerializedName("countdown_minutes") val countdownMinutes: Int,
    @JvmField @SerializedName("interval_minutes") val intervalMinutes: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The CREATOR reads these four back in the same order. The two ints sit next to each
        // other, so swapping them would exchange countdownMinutes and intervalMinutes with no
        // error.
        parcel.writeString(imageUrl); parcel.writeString(tagline); parcel.writeInt(countdownMinutes); parcel.writeInt(intervalMinutes)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipPhoneRechargeConfig> {
            // Reads two strings and then two ints, matching writeToParcel; a null imageUrl or
            // tagline comes back null.
            override fun createFromParcel(p: Parcel) = VipPhoneRechargeConfig(p.readString(), p.readString(), p.readInt(), p.readInt())
            override fun newArray(size: Int) = arrayOfNulls<VipPhoneRechargeConfig>(size)
        }
    }
}
