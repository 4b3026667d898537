/*
 * Removes one chat from the current user's MMKV store under the chat write lock, doing nothing
 * when no user id is set.
 */
package app.session.chat

import android.util.Log
import app.bridge.BridgeHolder
internal suspend fun removeChatFromStorage(chatId: Long) {
    val provider = BridgeHolder.bridge
    val userId = provider.userId
    if (userId != null) {
        val lock = ChatStorage.chatLock
        val readCount: Int

        // Release any read locks held by this thread so the write lock can be taken
        val readLock = lock.readLock()
        // A thread that already holds the write lock can re-enter it, so its read holds stay;
        // otherwise a held read lock would block the write lock forever.
        if (lock.writeHoldCount == 0) {
            readCount = lock.readHoldCount
        } else {
            readCount = 0
        }

        for (i in 0 until readCount) {
            readLock.unlock()
        }

        val writeLock = lock.writeLock()
        writeLock.lock()

        try {
            Log.d("OKIM", "remove chat $chatId from storage")
            val mmkv = ChatStorage.getMmkv(userId.toString())

            // With no stored CHAT_IDS nothing is removed, not even the chat_ entry; for "1,2,3"
            // and chat 2 the list becomes "1,3".
            mmkv.getString("CHAT_IDS", null)?.let { text ->
                val list = text.split(",").toMutableList()
                // The list is rewritten only if the id was present, yet the chat_ key below is
                // removed either way.
                if (list.remove(chatId.toString()))
                        mmkv.putString("CHAT_IDS", list.joinToString(","))

                Log.d("OKIM", "remove chat $chatId")
                mmkv.removeValueForKey("chat_$chatId")
            }
        } finally {
            // Re-acquire the read locks released above
            repeat(readCount) { readLock.lock() }
            // Read holds are taken back before the write lock is released, a downgrade the lock
            // allows, so the caller's read state is intact.
            writeLock.unlock()
        }
    }
}
