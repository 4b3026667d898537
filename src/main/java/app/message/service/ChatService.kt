package app.message.service

import app.chat.model.Badge
import app.chat.model.ChatType
import app.db.dao2.ChatDao
import app.db.model.LocalChange
import app.message.util.collectSuspended
import app.message.util.tMessageToEntity
import app.result.Result
import pub.fury.im.db.IMDB
import pub.fury.im.db.model.ChatBasicInfo
import pub.fury.im.db.table.TChat
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EUser
import pub.fury.im.domain.entity.LockInfo

/**
 * The chats of the IM database as the data layer hands them out: each row with its user and last
 * message. chatDao is usable only after onCreate has run.
 */
class ChatService(private val userService: UserService) : ImDbService() {

    lateinit var chatDao: ChatDao
    private lateinit var imdb: IMDB

    override fun onCreate(imdb: IMDB) {
        super.onCreate(imdb)
        this.imdb = imdb
        chatDao = imdb.chatDao
    }

    /** The chat of a row: its user (the one given, else the stored one) and its newest message. */
    suspend fun fillChat(chat: TChat, user: EUser? = null): EChat = EChat(
        chatId = chat.chatId,
        user = user ?: userService.findUser(chat.userId) ?: EUser(chat.userId),
        type = chat.type ?: ChatType.Unknown,
        lastMessage = imdb.messageDao.getMessageById(chat.chatId)?.tMessageToEntity(),
        updateTime = chat.updateTime,
        unreadCount = chat.unreadCount,
        isPin = chat.isPin,
        isHide = chat.isHide,
        lockInfo = chat.lockInfo?.let { LockInfo(it.isLock, it.lockType ?: Badge.Unknown, it.lockMessage ?: "") }
    )

    suspend fun queryChatsByIds(chatIds: List<Long>): Result<List<EChat>> =
        collectSuspended { QueryChatByIdsJob(this, chatIds)() }

    suspend fun queryChatList(offset: Int, limit: Int): Result<List<EChat>> =
        collectSuspended { QueryChatListJob(this, offset, limit)() }

    /** Stores the chats as the server describes them and answers them as stored. */
    suspend fun saveChats(chats: List<ChatBasicInfo>): Result<List<EChat>> = collectSuspended {
        chats.map { info ->
            chatDao.insertChat(info)
            fillChat(chatDao.getChatsByIds(listOf(info.chatId)).first())
        }
    }

    /** The chat's newest message (time in ms) and the unread messages it got. */
    suspend fun updateChat(chatId: Long, lastMessageId: Long, updateTime: Long, unreadDelta: Int): Result<Unit> =
        collectSuspended { chatDao.updateChatMeta(chatId, lastMessageId, updateTime, unreadDelta) }

    suspend fun insertChat(info: ChatBasicInfo): Result<LocalChange> = collectSuspended { chatDao.insertChat(info) }
}
