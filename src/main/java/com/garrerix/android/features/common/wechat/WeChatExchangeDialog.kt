package com.garrerix.android.features.common.wechat

import app.navigation.NavigationHost
import pub.fury.im.domain.entity.EChat

/** Asks the user of [chat] to exchange WeChat: the route exWeChat. */
object WeChatExchangeDialog {
    fun requestWeChatExchange(host: NavigationHost, chat: EChat) = host.navigate("exWeChat", mapOf("chat" to chat))
}
