@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.navigation.NavigationHost

/** Opens the pop-up page [url] with [args]; [doAction] gets what the page answers (a route to open, or null). */
fun showPopUpPage(pageActionHost: NavigationHost, url: String, args: Map<String, Any?>?, doAction: (String?) -> Unit) =
    pageActionHost.navigateWithCallback<String>(url, args) { doAction(it) }
