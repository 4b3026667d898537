/*
 * Passes this page's chat router and current chat to WeChatExchangeModal.requestWeChatExchange.
 */
package app.chat.session4

import app.exchange.dialog.WeChatExchangeModal

internal suspend fun Chat2MsgListUI.exchangeWxGuidCoroutine() {
    WeChatExchangeModal.requestWeChatExchange(
        getChatRouter(),
        getCurrentChat()
    )
}
