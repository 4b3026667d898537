package app.net

/** Settings of the client-parameter interceptors, set by ApiInitTask. */
object ClientConfig {
    @JvmField
    var debugEnabled = false

    /** Adds the app's own query parameters (e.g. trace_id) to each API request, after client_id/version/product. */
    @JvmField
    var requestModifier: (ClientHeaders.Action.Apply.() -> Unit)? = null
}
