package app.chat.model

/**
 * What a message sync was started by: the first sync after login (ColdStart), a push, a heartbeat,
 * or the login / TCP authorization.
 */
sealed class SyncSource {
    object ColdStart : SyncSource()
    object Push : SyncSource()
    object Heartbeat : SyncSource()
    object Login : SyncSource()
}
