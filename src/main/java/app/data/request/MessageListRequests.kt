package app.data.request

import app.domain.usecase.MessageListLoader

/** The newest page of a chat's messages. */
class InitRequest(chatId: Long, anchorId: Long, count: Int) : MessageListLoader.Params(chatId, anchorId, count)

/** The page of messages older than the anchor. */
class HistoryRequest(chatId: Long, anchorId: Long, count: Int) : MessageListLoader.Params(chatId, anchorId, count)

/** The page of messages newer than the anchor. */
class LatestRequest(chatId: Long, anchorId: Long, count: Int) : MessageListLoader.Params(chatId, anchorId, count)
