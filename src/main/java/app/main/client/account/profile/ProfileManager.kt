package app.main.client.account.profile

import app.login.LoginManager

/** The logged-in user's props as the gift panel reads them: coins, their refresh and listeners (LoginManager's). */
object ProfileManager {
    val coins: Int get() = LoginManager.userProps?.coin ?: 0

    suspend fun refreshProps() = LoginManager.refreshProps()

    fun profileListeners() = LoginManager.propsListeners
}
