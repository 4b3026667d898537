/*
 * Fetches the login info through the login manager and drops the result.
 */
package app.home

import app.login.LoginManager

class NoticePushContinuation {
    suspend fun run() {
        LoginManager.getLoginInfo()
    }
}
