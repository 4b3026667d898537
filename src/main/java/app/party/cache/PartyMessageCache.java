/*
 * Keeps an in-memory cache of party chat messages as a lazily created map from party id to a
 * concurrent map of message id to message. putMessages writes into a party's inner map.
 * getMessages returns that map's values sorted ascending by id, and lastMessageId takes the last
 * entry of that sorted list. Both putMessages and getMessages obtain the inner map through
 * getOrCreateMap.
 */
package app.party.cache;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import pb.Conversation;

import pub.fury.im.imsdk.session.party.PartyInfo;

public final class PartyMessageCache {
    /**
     * 群聊列表
     */
    public List<PartyInfo> partyList = Collections.synchronizedList(new ArrayList());
    public final kotlin.Lazy cacheMap = LazyKt.lazy(CacheInitializer.INSTANCE);

    /**
     * Returns null when the party has no cached messages, and otherwise the highest cached id; for
     * example, ids 3, 9 and 5 give 9.
     */
    public final Long lastMessageId(long partyId) {
        Conversation.ChatMessage chatMessage = kotlin.collections.CollectionsKt.lastOrNull(getMessages(partyId));
        if (chatMessage != null) {
            return Long.valueOf(chatMessage.getMessageId());
        }
        return null;
    }

    /**
     * A null party id or a null list is ignored. A message whose id is already cached replaces the
     * older entry.
     */
    public final void putMessages(Long partyId, List<Conversation.ChatMessage> messages) {
        if (partyId != null) {
            long longValue = partyId.longValue();
            if (messages != null) {
                ConcurrentHashMap<Long, Conversation.ChatMessage> orCreateMap = getOrCreateMap(longValue);
                for (Conversation.ChatMessage chatMessage : messages) {
                    orCreateMap.put(Long.valueOf(chatMessage.getMessageId()), chatMessage);
                }
                getCache().put(Long.valueOf(longValue), orCreateMap);
            }
        }
    }

    /**
     * Asking for an unknown party creates and stores an empty map for it and returns an empty
     * list.
     */
    public final List<Conversation.ChatMessage> getMessages(long partyId) {
        ConcurrentHashMap<Long, Conversation.ChatMessage> orCreateMap = getOrCreateMap(partyId);
        Collection<Conversation.ChatMessage> values = orCreateMap.values();
        Intrinsics.checkNotNullExpressionValue(values, "values");
        return kotlin.collections.CollectionsKt.sortedWith(values, new MessageIdComparator());
    }

    /**
     * 根据Party的ID获取群聊消息缓存，没有则新建
     */
    public final ConcurrentHashMap<Long, Conversation.ChatMessage> getOrCreateMap(long partyId) {
        ConcurrentHashMap<Long, Conversation.ChatMessage> map = getCache().get(Long.valueOf(partyId));
        if (map == null) {
            map = new ConcurrentHashMap<>();
            // putIfAbsent settles a race: if another thread stored a map first, that map is used
            // and the new one is dropped, so writes never go to a map the cache does not hold.
            ConcurrentHashMap<Long, Conversation.ChatMessage> existing = getCache().putIfAbsent(Long.valueOf(partyId), map);
            if (existing != null) {
                map = existing;
            }
        }
        return map;
    }

    public final ConcurrentHashMap<Long, ConcurrentHashMap<Long, Conversation.ChatMessage>> getCache() {
        return (ConcurrentHashMap) cacheMap.getValue();
    }
}
