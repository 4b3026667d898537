package stubs.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): finding people (sns/titan/*): recommended, same-city and radar
 * lists from the users' last locations, voice and video matching between signed-in users of the other sex, match
 * history and the match broadcast, who viewed me, online notices of the people I like, and scene logs.
 */
final class MatchArea {
    private final ApiServer s;
    /** Matches, oldest first: [user id, matched user id, time ms, 1 video / 0 voice]. */
    private final List<long[]> matches = new ArrayList<>();

    MatchArea(ApiServer s) {
        this.s = s;
    }

    /** Takes the location the request carries, if any. */
    static void locate(User u, Req r) {
        double lat = r.dbl("latitude", 0), lng = r.dbl("longitude", 0);
        if (lat != 0 || lng != 0) {
            u.latitude = lat;
            u.longitude = lng;
        }
    }

    /** Users the signed-in user may meet: the other sex (or anyone when either has none), not blocked, newest first. */
    static List<User> candidates(ApiServer s, User me) {
        List<User> out = new ArrayList<>();
        for (User u : s.accounts.all()) {
            if (u == me || s.accounts.blocked(u, me) || s.accounts.blocked(me, u)) continue;
            if (me.sex != 0 && u.sex != 0 && u.sex == me.sex) continue;
            out.add(0, u);
        }
        return out;
    }

    private List<User> near(User me, double maxKm) {
        List<User> out = new ArrayList<>();
        for (User u : candidates(s, me)) {
            if ((u.latitude != 0 || u.longitude != 0) && (me.latitude != 0 || me.longitude != 0)
                    && Accounts.km(me.latitude, me.longitude, u.latitude, u.longitude) <= maxKm) out.add(u);
        }
        out.sort(Comparator.comparingDouble(u -> Accounts.km(me.latitude, me.longitude, u.latitude, u.longitude)));
        return out;
    }

    void register() {
        RelationArea rel = new RelationArea(s);
        s.route("sns/titan/recommend", r -> {
            User me = r.user();
            locate(me, r);
            Map<String, Object> page = rel.users(r, candidates(s, me));
            page.put("city", me.region);
            page.put("advertising", List.of());
            return page;
        });
        s.route("sns/titan/city", r -> {
            User me = r.user();
            locate(me, r);
            Map<String, Object> page = rel.users(r, near(me, 50));
            page.put("city", me.region);
            page.put("advertising", List.of());
            return page;
        });
        s.route("sns/titan/radar", r -> {
            User me = r.user();
            locate(me, r);
            double km = r.dbl("distance", 5);
            Map<String, Object> page = rel.users(r, near(me, km));
            page.put("city", me.region);
            page.put("advertising", List.of());
            return page;
        });
        s.route("sns/titan/like_list", r -> {
            User me = r.user();
            locate(me, r);
            Map<String, Object> page = rel.users(r, s.accounts.likedBy(me));
            List<Map<String, Object>> recommend = new ArrayList<>();
            for (User u : candidates(s, me)) {
                if (!s.accounts.likes(u, me) && recommend.size() < 6) recommend.add(s.profile.info(u, me));
            }
            page.put("recommend_user_list", recommend);
            return page;
        });
        s.route("sns/titan/match", r -> match(r, false));
        s.route("sns/titan/match_video", r -> match(r, true));
        s.route("sns/titan/match_history", r -> {
            User me = r.user();
            boolean video = "video".equals(r.opt("type", "")) || "1".equals(r.opt("type", ""));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = matches.size() - 1; i >= 0; i--) {
                long[] m = matches.get(i);
                if (m[0] != me.id || (r.form.containsKey("type") && (m[3] == 1) != video)) continue;
                User u = s.accounts.user(m[1]);
                if (u == null) continue;
                // No call is billed through a match here: no length, and no description (the app then says "not connected").
                list.add(J.obj("user_info", s.profile.info(u, me), "add_time", (int) (m[2] / 1000),
                        "call_time_length", 0, "time_desc", ""));
            }
            return J.page(r, "list", list);
        });
        s.route("sns/titan/match_broadcast", r -> broadcast(r, false));
        s.route("sns/titan/match_video_broadcast", r -> broadcast(r, true));
        s.route("other/scene_log", r -> {
            r.user();
            return null;
        });
        s.route("sns/titan/visitor_list", r -> {
            User me = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            List<Long> seen = new ArrayList<>();
            for (long[] v : s.accounts.visits(me)) {
                if (seen.contains(v[0])) continue;
                seen.add(v[0]);
                User u = s.accounts.user(v[0]);
                if (u == null) continue;
                long count = s.accounts.visits(me).stream().filter(x -> x[0] == v[0]).count();
                list.add(J.obj("sn", me.id + "_" + v[0], "user_info", s.profile.info(u, me), "time", v[1] / 1000, "view_counts", count));
            }
            return J.page(r, "list", list);
        });
        s.route("sns/titan/online_notice", r -> {
            User me = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : s.accounts.liked(me)) {
                if (s.accounts.online(u)) list.add(J.obj("time", s.accounts.lastLogin(u) / 1000, "user_info", s.profile.info(u, me)));
            }
            return J.page(r, "list", list);
        });
    }

    /**
     * One try at a match: the first signed-in candidate with that kind of matching switched on, not matched with me
     * before, whose call then rings me through the IM stand-in; match_result -1 when there is none.
     */
    private Object match(Req r, boolean video) {
        User me = r.user();
        locate(me, r);
        for (User u : candidates(s, me)) {
            if (!s.accounts.online(u) || !(video ? u.videoMatch : u.voiceMatch)) continue;
            boolean before = matches.stream().anyMatch(m -> m[0] == me.id && m[1] == u.id);
            if (before) continue;
            long now = System.currentTimeMillis();
            matches.add(new long[]{me.id, u.id, now, video ? 1 : 0});
            matches.add(new long[]{u.id, me.id, now, video ? 1 : 0});
            // The match puts the call through: she rings me, auto-entered and reverse (I called and pay).
            if (s.im != null) ((ImServer) s.im).call(u.id, me.id, video, 3);
            return J.obj("match_result", 1, "user_info", s.profile.info(u, me));
        }
        return J.obj("match_result", -1, "user_info", null);
    }

    /** The latest matches of that kind, as lines the match page scrolls. */
    private Object broadcast(Req r, boolean video) {
        r.user();
        List<String> list = new ArrayList<>();
        for (int i = matches.size() - 1; i >= 0 && list.size() < 20; i -= 2) {
            long[] m = matches.get(i);
            User a = s.accounts.user(m[0]), b = s.accounts.user(m[1]);
            if (a != null && b != null && (m[3] == 1) == video) list.add(b.nickname + " 与 " + a.nickname + " 匹配成功");
        }
        return J.obj("list", list);
    }
}
