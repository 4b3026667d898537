/*
 * Persists party chat messages in MMKV, one store per party and user named p_<partyId>_<userId>.
 * The id list is kept under PARTY_MESSAGE_IDS_<partyId> as a comma-joined string, and each
 * message's protobuf bytes under PARTY_MESSAGE_<partyId>_<id>. readMessageIds parses the list,
 * readMessages loads each listed message, and writeMessageIds merges new ids into the list. All
 * three share one reentrant read-write lock: readers take its read lock and the id writer takes
 * its write lock.
 */
package app.party.cache;

import kotlin.collections.CollectionsKt;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.message.util.ChatUtilsKt;
import app.session.chat.ChatStorage;
import pb.Conversation;

public final class PartyMessageStorage {
    public static final PartyMessageStorage INSTANCE = null;

    /**
     * 群聊消息存储的读写锁，读取时持有读锁，写入时持有写锁
     */
    public static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 打开群聊消息的存储(mmkv)
     */
    public static final MMKV openStore(long partyId, long userId) {
        return ChatStorage.getMmkv("p_" + partyId + "_" + userId);
    }

    /**
     * 读取mmkv中的消息ID
     * @param mmkv 储存id的仓库
     * @param partyId 群聊ID
     * @return 返回消息ID列表，没有则返回空列表
     */
    public static final List<Long> readMessageIds(MMKV mmkv, long partyId) {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();

        // The result stays EmptyList when the key is missing or holds an empty string. A
        // non-numeric entry makes Long.parseLong throw, and the finally block still releases the
        // lock.
        List<Long> result = EmptyList.INSTANCE;
        try {
            String msgID = mmkv.getString("PARTY_MESSAGE_IDS_" + partyId, null);
            if (!(msgID == null || msgID.length() == 0)) {
                // Splits on commas with no limit, so 3,4,5 yields the ids 3, 4 and 5.
                List<String> msgIDStringList = kotlin.text.StringsKt.split(msgID, new String[]{","}, false, 0);
                List<Long> msgIDs = new ArrayList<>(ChatUtilsKt.sizeOrDefault(msgIDStringList, 10));
                for (String it : msgIDStringList) {
                    msgIDs.add(Long.parseLong(it));
                }
                result = msgIDs;
            }
        } finally {
            readLock.unlock();
        }
        return result;
    }

    /**
     * 读取存储的群消息
     * @param mmkv mmkv
     * @param partyId 群聊ID
     */
    public static final List<Conversation.ChatMessage> readMessages(MMKV mmkv, long partyId) {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        readLock.lock();
        try {
            Log.d("OKIM", "get party message list in storage partyId=" + partyId);
            // 获取保存的所有群聊消息的ID
            Iterator<Long> msgIDs = readMessageIds(mmkv, partyId).iterator();
            List<Conversation.ChatMessage> partyMessages = new ArrayList<>();
            while (true) {
                long msgID;
                if (!msgIDs.hasNext()) {
                    break;
                }
                else {
                    msgID = ((Number) msgIDs.next()).longValue();
                    ReentrantReadWriteLock.ReadLock itemLock = lock.readLock();
                    itemLock.lock();

                    Conversation.ChatMessage message = null;
                    try {
                        try {
                            message = Conversation.ChatMessage.parseFrom(mmkv.getBytes("PARTY_MESSAGE_" + partyId + "_" + msgID, null));
                        }
                        catch (Exception e) {
                            Log.d("OKIM", "read chat message " + msgID + " from storage failed:" + e.getLocalizedMessage());
                        }
                    }
                    finally {
                        itemLock.unlock();
                    }

                    if (message != null) {
                        partyMessages.add(message);
                    }
                }
            }
            return partyMessages;

        }
        finally {
            readLock.unlock();
        }
    }

    public static final List<Long> writeMessageIds(MMKV mmkv, long partyId, List<Long> messageIds) {
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Release held read locks before taking the write lock, restore them afterwards
        int readCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        // A read lock cannot be upgraded, so a thread still holding read holds would block forever
        // on the write lock. Those holds are counted and released first. A thread that already
        // owns the write lock releases nothing.
        for (int i = 0; i < readCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            // The stored list is re-read under the write lock so concurrent writers cannot lose
            // each other's ids. For example, stored 3,5 plus a new 4 is sorted and saved as 3,4,5.
            // The limit of -1 keeps joinToString from truncating.
            List<Long> ids = kotlin.collections.CollectionsKt.toMutableList(readMessageIds(mmkv, partyId));
            ChatUtilsKt.addAllUniqueBy(ids, messageIds, NumberToLongMapper.INSTANCE);
            if (ids.size() > 1) {
                Collections.sort(ids);
            }
            mmkv.putString("PARTY_MESSAGE_IDS_" + partyId, kotlin.collections.CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null));
            return ids;
        }
        finally {
            // The read holds are taken back before the write lock is released, which a write-lock
            // owner is allowed to do. The caller therefore returns with the same lock state it
            // entered with.
            for (int i = 0; i < readCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }
}
