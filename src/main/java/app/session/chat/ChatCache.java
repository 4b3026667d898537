package app.session.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pb.Conversation;

/**
 * In-memory chats and messages. chatPool holds one chat per id, chatList is its sorted copy, and
 * the store maps chat id to message id to message.
 */
public final class ChatCache {
    public final kotlin.Lazy messageStore$delegate;
    public List<Conversation.Chat> chatList = new ArrayList<>();
    public ConcurrentHashMap<Long, Conversation.Chat> chatPool = new ConcurrentHashMap<>();

    /** The messages by chat (the store), the chats by id (the pool), the messages being sent: cleared on logout. */
    public final Map<Long, ConcurrentHashMap<Long, Conversation.ChatMessage>> messageCache;
    public final Map<Long, Conversation.Chat> idCache;
    public final Map<Long, Conversation.ChatMessage> pendingCache = new ConcurrentHashMap<>();

    public ChatCache() {
        kotlin.Lazy lazyValue = kotlin.LazyKt.lazy(MessageMapFactory.INSTANCE);
        this.messageStore$delegate = lazyValue;
        this.messageCache = getStore();
        this.idCache = chatPool;
    }

    public final Map<Long, Conversation.ChatMessage> getPendingCache() {
        return pendingCache;
    }

    /**
     * When offset and count are both at most 0, this returns chatList itself. Otherwise it returns
     * a new list of entries with offset <= index < offset + count, e.g. offset 2, count 3 gives
     * indexes 2 to 4. A positive offset with count 0 gives an empty list.
     */
    public final List<Conversation.Chat> sliceChats(int offset, int count) {
        if (offset <= 0 && count <= 0) {
            return this.chatList;
        }
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (Object obj : this.chatList) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Conversation.Chat chat = (Conversation.Chat) obj;
            if (index >= offset && index < count + offset) {
                arrayList.add(chat);
            }
            index = nextIndex;
        }
        return arrayList;
    }

    /**
     * 0 stands for a chat without messages. Calling this also creates the chat's message map.
     */
    public final long getLastMessageId(long chatId) {
        Conversation.ChatMessage lastMessage = kotlin.collections.CollectionsKt.lastOrNull(sortMessages(getMessageMap(chatId)));
        return lastMessage != null ? lastMessage.getMessageId() : 0L;
    }

    /**
     * An unknown chat id gets an empty map stored for it, so reads also add entries.
     */
    public final ConcurrentHashMap<Long, Conversation.ChatMessage> getMessageMap(long chatId) {
        ConcurrentHashMap<Long, Conversation.ChatMessage> concurrentHashMap = (ConcurrentHashMap) getStore().get(Long.valueOf(chatId));
        if (concurrentHashMap == null) {
            concurrentHashMap = new ConcurrentHashMap<>();
            ConcurrentHashMap<Long, Conversation.ChatMessage> existing = getStore().putIfAbsent(Long.valueOf(chatId), concurrentHashMap);
            if (existing != null) {
                concurrentHashMap = existing;
            }
        }
        return concurrentHashMap;
    }

    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, Conversation.ChatMessage>> getStore() {
        return (ConcurrentHashMap) this.messageStore$delegate.getValue();
    }

    public final List<Conversation.ChatMessage> getMessages(long chatId) {
        return sortMessages(getMessageMap(chatId));
    }

    public final List<Conversation.Chat> sortChats() {
        Collection<Conversation.Chat> values = this.chatPool.values();
        Intrinsics.checkNotNullExpressionValue(values, "chatPool.values");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : values) {
            if (((Conversation.Chat) obj).getIsTop()) {
                arrayList.add(obj);
            } else {
                arrayList2.add(obj);
            }
        }
        // Pinned chats first; each group is ordered newest first
        ArrayList arrayList3 = new ArrayList();
        arrayList3.addAll(kotlin.collections.CollectionsKt.sortedWith(arrayList, new ChatTimeComparator(0)));
        arrayList3.addAll(kotlin.collections.CollectionsKt.sortedWith(arrayList2, new ChatTimeComparator(1)));
        return arrayList3;
    }

    public final void updateChat(Conversation.Chat chat) {
        Intrinsics.checkNotNullParameter(chat, "chatInfo");
        // A chat with the same id replaces the earlier one. chatList is then rebuilt as a new
        // list, so this does not change a list handed out earlier.
        this.chatPool.put(chat.getChatId(), chat);
        this.chatList = sortChats();
    }

    public final List<Conversation.ChatMessage> sortMessages(ConcurrentHashMap<Long, Conversation.ChatMessage> concurrentHashMap) {
        Collection<Conversation.ChatMessage> values = concurrentHashMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "values");
        return kotlin.collections.CollectionsKt.sortedWith(values, new MessageIdComparator());
    }
}
