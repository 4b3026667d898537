package app.account

import app.login.LoginManager

/** The signed-in account as the party message list reads it. */
object AccountStore {
    val uid: Long get() = LoginManager.uid ?: 0L
}
