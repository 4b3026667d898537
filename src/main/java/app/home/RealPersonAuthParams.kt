package app.home

/** Arguments of the realPersonAuth page when the check is required after login: no way back. */
object RealPersonAuthParams : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(args: MutableMap<String, Any?>) {
        args["canGoBack"] = false
    }
}
