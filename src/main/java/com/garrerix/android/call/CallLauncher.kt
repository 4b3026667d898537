package com.garrerix.android.call

import android.content.Context
import app.call.billing.CallManager
import app.message.util.sendCallMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import pub.fury.im.domain.entity.EChat

/** A user's page starts a call with [chat]'s user: the call request after CallManager's check, as the chat page sends it. */
object CallLauncher {
    fun start(context: Context, chat: EChat, isVideo: Boolean) =
        sendCallMessage(CoroutineScope(Dispatchers.Main), context, chat, CallManager::checkCall, isVideo, null)
}
