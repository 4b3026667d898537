package com.garrerix.android.features.common.wechat

/** The WeChat exchange modal (route exWeChat) under the name the user page imports. */
typealias WeChatExchangeDialog = app.exchange.dialog.WeChatExchangeModal
