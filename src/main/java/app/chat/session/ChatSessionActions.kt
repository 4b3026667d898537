package app.chat.session

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.im.client.ImChatPresenter
import app.navigation.NavigationHost
import app.result.Result
import pb.Conversation
import pub.fury.im.domain.entity.EMessage
import pub.fury.platform.conf.GiftSpec

/**
 * Chat-session operations reached through SessionHolder.api (app.chat.session3.IMDepImpl). The Kotlin form of the
 * decompiled ChatSessionActions.java (left out in pending/): Kotlin implements and calls its suspend members.
 */
interface ChatSessionActions {
    fun createFragment(chat: Conversation.Chat): Fragment
    fun typingState(): LiveData<Boolean>
    fun getSessionKind(): Int
    fun getMode(): Int
    val source: String
    suspend fun sendVoiceMessage(context: Context?, host: NavigationHost?, flag: Boolean, count: Int, id: Long)
    suspend fun resendMessage(context: Context?, host: NavigationHost?, msg: EMessage): Result<Int>
    suspend fun sendLocation(context: Context?, host: NavigationHost?, flag: Boolean, id: Long): Result<Unit>
    suspend fun sendCard(context: Context?, host: NavigationHost?, presenter: ImChatPresenter, chat: Conversation.Chat, flag: Boolean)
    /** [flashGiftItemId] may be null; [callback] receives the coins after a top-up. */
    suspend fun sendGift(context: Context?, host: NavigationHost?, gift: GiftSpec, chatId: Long, targetuId: Long,
                         flashGiftItemId: Long?, num: Int, callback: ((Int) -> Unit)?): Result<Unit>
    suspend fun clearHistory()
    /** The account's props anew (after a VIP charge in a call): what [clearHistory] does. */
    suspend fun refresh() = clearHistory()
}
