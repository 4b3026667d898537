package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): feeds (sns/feed/*): post, the list of everyone's feeds and of one
 * user's, like, unlike, remove, and the list of who liked my feeds.
 */
public final class FeedArea {
    private final ApiServer s;

    private static final class Feed {
        long id, userId, time;
        String content, address;
        double latitude, longitude;
        final List<String> photos = new ArrayList<>();
        /** Likers in order with the time of the like. */
        final Map<Long, Long> likes = new LinkedHashMap<>();
        long views;
    }

    private final List<Feed> feeds = new ArrayList<>();
    private long nextId = 1;

    FeedArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        s.route("sns/feed/post", r -> {
            Feed f = new Feed();
            for (String p : r.list("photo_paths")) f.photos.add(UploadArea.url(s, p));
            f.latitude = r.dbl("latitude", 0);
            f.longitude = r.dbl("longitude", 0);
            f.address = r.opt("address", "");
            return J.obj("feed_id", post(r.user(), r.opt("content", ""), f));
        });
        s.route("sns/feed/list", r -> list(r, r.user(), null));
        s.route("sns/feed/list_by_user", r -> list(r, r.user(), r.target("user_id")));
        s.route("sns/feed/like", r -> {
            like(r.user(), feed(r).id);
            return null;
        });
        s.route("sns/feed/unlike", r -> {
            feed(r).likes.remove(r.user().id);
            return null;
        });
        s.route("sns/feed/remove", r -> {
            User me = r.user();
            Feed f = feed(r);
            if (f.userId != me.id) throw new ApiError(ApiError.REFUSED, "只能删除自己的动态");
            feeds.remove(f);
            return null;
        });
        s.route("sns/titan/feed_like_user_list", r -> {
            User me = r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = feeds.size() - 1; i >= 0; i--) {
                Feed f = feeds.get(i);
                if (f.userId != me.id) continue;
                for (Map.Entry<Long, Long> like : f.likes.entrySet()) {
                    User u = s.accounts.user(like.getKey());
                    if (u != null && u != me) {
                        list.add(J.obj("feed_id", f.id, "sn", f.id + "_" + u.id, "time", like.getValue() / 1000,
                                "user_info", s.profile.info(u, me)));
                    }
                }
            }
            return page(r, list);
        });
    }

    /** Posts a feed of [author] (as sns/feed/post does; a test may post one so, under the accounts' lock); its id. */
    public long post(User author, String content, String... photoUrls) {
        Feed f = new Feed();
        f.photos.addAll(java.util.Arrays.asList(photoUrls));
        return post(author, content, f);
    }

    private long post(User author, String content, Feed f) {
        f.content = content.trim();
        if (f.content.isEmpty() && f.photos.isEmpty()) throw ApiError.bad("内容不能为空");
        f.id = nextId++;
        f.userId = author.id;
        f.time = System.currentTimeMillis();
        feeds.add(f);
        return f.id;
    }

    /** The ids of [author]'s feeds on the server, newest first. */
    public List<Long> feedsOf(User author) {
        List<Long> ids = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) if (feeds.get(i).userId == author.id) ids.add(feeds.get(i).id);
        return ids;
    }

    /** [me] likes feed [id] (as sns/feed/like does; a test may like one so, under the accounts' lock): its author is told. */
    public void like(User me, long id) {
        Feed f = null;
        for (Feed x : feeds) if (x.id == id) f = x;
        if (f == null) throw new ApiError(ApiError.NOT_FOUND, "动态不存在");
        if (!f.likes.containsKey(me.id)) {
            f.likes.put(me.id, System.currentTimeMillis());
            User owner = s.accounts.user(f.userId);
            if (owner != null && owner != me) s.notices.notice(owner, "动态点赞", me.nickname + " 赞了你的动态", me.nickname);
        }
    }

    /** How many feeds the server holds. */
    public int count() {
        return feeds.size();
    }

    /** Whether [user] likes feed [id]. */
    public boolean likes(User user, long id) {
        for (Feed f : feeds) if (f.id == id) return f.likes.containsKey(user.id);
        return false;
    }

    private Feed feed(Req r) {
        long id = r.lng("feed_id", -1);
        for (Feed f : feeds) if (f.id == id) return f;
        throw new ApiError(ApiError.NOT_FOUND, "动态不存在");
    }

    /** Newest first; of one user when given; feeds of users who blocked me are left out. */
    private Object list(Req r, User me, User of) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            Feed f = feeds.get(i);
            User u = s.accounts.user(f.userId);
            if (u == null || (of != null && u != of) || s.accounts.blocked(u, me)) continue;
            list.add(json(f, u, me));
        }
        Map<String, Object> page = page(r, list);
        for (Feed f : feeds) if (f.userId != me.id) f.views++;
        return page;
    }

    /** The app counts the feed pages from 1 (it asks page + 1 after page 0). */
    private static Map<String, Object> page(Req r, List<?> all) {
        int page = Math.max(1, r.page()), limit = r.limit();
        int from = Math.min(all.size(), (page - 1) * limit), to = Math.min(all.size(), from + limit);
        return J.obj("list", new ArrayList<>(all.subList(from, to)), "page", page, "limit", limit);
    }

    private Map<String, Object> json(Feed f, User author, User me) {
        List<Map<String, Object>> photos = new ArrayList<>();
        int n = 0;
        for (String url : f.photos) photos.add(J.obj("id", ++n, "small_url", url, "middle_url", url, "full_url", url, "audit_status", 1));
        return J.obj("id", f.id, "content", f.content, "is_like", f.likes.containsKey(me.id), "like_total", f.likes.size(),
                "photo_list", photos, "timestamp", (int) (f.time / 1000), "user_info", s.profile.info(author, me),
                "view_total", f.views, "address", f.address);
    }
}
