package base.navigation

import app.navigation.NavigationHost

/** Opens [path] with the arguments [setup] puts and waits for its result (NavigationHost.navigateForResult). */
suspend fun <T> NavigationHost.navigateAndAwait(path: String, setup: MutableMap<String, Any?>.() -> Unit = {}): T? =
    navigateForResult(path, setup = setup)
