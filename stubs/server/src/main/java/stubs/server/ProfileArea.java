package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the own profile and another user's (profile/*, user/titan/detail):
 * info, props, edits, album, voice slogan, love answers, tags, hobbies, occupations, call prices, switches, remarks,
 * video background, and the identity checks (photo and name checks wait for an audit; the Alipay checks, which need
 * Alipay, are refused).
 */
final class ProfileArea {
    private final ApiServer s;

    ProfileArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        s.route("profile/titan/info", r -> profile(r.user()));
        s.route("profile/props", r -> J.obj("props", r.user().props()));
        s.route("user/titan/detail", this::detail);
        s.route("profile/modify_info", this::modifyInfo);
        s.route("profile/modify_avatar", r -> {
            r.user().avatar = UploadArea.url(s, r.str("avatar_path"));
            return null;
        });
        s.route("profile/modify_slogan", r -> {
            r.user().slogan = r.opt("slogan", "");
            return null;
        });
        s.route("profile/get_voice_slogan_demo_text", r -> J.obj("content", demoText(r.user())));
        s.route("profile/modify_voice_slogan", r -> {
            User u = r.user();
            u.voiceSloganUrl = UploadArea.url(s, r.str("voice_path"));
            u.voiceSloganTime = r.integer("voice_time", 0);
            return J.obj("content", demoText(u));
        });
        s.route("profile/update_album", this::updateAlbum);
        s.route("profile/delete_photo", r -> {
            String id = r.str("photo_id");
            if (!r.user().photos.removeIf(p -> String.valueOf(p.get("id")).equals(id))) throw ApiError.bad("照片不存在");
            return null;
        });
        s.route("profile/love_question_list", r -> J.obj("question_list", loveQuestions(r.user())));
        s.route("profile/love_question_submit", this::loveSubmit);
        s.route("profile/tag_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String t : Catalog.TAGS) list.add(J.obj("text", t, "selected", r.user().tags.contains(t)));
            return J.obj("list", list);
        });
        s.route("profile/tag_submit", r -> {
            User u = r.user();
            List<String> tags = r.list("content");
            for (String t : tags) if (!Catalog.TAGS.contains(t)) throw ApiError.bad("no such tag: " + t);
            u.tags.clear();
            u.tags.addAll(tags);
            return null;
        });
        s.route("profile/interest_submit", r -> {
            r.user().interests = r.opt("content", "");
            return null;
        });
        s.route("profile/occupation_list", r -> J.obj("list", occupations(r.user())));
        s.route("profile/settings/messenger_switch", r -> {
            r.user().messengerEnabled = on(r.str("status"));
            return null;
        });
        s.route("profile/settings/set_find_mode", r -> {
            r.user().matchLocal = on(r.str("match_local"));
            return null;
        });
        s.route("profile/titan/match_switch", r -> {
            User u = r.user();
            boolean v = on(r.str("status"));
            if ("video".equals(r.str("type"))) u.videoMatch = v;
            else u.voiceMatch = v;
            return null;
        });
        s.route("profile/settings/voice_price_list", r -> J.obj("list", Catalog.priceList(r.user().voicePrice)));
        s.route("profile/settings/video_price_list", r -> J.obj("list", Catalog.priceList(r.user().videoPrice)));
        s.route("profile/settings/set_voice_price", r -> {
            User u = r.user();
            u.voicePrice = price(r);
            return J.obj("list", Catalog.priceList(u.voicePrice));
        });
        s.route("profile/settings/set_video_price", r -> {
            User u = r.user();
            u.videoPrice = price(r);
            return J.obj("list", Catalog.priceList(u.videoPrice));
        });
        s.route("profile/set_comment", r -> {
            s.accounts.setComment(r.user(), r.target("user_id"), r.opt("comment", ""));
            return null;
        });
        s.route("profile/set_video_background", r -> {
            User u = r.user();
            u.videoBackgroundUrl = UploadArea.url(s, r.str("video_path"));
            u.videoTime = r.integer("video_time", 0);
            u.videoWidth = r.integer("video_width", 0);
            u.videoHeight = r.integer("video_height", 0);
            return null;
        });
        s.route("profile/titan/human_auth", r -> {
            r.str("photo_path");
            r.user().humanAuth = false; // waits for an audit that nobody runs here
            r.user().humanAuthStatus = 0;
            return null;
        });
        s.route("profile/titan/name_auth", r -> {
            User u = r.user();
            u.realName = r.str("name");
            u.cardNo = r.str("card_no");
            u.nameAuthStatus = 0;
            s.notices.popUp(u, "user_name_auth_audit", "commonAlert", J.obj("title", "实名认证", "content", "资料已提交，等待审核",
                    "btn_text", "知道了"));
            return null;
        });
        ApiServer.Route refused = r -> {
            r.user();
            throw new ApiError(ApiError.REFUSED, "认证服务不可用");
        };
        s.route("profile/titan/alipay_auth", refused);
        s.route("profile/titan/alipay_human_auth_init", refused);
        s.route("profile/titan/alipay_human_auth_confirm", refused);
        s.route("profile/titan/alipay_human_auth_query", r -> {
            r.user();
            return J.obj("result", false);
        });
    }

    static boolean on(String v) {
        return v.equals("1") || v.equalsIgnoreCase("open") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("on");
    }

    private static int price(Req r) {
        int p = r.integer("price", -1);
        if (Arrays.stream(Catalog.CALL_PRICES).noneMatch(x -> x == p)) throw ApiError.bad("price not offered");
        return p;
    }

    private static String demoText(User u) {
        return Catalog.VOICE_DEMO.get((int) (u.id % Catalog.VOICE_DEMO.size()));
    }

    private static Map<String, Object> audit(int status) {
        return J.obj("status", status, "audit_time", 0, "submit_time", 0);
    }

    Map<String, Object> profile(User u) {
        Map<String, Object> passed = audit(1);
        return J.obj(
                "user_info", info(u, u),
                "photo_list", u.photos,
                "like_num", s.accounts.liked(u).size(),
                "like_me_num", s.accounts.likedBy(u).size(),
                "friend_num", s.accounts.friends(u).size(),
                "props", u.props(),
                "strategy", J.obj("pop_recommend_user", false),
                "interest_list_for_edit", hobbies(u),
                "active_status", 1,
                "register_step_type", u.registered ? "" : "step2",
                "register_step_status", u.registered ? 1 : 0,
                "audit_status_info", J.obj("alipay", audit(u.alipayAuthStatus), "avatar", passed,
                        "avatar_auth", audit(u.humanAuthStatus), "name", audit(u.nameAuthStatus),
                        "nickname", passed, "voice_slogan", u.voiceSloganUrl.isEmpty() ? audit(-2) : passed,
                        "video_background", J.obj("status", u.videoBackgroundUrl.isEmpty() ? -2 : 1, "audit_time", 0,
                                "submit_time", 0, "content", "")),
                "is_ready", u.registered,
                "not_ready_reason", null,
                "task_reward_note", J.obj("video_background", "", "voice_slogan", "", "upload_photo", "", "profile", ""),
                "match_config", J.obj("poor_pop_recharge", u.coins() == 0, "video_switch", u.videoMatch, "voice_switch", u.voiceMatch));
    }

    /** The rich user object: the base keys plus the lists the detail and profile pages read. */
    Map<String, Object> info(User u, User viewer) {
        Map<String, Object> m = u.info(viewer, s.accounts);
        m.put("interest_list", hobbies(u));
        return m;
    }

    private Object detail(Req r) {
        User me = r.user(), u = r.target("user_id");
        if (u != me) s.accounts.visit(me, u);
        List<Map<String, Object>> hobbyList = hobbies(u);
        List<Map<String, Object>> tagList = new ArrayList<>();
        for (String t : u.tags) tagList.add(J.obj("text", t));
        List<String> answers = new ArrayList<>();
        for (Map<String, Object> a : u.loveAnswers) answers.add(a.get("question") + ":" + a.get("answer"));
        long next = -1;
        for (User o : s.accounts.all()) if (o.id > u.id && o != me && o.sex != me.sex) { next = o.id; break; }
        return J.obj(
                "user_info", info(u, me),
                "photo_list1", u.photos, "photo_list2", List.of(),
                "gift_list", s.wealth.giftsReceived(u),
                "love_answer_list", answers,
                "interest_list", J.obj("list", hobbyList),
                "tag_list", J.obj("list", tagList),
                "in_black_list", s.accounts.blocked(me, u),
                "next_user_id", next,
                "is_follow", s.accounts.follows(me, u),
                "is_chat_top", s.chat.isTop(me, u));
    }

    private Object modifyInfo(Req r) {
        User u = r.user();
        String nickname = r.opt("nickname", u.nickname).trim();
        if (nickname.isEmpty()) throw ApiError.bad("昵称不能为空");
        u.nickname = nickname;
        u.age = r.integer("age", u.age);
        u.weight = r.opt("weight", u.weight);
        u.height = r.opt("height", u.height);
        u.region = r.opt("region", u.region);
        u.education = r.opt("education", u.education);
        u.occupation = r.opt("occupation", u.occupation);
        u.about = r.opt("about", u.about);
        u.interests = r.opt("interest", u.interests);
        u.impressions = r.opt("impressions", u.impressions);
        u.astrology = r.opt("astrology", u.astrology);
        u.relationshipStatus = r.opt("relationship_status", u.relationshipStatus);
        u.annualIncome = r.opt("annual_income", u.annualIncome);
        return null;
    }

    /** Sets the album from the paths sent (new ones) and the ids (photos kept), in the order given. */
    private Object updateAlbum(Req r) {
        User u = r.user();
        List<Map<String, Object>> kept = new ArrayList<>();
        for (String id : r.list("photo_ids")) {
            for (Map<String, Object> p : u.photos) if (String.valueOf(p.get("id")).equals(id)) kept.add(p);
        }
        int nextId = 1;
        for (Map<String, Object> p : u.photos) nextId = Math.max(nextId, ((Number) p.get("id")).intValue() + 1);
        for (String path : r.list("photo_paths")) {
            if (path.isEmpty() || path.equals("_")) continue; // a kept photo's place: no new file
            String url = UploadArea.url(s, path);
            kept.add(J.obj("id", nextId++, "small_url", url, "middle_url", url, "full_url", url, "audit_status", 1));
        }
        u.photos.clear();
        u.photos.addAll(kept);
        return null;
    }

    private List<Map<String, Object>> loveQuestions(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] q : Catalog.LOVE_QUESTIONS) {
            List<Map<String, Object>> sub = new ArrayList<>();
            for (int i = 2; i < q.length; i++) {
                String id = q[0] + "_" + (i - 1);
                boolean checked = u.loveAnswers.stream().anyMatch(a -> id.equals(a.get("id")));
                sub.add(J.obj("id", id, "text", q[i], "checked_status", checked, "checked", checked));
            }
            out.add(J.obj("id", q[0], "text", q[1], "sub", sub));
        }
        return out;
    }

    /** Takes {"questionId":["answerId",...],...}. */
    private Object loveSubmit(Req r) {
        User u = r.user();
        JsonElement json;
        try {
            json = JsonParser.parseString(r.str("answer"));
        } catch (RuntimeException e) {
            throw ApiError.bad("answer is not JSON");
        }
        if (!json.isJsonObject()) throw ApiError.bad("answer is not an object");
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
            String[] q = Catalog.LOVE_QUESTIONS.stream().filter(x -> x[0].equals(e.getKey())).findFirst()
                    .orElseThrow(() -> ApiError.bad("no such question: " + e.getKey()));
            JsonArray ids = e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : new JsonArray();
            for (JsonElement id : ids) {
                String aid = id.getAsString();
                int k = aid.startsWith(q[0] + "_") ? Integer.parseInt(aid.substring(q[0].length() + 1)) + 1 : -1;
                if (k < 2 || k >= q.length) throw ApiError.bad("no such answer: " + aid);
                answers.add(J.obj("id", aid, "question", q[1], "answer", q[k]));
            }
        }
        u.loveAnswers.clear();
        u.loveAnswers.addAll(answers);
        return null;
    }

    private static List<Map<String, Object>> occupations(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] o : Catalog.OCCUPATIONS) {
            List<Map<String, Object>> sub = new ArrayList<>();
            boolean any = false;
            for (int i = 1; i < o.length; i++) {
                boolean sel = o[i].equals(u.occupation);
                any |= sel;
                sub.add(J.obj("text", o[i], "selected", sel));
            }
            out.add(J.obj("text", o[0], "sub", sub, "selected", any));
        }
        return out;
    }

    /** Hobby groups with the user's picks (the "interests" string, comma-joined item texts or ids). */
    static List<Map<String, Object>> hobbies(User u) {
        List<String> picked = Arrays.asList(u.interests.split("\\s*,\\s*"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String[] h : Catalog.HOBBIES) {
            List<Map<String, Object>> sub = new ArrayList<>();
            List<String> selected = new ArrayList<>();
            for (int i = 2; i < h.length; i++) {
                String id = h[0] + "_" + (i - 1);
                sub.add(J.obj("id", id, "text", h[i]));
                if (picked.contains(id) || picked.contains(h[i])) selected.add(id);
            }
            out.add(J.obj("id", h[0], "text", h[1], "icon", "", "sub", sub, "selected_list", selected));
        }
        return out;
    }
}
