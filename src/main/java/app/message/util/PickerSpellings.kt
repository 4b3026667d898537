@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.navigation.NavigationHost

/** Opens a picker route with [args]; [onPicked] gets what it hands back (null when closed without a pick). */
fun NavigationHost.showPicker(path: String, args: Map<String, Any?>, onPicked: (Any?) -> Unit) =
    navigateWithCallback<Any>(path, args, callback = onPicked)

/** The index of [element] in [array] (-1 when absent): the pickers' default index. */
fun <T> indexOfElement(array: Array<out T>, element: T): Int = array.indexOf(element)
