/*
 * Refreshes the login manager's properties and does nothing else.
 */
package app.party.session

import app.login.LoginManager

/**
 * 发送文本消息后调用 [LoginManager.refreshProps]。
 */
class SendTextMessageCoroutine {

    suspend operator fun invoke() {
        LoginManager.refreshProps()
    }
}
