package core.chat.query

import app.chat.model.ChatScene

/** The chat with [userId] to load ([create]: start it on the server when there is none yet), seen from [scene]. */
class ChatRequest(@JvmField val userId: Long, @JvmField val create: Boolean, @JvmField val scene: ChatScene) {
    /** From a user page (no scene of its own). */
    constructor(userId: Long, create: Boolean) : this(userId, create, ChatScene.CustomScene(""))
}
