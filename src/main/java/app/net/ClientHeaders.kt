package app.net

import okhttp3.HttpUrl

/** What ClientConfig.requestModifier may do to a request. */
object ClientHeaders {
    @JvmField
    val defaultAction: Action? = null

    sealed class Action {
        /** Adds query parameters to the request's URL. */
        class Apply(val builder: HttpUrl.Builder) : Action() {
            fun add(name: String, value: String) {
                builder.addQueryParameter(name, value)
            }
        }
    }
}
