package app.payment

import android.content.Context
import app.login.LoginManager
import app.navigation.NavigationHost
import app.result.Result

/**
 * The party room's gate before a paid action (photo, red packet): a VIP passes, anyone else is sent
 * to the VIP charge page and passes only once it is paid. [context] is the caller's context, or its
 * scope (then the host's page gives the context).
 */
suspend fun checkCharge(host: NavigationHost, reason: ChargeReason, context: Any?): Result<Boolean> =
    if (LoginManager.isVip) Result.Success(true)
    else chargeVip(host, ChargeScene.VIP, reason, "", context as? Context ?: host.current!!.requireContext())
