package app.chat.voice

/**
 * The reply editor's name for the assistant API's reply update (messenger/update_reply_item): [mediaUrl] is the
 * uploaded file's key, sent as the picture or the voice by [mediaType].
 */
class HelloReplyApi private constructor(private val api: AssistantApi) {

    fun updateReplyItem(sid: String, helloId: Int, mediaType: String, mediaSize: String, mediaUrl: String, content: String, audioLen: Int) =
        api.updateReplyItem(sid, helloId, mediaType, content, if (mediaType == "image") mediaUrl else "", if (mediaType == "voice") mediaUrl else "", audioLen)

    companion object {
        suspend fun getInstance() = HelloReplyApi(AssistantApi.get())
    }
}
