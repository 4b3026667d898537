package app.chat.voice

import android.content.Context
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2

/** Opens [path] with [args]; [onResult] gets the page's answer (the say-hi editor's upload chooser). */
fun NavigationHost.navigate(path: String, args: Map<String, Any?>, onResult: (Any?) -> Any?) =
    navigateWithCallback<Any?>(path, args, null, null) { onResult(it) }

/** Runs [block] with the page's context in the page's scope (the reply editor's picture pick and upload); nothing once detached. */
fun BaseFragment2.withContext(block: suspend Context.() -> Unit) = launch { context?.let { block(it) } }
