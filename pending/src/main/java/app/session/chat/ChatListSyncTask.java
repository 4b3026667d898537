package app.session.chat;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import pb.Conversation;

/**
 * Writes the given chat list into the MMKV store named after the bridge's user id: the
 * comma-joined id list under "CHAT_IDS" and each chat under its own key.
 */
@h0.q.k.a.e_2(c = "pub.fury.im.imsdk.session.chat.ChatVM$syncToStorageChatList$1", f = "ChatVM.kt", l = {}, m = "invokeSuspend")
public final class ChatListSyncTask extends h0.q.k.a.h_2 implements h0.t.c.l {

    public final List chatList;

    @Override
    public final Object i(Object o) {
        h0.q.d_2 completion = (h0.q.d_2) o;
        h0.t.d.k.e(completion, "completion");
        // Each call builds a new task over the same chatList and runs it at once with the
        // completion it was given.
        return new ChatListSyncTask(chatList, completion).m(h0.m.a);
    }

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppBridge appBridge = BridgeHolder.bridge;
        if (appBridge != null) {
            Number userId = appBridge.getUserId();
            // With no user id nothing is written, yet the task still completes normally.
            if (userId != null) {
                long longValue = userId.longValue();
                List<Conversation.Chat> chatList = this.chatList;
                h0.t.d.k.e(chatList, "chatList");
                ReentrantReadWriteLock lock = ChatStorage.chatLock;
                ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                // Release held read locks before taking the write lock, restore them afterwards
                int readCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                // ReentrantReadWriteLock cannot upgrade a read lock, so taking the write lock
                // while this thread still held read locks would block forever. If the write lock
                // is already held, readCount is 0 because re-entering the write lock is allowed.
                for (int i = 0; i < readCount; i++) {
                    readLock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                writeLock.lock();
                try {
                    // Snapshot of the list, so both loops below see the same elements.
                    List<Conversation.Chat> chats = new ArrayList<>(chatList);
                    Log.d("OKIM", "update chat list in storage");
                    MMKV mmkv = ChatStorage.getMmkv(String.valueOf(longValue));
                    List<Long> chatIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chats, 10));
                    for (Conversation.Chat chat : chats) {
                        chatIds.add(chat.getChatId());
                    }
                    ChatStorage.removeStaleChats(mmkv, chatIds);
                    // Ids are stored in list order, e.g. chats 3, 7, 12 become "3,7,12".
                    mmkv.putString("CHAT_IDS", h0.o.f.n(chatIds, ",", null, null, 0, null, null, 62));
                    for (Conversation.Chat chat : chats) {
                        // Key is "chat_" plus the id, e.g. "chat_42"; a repeated id overwrites the
                        // earlier entry.
                        mmkv.putBytes("chat_" + chat.getChatId(), chat.toByteArray());
                    }
                } finally {
                    // Read locks are taken back before the write lock is released, which the lock
                    // permits, so no other writer can get in between.
                    for (int i = 0; i < readCount; i++) {
                        readLock.lock();
                    }
                    writeLock.unlock();
                }
            }
            return h0.m.a;
        }
        // With no bridge set this path always ends in an exception.
        h0.t.d.k.l("provider");
        throw null;
    }

    public ChatListSyncTask(List list, h0.q.d_2 continuation) {
        super(1, continuation);
        this.chatList = list;
    }
}
