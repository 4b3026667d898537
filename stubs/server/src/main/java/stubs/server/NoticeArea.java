package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): what the server tells a user: system notices (profile/titan/notice;
 * likes, feed likes and gifts put them there) and the pop-up inbox (hello/inbox/fetch and ack; the welcome after
 * registration puts one there).
 */
final class NoticeArea {
    private final ApiServer s;
    private final Map<Long, List<Map<String, Object>>> notices = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> inbox = new HashMap<>();
    private long nextId = 1;

    NoticeArea(ApiServer s) {
        this.s = s;
    }

    /** A notice for the user; the keyword (e.g. the other user's nickname) is highlighted where it stands. */
    void notice(User to, String title, String content, String keyword) {
        notice(to, title, content, keyword, "");
    }

    /** A notice whose keyword, tapped, opens the app route [path]. */
    void notice(User to, String title, String content, String keyword, String path) {
        List<Map<String, Object>> keywords = new ArrayList<>();
        int at = keyword == null || keyword.isEmpty() ? -1 : content.indexOf(keyword);
        if (at >= 0) {
            keywords.add(J.obj("start_index", at, "end_index", at + keyword.length() - 1, "high_light_color", "#FF6A8C", "path", path));
        }
        notices.computeIfAbsent(to.id, k -> new ArrayList<>()).add(0, J.obj("id", nextId++, "title", title,
                "content", content, "is_read", false, "keyword_list", keywords, "time", System.currentTimeMillis() / 1000));
    }

    /** A pop-up waiting in the user's inbox until acknowledged. */
    void popUp(User to, String type, String path, Map<String, Object> params) {
        inbox.computeIfAbsent(to.id, k -> new ArrayList<>()).add(J.obj("id", String.valueOf(nextId++), "type", type,
                "add_time", String.valueOf(System.currentTimeMillis() / 1000), "path", path, "params", params));
    }

    void register() {
        s.route("profile/titan/notice", r -> {
            List<Map<String, Object>> list = notices.getOrDefault(r.user().id, new ArrayList<>());
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> n : list) shown.add(new java.util.LinkedHashMap<>(n));
            for (Map<String, Object> n : list) n.put("is_read", true);
            return J.page(r, "list", shown);
        });
        s.route("hello/inbox/fetch", r -> J.obj("message_list", new ArrayList<>(inbox.getOrDefault(r.user().id, List.of()))));
        s.route("hello/inbox/ack", r -> {
            List<String> ids = r.list("ids");
            List<Map<String, Object>> mine = inbox.getOrDefault(r.user().id, new ArrayList<>());
            mine.removeIf(p -> ids.contains(String.valueOf(p.get("id"))));
            return null;
        });
    }
}
