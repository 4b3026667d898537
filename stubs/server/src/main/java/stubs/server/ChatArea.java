package stubs.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in API server (see ApiServer): chat settings kept by the HTTP side (chat/*): pinning a chat to
 * the top, and the feedback after a call (offered once per call message of a chat that had a billed call).
 */
final class ChatArea {
    private final ApiServer s;
    private final Map<Long, Set<Long>> top = new HashMap<>();
    private final Map<String, Map<String, Object>> feedback = new HashMap<>();
    private final Set<Long> chatsWithCalls = new HashSet<>();
    static final List<String> FEEDBACK_TAGS = List.of("声音清晰", "画面流畅", "聊得开心", "有杂音", "卡顿", "对方不说话");

    ChatArea(ApiServer s) {
        this.s = s;
    }

    boolean isTop(User me, User other) {
        return top.getOrDefault(me.id, Set.of()).contains(s.accounts.chatId(me, other));
    }

    void register() {
        s.accounts.listeners.add((event, f) -> {
            if (event.equals("call_consume")) chatsWithCalls.add(((Number) f.get("chat_id")).longValue());
        });
        s.route("chat/top/set", r -> {
            top.computeIfAbsent(r.user().id, k -> new HashSet<>()).add(chat(r));
            return null;
        });
        s.route("chat/top/cancel", r -> {
            top.getOrDefault(r.user().id, new HashSet<>()).remove(chat(r));
            return null;
        });
        s.route("chat/feedback/config", r -> {
            User me = r.user();
            long chatId = chat(r);
            String key = chatId + ":" + r.str("message_id") + ":" + me.id;
            return J.obj("enabled", chatsWithCalls.contains(chatId) && !feedback.containsKey(key), "tags", FEEDBACK_TAGS);
        });
        s.route("chat/feedback/submit", r -> {
            User me = r.user();
            long chatId = chat(r);
            String key = chatId + ":" + r.str("message_id") + ":" + me.id;
            if (!chatsWithCalls.contains(chatId)) throw new ApiError(ApiError.REFUSED, "该会话没有通话");
            if (feedback.containsKey(key)) throw new ApiError(ApiError.REFUSED, "已经评价过了");
            List<String> tags = r.list("tags");
            for (String t : tags) if (!FEEDBACK_TAGS.contains(t)) throw ApiError.bad("no such tag: " + t);
            feedback.put(key, J.obj("tags", tags, "comment", r.opt("comment", "")));
            return null;
        });
    }

    /** The chat the request names (chat_id, or the chat with user_id), which must be the signed-in user's. */
    private long chat(Req r) {
        User me = r.user();
        long chatId = r.lng("chat_id", 0);
        if (chatId == 0) return s.accounts.chatId(me, r.target("user_id"));
        long[] pair = s.accounts.chatUsers(chatId);
        if (pair == null || (pair[0] != me.id && pair[1] != me.id)) throw new ApiError(ApiError.NOT_FOUND, "会话不存在");
        return chatId;
    }
}
