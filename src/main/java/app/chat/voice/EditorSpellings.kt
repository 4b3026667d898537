package app.chat.voice

import app.navigation.NavigationHost

/** Opens [path] with [args]; [onResult] gets the page's answer (the say-hi editor's upload chooser). */
fun NavigationHost.navigate(path: String, args: Map<String, Any?>, onResult: (Any?) -> Any?) =
    navigateWithCallback<Any?>(path, args, null, null) { onResult(it) }
