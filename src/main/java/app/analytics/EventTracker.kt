package app.analytics

/** The event tracker (pub.fury.stats.report.event.EventTracker) as the call events call it: fields never null. */
object EventTracker {
    @Suppress("UNCHECKED_CAST")
    fun track(event: String, userId: Long, params: (MutableMap<String, Any>.() -> Unit)?) =
        pub.fury.stats.report.event.EventTracker.track(event, userId) { params?.invoke(this as MutableMap<String, Any>) }

    /** A tracked event whose fields a Function1 on the field map fills. */
    @Suppress("UNCHECKED_CAST")
    fun track(event: String, params: Function1<*, *>) =
        pub.fury.stats.report.event.EventTracker.track(event) { (params as (Any) -> Any?)(this) }
}
