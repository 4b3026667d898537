package app.payment

/** Why a charge page opens (shown and reported by the charge pages). */
enum class ChargeReason {
    VIP, COIN, CHAT, WHO_LIKE_ME, WHO_SEE_ME, GET_PHONE_CHARGE, EX_WX, GIFT, PARTY_RED_PACKET, PARTY_IMAGE,
    MATCH_NOT_ENOUGH_COIN,
}

/** Where a charge starts (the charge page's "style"), with the reason it gives by default. */
enum class CallType(private val defaultReason: ChargeReason) {
    VIDEO(ChargeReason.COIN), CALL(ChargeReason.COIN), CHAT(ChargeReason.CHAT), GIFT(ChargeReason.GIFT),
    WEB(ChargeReason.COIN), VIP(ChargeReason.VIP), VIP_FAB(ChargeReason.VIP), FRIENDS(ChargeReason.COIN),
    WHO_SEE_ME(ChargeReason.WHO_SEE_ME), WHO_LIKE_ME(ChargeReason.WHO_LIKE_ME), EX_WX(ChargeReason.EX_WX),
    EX_LOC(ChargeReason.COIN), GET_PHONE_CHARGE(ChargeReason.GET_PHONE_CHARGE), PARTY_MESSAGE_TOP(ChargeReason.COIN),
    PARTY_FULL(ChargeReason.VIP);

    fun reason() = defaultReason
    fun defaultReason() = defaultReason
    fun chargeReason() = defaultReason
    fun toChargeReason() = defaultReason
    fun getServerName() = defaultReason
    fun option() = defaultReason
}

/** The charge scene is the charge page's style. */
typealias ChargeScene = CallType

/** The charge page's style under the name the coin page reads it. */
typealias ChargeStyle = CallType
