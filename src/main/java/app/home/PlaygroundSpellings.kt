package app.home

import app.alert.helper.PopUpBase
import app.features.playground.PlaygroundApi

private typealias Base = PopUpBase

/** A pop-up the app builds itself: [callback] is the page (route) that shows it, [action] runs when it closes. */
fun PopUpBase(id: String, type: String, callback: String, args: Map<String, Any?>? = null, action: (() -> Unit)? = null): PopUpBase =
    Base(id, type, callback, args, action)

/** The phone-recharge fetch (playground/phone_recharge/fetch) as PlaygroundUtils names it. */
fun PlaygroundApi.rechargePhone(sid: String) = fetchPhoneRecharge(sid)
