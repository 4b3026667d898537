package app.exchange.dialog

import app.navigation.NavigationHost

/** navigateForResult in the form the exchange modals call it: opens [dest] with the arguments [args] gives; true when it answers true. */
suspend fun NavigationHost.navigateForResult(dest: String, args: () -> Map<String, Any>): Boolean =
    navigateForResult<Boolean>(dest) { putAll(args()) } == true
