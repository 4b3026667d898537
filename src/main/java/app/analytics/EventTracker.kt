package app.analytics

/**
 * The app's event tracker: each event is a name and the parameters its block puts into a map. The analytics
 * service the events went to is not part of this build, so events are built and recorded nowhere.
 */
object EventTracker {

    /** Java callers' and `EventTracker.instance.track(..)` spelling. */
    @JvmStatic
    val instance: EventTracker get() = this

    @JvmStatic
    @JvmOverloads
    fun track(name: String, params: (MutableMap<String, Any?>.() -> Unit)? = null) {
        val event = mutableMapOf<String, Any?>("event" to name)
        params?.invoke(event)
    }

    /** An event of the user [userId]. */
    @JvmStatic
    fun track(name: String, userId: Long, params: (MutableMap<String, Any?>.() -> Unit)? = null) =
        track(name) { put("uid", userId); params?.invoke(this) }

    suspend fun trackSuspend(name: String, params: (MutableMap<String, Any?>.() -> Unit)? = null) = track(name, params)

    @JvmStatic
    fun logEvent(name: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(name, params)

    @JvmStatic
    fun report(name: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(name, params)

    suspend fun reportSuspend(name: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(name, params)

    @JvmStatic
    fun trackEvent(name: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(name, params)

    suspend fun trackEventSuspend(name: String, params: (MutableMap<String, Any?>.() -> Unit)?) = track(name, params)
}
