package app.session.chat2

/**
 * 取消置顶接口请求。
 */
private suspend fun String.step(cvsKey: Long, cvsValue: Long) = ChatApi.getApi()
    .cancelChatTop(this, cvsKey, cvsValue)
