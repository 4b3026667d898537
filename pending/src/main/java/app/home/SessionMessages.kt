package app.home

import app.common.LoginStorage
import app.util.AppUtils

/** The server ended the session ([message], e.g. "登录状态失效"): log out to the register page, which shows it. */
suspend fun reportMessage(message: String) {
    AppUtils.logout(message)
}

/** Keeps the teenager-mode password the teenager pages check. */
suspend fun updateTeenagerModePwd(pwd: String) {
    LoginStorage.getStore().putString("teenager_mode_pwd", pwd)
}
