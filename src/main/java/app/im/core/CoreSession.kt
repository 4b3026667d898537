package app.im.core

import app.chat.session.ChatSessionActions
import app.chat.session.SessionHolder

/** The chat session's actions (SessionHolder.api) under the name the payment code reads. */
object CoreSession {
    val dependency: ChatSessionActions get() = SessionHolder.api
}
