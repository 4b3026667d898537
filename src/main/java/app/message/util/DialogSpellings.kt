@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.navigation.NavigationHost

/** Opens an options dialog ("selectImageFrom", ...) with [args]; [onChosen] gets the option chosen (null when closed). */
fun NavigationHost.showOptionsDialog(path: String, args: Map<String, Any?>?, onChosen: (Any?) -> Unit) =
    navigateWithCallback<Any>(path, args, callback = onChosen)
