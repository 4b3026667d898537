package app.chat

import app.chat.session.ChatSessionActions
import app.chat.session.SessionHolder

/** The chat session's actions (SessionHolder.api) under the name the party message list imports. */
val dependency: ChatSessionActions get() = SessionHolder.api
