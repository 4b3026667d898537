package app.login

import android.app.Activity
import app.message.util.safeRequest
import app.result.Result
import core.base.auth.phone.PhoneAuthManager
import pub.fury.im.features.user.AuthResp
import pub.fury.login.mobauth.MobAuthTokenEmptyFailure

/** Exchanges a one-key login token of the carrier SDK, with the chosen [sex], for a session of the app. */
suspend fun loginWithMobToken(token: String, sex: Int): Result<AuthResp> = safeRequest {
    TTLoginApi.default().authPhoneQuick(LoginManager.getUuid(), token, sex, "86", 0L)
}

/** The second step of the one-key login on [activity]: the token [PhoneAuthManager] got becomes a session. */
suspend fun requestAuth(activity: Activity, sex: Int): Result<AuthResp> {
    val token = PhoneAuthManager.token
    if (token.isNullOrEmpty()) return Result.Failure(MobAuthTokenEmptyFailure())
    return loginWithMobToken(token, sex)
}
