package core.base.auth.phone

import android.content.Context
import app.result.Result
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import pub.fury.login.mobauth.MobAuthCancel
import pub.fury.login.mobauth.MobAuthSdkError
import pub.fury.login.mobauth.MobAuthSdkFailure
import pub.fury.login.mobauth.MobAuthTokenEmptyFailure
import kotlin.coroutines.resume

/** What the one-key login asks of the carrier SDK. */
enum class AuthAction { Auth }

/** SDK code of a user who closed the one-key login page. */
private const val CODE_CANCEL = "700000"

/** Turns the SDK's JSON answers into a result for [callback]: the login token, or why there is none. */
class AuthListenerAdapter(private val callback: (Result<String>) -> Unit) : TokenResultListener {
    override fun onTokenSuccess(result: String) {
        val token = try {
            JSONObject(result).optString("token")
        } catch (e: Exception) {
            return callback(Result.Failure(MobAuthSdkError(e)))
        }
        // An answer without a token (the login page shown) is not the result: the token comes in a later answer.
        if (token.isEmpty()) return
        callback(Result.Success(token))
    }

    override fun onTokenFailed(result: String) {
        val json = try {
            JSONObject(result)
        } catch (e: Exception) {
            return callback(Result.Failure(MobAuthSdkError(e)))
        }
        val code = json.optString("code")
        callback(Result.Failure(if (code == CODE_CANCEL) MobAuthCancel() else MobAuthSdkFailure(code, json.optString("msg"))))
    }
}

/** Resumes a waiting coroutine with the SDK's result (once). */
class AuthCallbackContinuation(private val continuation: CancellableContinuation<Any?>) : (Result<String>) -> Unit {
    override fun invoke(result: Result<String>) {
        if (continuation.isActive) continuation.resume(result)
    }
}

/**
 * The app's hold on the one-key login SDK: the register page sets [appContext] and [authHelper] (with this object
 * as the SDK's listener); [authenticate] asks the SDK for a login token and keeps it in [token].
 */
object PhoneAuthManager : TokenResultListener {
    lateinit var appContext: Context
    lateinit var authHelper: PhoneNumberAuthHelper

    /** The last login token the SDK gave. */
    var token: String? = null

    private var listener: TokenResultListener? = null

    suspend fun authenticate(action: AuthAction): Result<String> {
        token = null
        @Suppress("UNCHECKED_CAST")
        val result = suspendCancellableCoroutine<Any?> {
            listener = AuthListenerAdapter(AuthCallbackContinuation(it))
            authHelper.setAuthListener(this)
            authHelper.getLoginToken(appContext, 30000)
        } as Result<String>
        listener = null
        token = result.getOrNull()
        return result
    }

    override fun onTokenSuccess(result: String) {
        listener?.onTokenSuccess(result)
    }

    override fun onTokenFailed(result: String) {
        listener?.onTokenFailed(result)
    }
}
