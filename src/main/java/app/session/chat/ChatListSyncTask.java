/*
 * A coroutine body that saves the given chat list to the current user's MMKV store. invoke creates
 * a fresh instance bound to the given continuation and runs invokeSuspend at once, without
 * suspending. Under the write lock of ChatStorage.chatLock it removes stale chats, rewrites the
 * CHAT_IDS list and stores each chat's protobuf bytes under chat_<chatId>.
 */
package app.session.chat;

import app.message.util.ChatUtilsKt;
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.imsdk.session.chat.ChatVM$syncToStorageChatList$1", f = "ChatVM.kt", l = {}, m = "invokeSuspend")
public final class ChatListSyncTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

    public final List chatList;

    @Override
    public final Object invoke(Object o) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return new ChatListSyncTask(chatList, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        AppBridge appBridge = BridgeHolder.bridge;
        // Without a bridge the method throws an uninitialized-property exception for provider.
        // With a bridge but no user id it returns Unit without writing anything.
        if (appBridge != null) {
            Number userId = appBridge.getUserId();
            if (userId != null) {
                long longValue = userId.longValue();
                List<Conversation.Chat> chatList = this.chatList;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatList, "chatList");
                ReentrantReadWriteLock lock = ChatStorage.chatLock;
                ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
                // Release held read locks before taking the write lock, restore them afterwards
                int readCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
                // Read holds are released first because a reader cannot upgrade to the write lock
                // and would otherwise block on it forever.
                for (int i = 0; i < readCount; i++) {
                    readLock.unlock();
                }
                ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
                writeLock.lock();
                try {
                    // Works on a copy, so later changes to the caller's list do not affect what
                    // gets written.
                    List<Conversation.Chat> chats = new ArrayList<>(chatList);
                    Log.d("OKIM", "update chat list in storage");
                    MMKV mmkv = ChatStorage.getMmkv(String.valueOf(longValue));
                    List<Long> chatIds = new ArrayList<>(ChatUtilsKt.sizeOrDefault(chats, 10));
                    for (Conversation.Chat chat : chats) {
                        chatIds.add(chat.getChatId());
                    }
                    // Stale entries are cleared against the new id list before CHAT_IDS is
                    // overwritten, and the ids are written before the chat bytes. A duplicate chat
                    // id appears twice in CHAT_IDS, while its stored bytes are simply overwritten.
                    ChatStorage.removeStaleChats(mmkv, chatIds);
                    mmkv.putString("CHAT_IDS", kotlin.collections.CollectionsKt.joinToString(chatIds, ",", "", "", -1, "...", null));
                    for (Conversation.Chat chat : chats) {
                        mmkv.putBytes("chat_" + chat.getChatId(), chat.toByteArray());
                    }
                } finally {
                    // Read holds come back before the write lock is released, leaving the caller's
                    // lock state as it was on entry.
                    for (int i = 0; i < readCount; i++) {
                        readLock.lock();
                    }
                    writeLock.unlock();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("provider");
        throw null;
    }

    public ChatListSyncTask(List chatList, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.chatList = chatList;
    }
}
