package app.analytics

/** The event tracker (pub.fury.stats.report.event.EventTracker) as the call events call it: fields never null. */
object EventTracker {
    @Suppress("UNCHECKED_CAST")
    fun track(event: String, userId: Long, params: (MutableMap<String, Any>.() -> Unit)?) =
        pub.fury.stats.report.event.EventTracker.track(event, userId) { params?.invoke(this as MutableMap<String, Any>) }
}
