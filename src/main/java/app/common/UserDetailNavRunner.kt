/*
 * Opens the user detail screen named by a url. It reads userId from the query string and fetches
 * the detail through safeRequest, which supplies the token. It then navigates to the "user" route
 * with both the converted userInfo and the raw response, unless the user's sex matches the
 * signed-in user's.
 */
package app.common

import app.login.LoginManager
import app.message.util.parseQueryParams
import app.message.util.safeRequest
import app.navigation.NavigationHost
import app.common.UserDetailFetchRunner
import com.garrerix.android.features.detail.UserDetailResp

class UserDetailNavRunner(
    private val url: String,
    private val navigator: NavigationHost,
) {
    suspend fun run() {
        // A non-numeric userId throws NumberFormatException from toLong; only a missing key
        // reaches the elvis.
        val userId = url.parseQueryParams()["userId"]
            ?.toLong() ?: throw IllegalArgumentException("user id is null")

        // A failed request becomes null through getOrNull, so navigation is abandoned with an
        // exception.
        val detailResp: UserDetailResp =
            safeRequest { UserDetailFetchRunner(it, userId).fetch() }.getOrNull()
                ?: throw IllegalArgumentException("get user info failed")

        // 如果跳转到相同性别用户信息，禁止跳转
        if (detailResp.userInfo.sex == LoginManager.userSex) return

        val userInfo = detailResp.userInfo.toUserInfo()
        navigator.navigateTo(
            "user", mapOf(
                "userInfo" to userInfo,
                "userDetail" to detailResp,
            )
        )
    }
}
