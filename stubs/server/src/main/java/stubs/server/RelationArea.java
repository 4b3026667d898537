package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): relations between users (sns/*): like and unlike, follow,
 * friends (mutual likes), the lists of each, starting a chat, and say-hi (single, several, recommended users).
 * Likes, follows, say-hi and chat starts are told to the IM stand-in through {@link Accounts#post}.
 */
final class RelationArea {
    private final ApiServer s;

    RelationArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        s.route("sns/like", r -> {
            User me = r.user();
            List<Long> ids = r.ids("user_ids");
            if (ids.isEmpty()) ids = List.of(r.lng("user_id", -1));
            for (long id : ids) {
                User u = s.accounts.user(id);
                if (u == null || u == me) throw new ApiError(ApiError.NOT_FOUND, "no such user");
                if (s.accounts.blocked(u, me)) throw new ApiError(ApiError.BLOCKED, "对方已将你拉黑");
                if (!s.accounts.likes(me, u)) {
                    s.accounts.like(me, u, true);
                    s.notices.notice(u, "新的喜欢", me.nickname + " 喜欢了你", me.nickname, "relationship@wholikeme");
                    s.accounts.post("like", J.obj("from", me.id, "to", u.id));
                }
            }
            return null;
        });
        s.route("sns/unlike", r -> {
            s.accounts.like(r.user(), r.target("user_id"), false);
            return null;
        });
        s.route("sns/like_list", r -> users(r, s.accounts.liked(r.user())));
        s.route("sns/like_me_list", r -> users(r, s.accounts.likedBy(r.user())));
        s.route("sns/friend_list", r -> users(r, s.accounts.friends(r.user())));
        s.route("sns/follow/add", r -> {
            User me = r.user(), u = r.target("user_id");
            if (u == me) throw ApiError.bad("cannot follow yourself");
            s.accounts.follow(me, u, true);
            return null;
        });
        s.route("sns/follow/remove", r -> {
            s.accounts.follow(r.user(), r.target("user_id"), false);
            return null;
        });
        s.route("sns/follow/list", r -> {
            Map<String, Object> page = users(r, s.accounts.followed(r.user()));
            page.put("city", r.user().region);
            page.put("advertising", List.of());
            return page;
        });
        s.route("sns/start_chat", r -> {
            User me = r.user(), u = r.target("user_id");
            if (s.accounts.blocked(u, me)) throw new ApiError(ApiError.BLOCKED, "对方已将你拉黑");
            long chatId = s.accounts.chatId(me, u);
            s.accounts.post("start_chat", J.obj("chat_id", chatId, "from", me.id, "to", u.id));
            return J.obj("chat_info", chatInfo(chatId, me, u));
        });
        s.route("sns/titan/sayhi", r -> sayHi(r, r.opt("say_hi_msg", "")));
        s.route("sns/titan/girl_multi_sayhi", r -> sayHi(r, r.opt("say_hi_msg", "")));
        s.route("user/titan/latest_boy_vip", r -> {
            User me = r.user();
            // The men who are VIP now (this stand-in keeps no time of becoming one).
            List<Map<String, Object>> vips = new ArrayList<>();
            for (User u : s.accounts.all()) if (u != me && u.sex == 1 && u.vip()) vips.add(u.info(me, s.accounts));
            return J.obj("user_list", vips, "allow_say_hi", me.sex == 2, "count_down_time", 0);
        });
        s.route("sns/titan/recommend_user", r -> {
            User me = r.user();
            MatchArea.locate(me, r);
            List<User> out = new ArrayList<>();
            for (User u : MatchArea.candidates(s, me)) if (!s.accounts.saidHi(me, u)) out.add(u);
            return users(r, out);
        });
    }

    /** Say-hi from the signed-in user to each of user_ids; the IM stand-in delivers the greeting. */
    private Object sayHi(Req r, String text) {
        User me = r.user();
        MatchArea.locate(me, r);
        List<Long> ids = r.ids("user_ids");
        if (ids.isEmpty()) throw ApiError.bad("missing user_ids");
        String greeting = text.isEmpty() ? me.quickSayHi : text;
        for (long id : ids) {
            User u = s.accounts.user(id);
            if (u == null || u == me) throw new ApiError(ApiError.NOT_FOUND, "no such user");
            s.accounts.sayHi(me, u);
            s.accounts.post("say_hi", J.obj("chat_id", s.accounts.chatId(me, u), "from", me.id, "to", u.id,
                    "text", greeting, "source", r.opt("source", "")));
        }
        return null;
    }

    Map<String, Object> chatInfo(long chatId, User me, User u) {
        Map<String, Object> other = u.info(me, s.accounts);
        return J.obj("chat_id", chatId, "type", 1, "user", other, "user_list", List.of(other, me.info(me, s.accounts)),
                "last_message_id", 0, "last_message", null, "unread_total", 0,
                "lock_info", J.obj("lock", false, "type", 0, "Msg", ""));
    }

    /**
     * A page of users as {"user_list":[...],"page","limit"} (the keys of the app's user page answers). The relation
     * lists count pages from 1 (the app asks for page + 1 of the last page it got, starting at 0); 0 or none is page 1.
     */
    Map<String, Object> users(Req r, List<User> all) {
        User me = r.user();
        int page = Math.max(1, r.page()), limit = r.limit();
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User u : all.subList(from, to)) list.add(s.profile.info(u, me));
        return J.obj("user_list", list, "page", page, "limit", limit);
    }
}
