package app.home

import app.util.AppUtils

/** The server ended the session ([message], e.g. "登录状态失效"): log out to the register page, which shows it. */
suspend fun reportMessage(message: String) {
    AppUtils.logout(message)
}
