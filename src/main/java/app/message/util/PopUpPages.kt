@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.navigation.NavigationHost

/** Opens the pop-up page [url] with [args]; when it closes, [doAction] gets its result (a route to open next, or null). */
fun showPopUpPage(pageActionHost: NavigationHost, url: String, args: Map<String, Any?>?, doAction: (String?) -> Unit) =
    pageActionHost.navigateWithCallback<Any>(url, args) { doAction(it as? String) }
