package app.user

import app.login.LoginManager

/** The signed-in user's VIP standing as the visitor list asks it: a man sees who visited him only as a VIP. */
object UserManager {
    fun requiresVip(): Boolean = LoginManager.isMale

    fun isVip(): Boolean = LoginManager.isVip
}
