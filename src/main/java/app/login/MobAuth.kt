package app.login

import android.app.Activity
import android.content.Context
import app.message.util.safeRequest
import app.message.util.toErrorResult
import app.result.Result
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import core.base.auth.phone.PhoneAuthManager
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import pub.fury.im.features.user.AuthResp
import pub.fury.login.mobauth.MobAuthSdkFailure
import pub.fury.login.mobauth.MobAuthTokenEmptyFailure
import kotlin.coroutines.resume

/** Asks the carrier one-key login SDK for a login token of this phone's number. */
suspend fun requestMobToken(context: Context): Result<String> = suspendCancellableCoroutine { cont ->
    val listener = object : TokenResultListener {
        override fun onTokenSuccess(result: String) {
            val token = JSONObject(result).optString("token")
            if (token.isEmpty()) return
            if (cont.isActive) cont.resume(Result.Success(token))
        }

        override fun onTokenFailed(result: String) {
            val json = runCatching { JSONObject(result) }.getOrNull()
            if (cont.isActive) cont.resume(MobAuthSdkFailure(json?.optString("code"), json?.optString("msg")).toErrorResult())
        }
    }
    PhoneNumberAuthHelper.getInstance(context, listener).run {
        setAuthListener(listener)
        getLoginToken(context, 30000)
    }
}

/** Signs in (or up, as sex [type]) with a one-key login token. */
suspend fun loginWithMobToken(token: String, type: Int): Result<AuthResp> = safeRequest {
    TTLoginApi.default().authPhoneQuick(LoginManager.getUuid(), token, type, "86", LoginManager.uid ?: 0L)
}

/** The second step of the register page's one-key login: the token PhoneAuthManager got becomes a session. */
suspend fun requestAuth(activity: Activity, sex: Int): Result<AuthResp> {
    val token = PhoneAuthManager.token
    if (token.isNullOrEmpty()) return Result.Failure(MobAuthTokenEmptyFailure())
    return loginWithMobToken(token, sex)
}
