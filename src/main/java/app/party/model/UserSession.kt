package app.party.model

import app.api.ConfigApi
import app.common.LoginStorage
import app.message.util.safeRequest
import app.result.Result
import pub.fury.platform.conf.AppConfig
import pub.fury.platform.conf.GiftSpec
import pub.fury.platform.conf.PaymentInfo
import pub.fury.platform.conf.TeenagerMode
import pub.fury.platform.conf.UserConfig
import pub.fury.platform.conf.VipSpec
import app.payment.vip.DiscountInfo
import kotlinx.coroutines.flow.MutableStateFlow
import pub.fury.platform.conf.WechatConfig

/**
 * The config of this session: loads the global config ("config/global") and the user's config ("config/user")
 * and keeps their sections in ConfigHolder.Default, where the app reads them.
 */
object UserSession {
    /** Loads the global config with the given session id; on success its sections are kept. */
    @JvmStatic
    suspend fun requestConfig(
        uuid: String?, sid: String, latitude: String, longitude: String, country: String, province: String,
        city: String, district: String, path: String
    ): Result<AppConfig> {
        val api = ConfigApi.get()
        return safeRequest {
            api.fetchGlobalConfig(path, sid, uuid.orEmpty(), latitude, longitude, country, province, city, district)
        }.onSuccess { keep(it) }
    }

    /** Loads the user's config for the current session; on success it is kept. */
    @JvmStatic
    suspend fun fetchUserConfig(
        uuid: String?, latitude: String, longitude: String, country: String, province: String, city: String,
        district: String, source: String, path: String
    ): Result<UserConfig> {
        val api = ConfigApi.get()
        return safeRequest { sid ->
            api.fetchUserConfig(path, sid, uuid.orEmpty(), latitude, longitude, country, province, city, district, source)
        }.onSuccess { ConfigHolder.Default.userConfig = it }
    }

    private val config: AppConfig? get() = ConfigHolder.Default.appConfig

    @JvmStatic
    fun giftSpecs(): List<GiftSpec> = config?.giftSpecs.orEmpty()

    /** The gift specs as the party message list hands them to its rows. */
    @JvmStatic
    fun messageTypes() = giftSpecs()
    @JvmStatic fun configList() = giftSpecs()

    @JvmStatic
    fun findGift(giftId: String): GiftSpec? = giftSpecs().firstOrNull { it.id == giftId }

    @JvmStatic
    fun paymentList(): List<PaymentInfo> = config?.paymentList.orEmpty()

    /** The VIP packages of the shop. */
    @JvmStatic
    val vipSpecs: List<VipSpec> get() = ConfigHolder.Default.shopConf?.product?.vipSpecs.orEmpty()

    /** The user's purchase discount (rate 1 = none); nothing in this build names a server call that fills it. */
    @JvmField
    val userInfoStateFlow = MutableStateFlow<DiscountInfo?>(null)

    @JvmStatic
    fun skipAcl(): Boolean = config?.skipAcl ?: false

    @JvmStatic
    fun isAuditMode(): Boolean = config?.auditMode ?: false

    /** The local tab's names: the config's announcements, and the social parts closed (while the app is under review). */
    val announcements get() = config?.announcements

    val socialClosed: Boolean get() = isAuditMode()

    /** Whether the social functions are closed (RankListContainerDialog opens no profile then). */
    @JvmStatic
    fun isBlocked(): Boolean = socialClosed

    @JvmStatic
    fun hideGift(): Boolean = config?.hideGift ?: false

    @JvmStatic
    fun isWechatHidden(): Boolean = config?.hideWechat ?: false

    @JvmStatic
    fun isVideoCallHidden(): Boolean = config?.hideVideoCall ?: false

    @JvmStatic
    fun getWeChatConfig(): WechatConfig? = ConfigHolder.Default.thirdPlatform?.wechat

    @JvmStatic
    val teenagerMode: TeenagerMode? get() = ConfigHolder.Default.userConfig?.teenagerMode

    /** The privacy terms were accepted on this device (AppUtils.confirmPrivacy keeps it). */
    @JvmStatic
    fun isPrivacyAccepted(): Boolean = LoginStorage.getStore().getBoolean("privacy_show", false)

    private fun keep(config: AppConfig) {
        ConfigHolder.Default.appConfig = config
        ConfigHolder.Default.shopConf = config.shopConf
        ConfigHolder.Default.permissions = config.permissions
        ConfigHolder.Default.official = config.official
        ConfigHolder.Default.extraInfo = config.extraInfo
        ConfigHolder.Default.announcements = config.announcements
        ConfigHolder.Default.notifyConf = config.notifyConf
        ConfigHolder.Default.paramConf = config.paramConf
        ConfigHolder.Default.thirdPlatform = config.thirdPlatform
        ConfigHolder.Default.aclInfo = config.aclInfo
        ConfigHolder.Default.aclFuncAvailableLevelInfo = config.aclFuncAvailableLevelInfo
        ConfigHolder.Default.connectionInfo = config.connectionInfo
    }
}
