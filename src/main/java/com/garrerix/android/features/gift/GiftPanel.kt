package com.garrerix.android.features.gift

import app.main.client.payment.gift.GiftModalResult
import app.navigation.NavigationHost
import pub.fury.im.features.user.UserInfoRich
import pub.fury.platform.conf.GiftSpec

/** The gift panel for one user (route giftModal); [onSent] gets the gift and count sent. */
object GiftPanel {
    fun show(host: NavigationHost, user: UserInfoRich, onSent: (GiftSpec, Int) -> Unit) =
        host.navigateWithCallback<GiftModalResult>("giftModal", mapOf("userInfo" to user.toUserInfo(), "panel_type" to "UserDetail", "chat_id" to 0L)) {
            if (it != null) onSent(it.spec, it.quantity)
        }
}
