package app.navigation

/** Opens the action sheet of [path] with the arguments [block] puts, and waits for the action chosen (null: none). */
suspend fun NavigationHost.awaitAction(path: String, block: (MutableMap<String, Any?>) -> Any?): Int? =
    navigateForResult<Int>(path) { block(this) }
