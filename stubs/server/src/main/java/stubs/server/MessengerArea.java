package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the message assistant (messenger/*): each account's greeting and
 * auto-reply slots (text, image or voice), their demo texts, and the one-tap say-hi text (profile/quick_sayhi/*).
 */
final class MessengerArea {
    private final ApiServer s;
    private static final int SLOTS = 3;
    private final Map<Long, Map<Integer, Map<String, Object>>> hi = new HashMap<>();
    private final Map<Long, Map<Integer, Map<String, Object>>> reply = new HashMap<>();

    MessengerArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        s.route("messenger/get_hi_items", r -> J.obj("item_list", items(hi, r.user(), true)));
        s.route("messenger/get_reply_items", r -> J.obj("item_list", items(reply, r.user(), false)));
        s.route("messenger/update_hi_item", r -> update(hi, r));
        s.route("messenger/update_reply_item", r -> update(reply, r));
        s.route("messenger/get_hi_voice_demo_text", r -> {
            r.user();
            return J.obj("content", Catalog.VOICE_DEMO.get(0));
        });
        s.route("messenger/get_reply_voice_demo_text", r -> {
            r.user();
            return J.obj("content", Catalog.VOICE_DEMO.get(1));
        });
        s.route("profile/quick_sayhi/get", r -> J.obj("message", r.user().quickSayHi, "content", r.user().quickSayHi));
        s.route("profile/quick_sayhi/set", r -> {
            String text = r.str("content").trim();
            if (text.length() > 100) throw ApiError.bad("内容太长");
            r.user().quickSayHi = text;
            return null;
        });
    }

    private List<Map<String, Object>> items(Map<Long, Map<Integer, Map<String, Object>>> all, User u, boolean withTime) {
        Map<Integer, Map<String, Object>> mine = all.getOrDefault(u.id, Map.of());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int sn = 1; sn <= SLOTS; sn++) {
            Map<String, Object> item = mine.get(sn);
            if (item == null) {
                item = J.obj("sn", sn, "id", 0, "content", "", "msg_type", "", "voice_url", "", "voice_time", 0,
                        "image_mini_url", "", "image_full_url", "", "audit_status", 0);
            }
            if (withTime) item.put("time_range", "");
            out.add(item);
        }
        return out;
    }

    private Object update(Map<Long, Map<Integer, Map<String, Object>>> all, Req r) {
        User u = r.user();
        int sn = r.integer("sn", 0);
        if (sn < 1 || sn > SLOTS) throw ApiError.bad("sn");
        String type = r.str("msg_type");
        String content = r.opt("content", ""), image = UploadArea.url(s, r.opt("image_path", "")),
                voice = UploadArea.url(s, r.opt("voice_path", ""));
        switch (type) {
            case "text" -> { if (content.isBlank()) throw ApiError.bad("内容不能为空"); }
            case "image" -> { if (image.isEmpty()) throw ApiError.bad("missing image_path"); }
            case "voice" -> { if (voice.isEmpty()) throw ApiError.bad("missing voice_path"); }
            default -> throw ApiError.bad("msg_type");
        }
        all.computeIfAbsent(u.id, k -> new HashMap<>()).put(sn, J.obj("sn", sn, "id", sn, "content", content,
                "msg_type", type, "voice_url", voice, "voice_time", r.integer("voice_time", 0), "image_mini_url", image,
                "image_full_url", image, "audit_status", 1));
        return null;
    }
}
