package app.home

/** The arguments of the real-person check the launch flow requires: it can only be left to the home page. */
object RealPersonAuthParams : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(args: MutableMap<String, Any?>) {
        args["canGoBack"] = false
    }
}
