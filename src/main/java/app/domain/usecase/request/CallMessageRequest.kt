package app.domain.usecase.request

import app.domain.usecase.MessageFetcher

/** The chat with [userId] for a voice or video ([isVideo]) call. */
class CallMessageRequest(userId: Long, @JvmField val isVideo: Boolean) : MessageFetcher.Params(userId)
