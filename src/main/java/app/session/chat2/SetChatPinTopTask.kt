package app.session.chat2

/**
 * 置顶接口请求。
 */
private suspend fun String.step(cvsKey: Long, cvsValue: Long) = ChatApi.getApi()
    .setChatTop(this, cvsKey, cvsValue)
