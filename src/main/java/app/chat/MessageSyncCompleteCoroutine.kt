package app.chat

/**
 * After a sync: every event handler of the message repository (the data layer's chat update among
 * them) gets the synced messages.
 */
class MessageSyncCompleteCoroutine(
    private val repository: MessageRepoImpl,
    private val event: MsgSyncCompleteEvent
) {
    suspend operator fun invoke() {
        repository.dispatchSyncComplete(event)
    }
}
