package app.settings

/** Whether a greeting carries the sender's location: it always asks for it (null when there is none), as every list's say-hi does. */
object LocationSettings {
    @JvmStatic
    fun shouldAttachLocation(): Boolean = true
}
