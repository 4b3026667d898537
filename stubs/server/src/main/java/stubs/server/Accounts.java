package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Stands in for the account side of the app's servers: accounts, sessions (sid), SMS codes made per number, and the
 * relations between users (likes, follows, black list, remarks, say-hi, visits). One registry is shared by the HTTP
 * stand-in (ApiServer) and the IM stand-in, which asks {@link #userIdForSid(String)} when a client authenticates.
 * Every method is called under the registry's lock (ApiServer serialises its requests on it).
 */
public final class Accounts {
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<Long, Long> lastLogin = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final Map<Long, Set<Long>> blocks = new HashMap<>();
    private final Map<Long, Set<Long>> sayHi = new HashMap<>();
    private final Map<Long, Map<Long, String>> comments = new HashMap<>();
    /** Visits per visited user, newest last: [visitor id, time ms]. */
    private final Map<Long, List<long[]>> visits = new HashMap<>();
    private final Map<String, Long> chats = new HashMap<>();
    private long nextId = 10001;
    /** The customer-service account (config/global's official.custom_service.number): found by id, listed nowhere. */
    public final User customerService = new User(10000);
    { customerService.nickname = "客服"; }
    private long nextChatId = 1;

    /**
     * Events of the HTTP side that the IM stand-in may deliver as messages or pushes: "like", "say_hi",
     * "start_chat", "gift", "call_consume", "name_card" (and "sms", the text an SMS would carry) with their fields (from, to, chat_id, ...). Listeners run under the lock.
     */
    public final List<BiConsumer<String, Map<String, Object>>> listeners = new CopyOnWriteArrayList<>();

    public void post(String event, Map<String, Object> fields) {
        for (BiConsumer<String, Map<String, Object>> l : listeners) l.accept(event, fields);
    }

    /** The one-to-one chat of two users: one id per pair, made on first use, shared with the IM stand-in. */
    public synchronized long chatId(User a, User b) {
        String key = Math.min(a.id, b.id) + ":" + Math.max(a.id, b.id);
        return chats.computeIfAbsent(key, k -> nextChatId++);
    }

    /** The two user ids of a chat made by {@link #chatId}, or null. */
    public synchronized long[] chatUsers(long chatId) {
        for (Map.Entry<String, Long> e : chats.entrySet()) {
            if (e.getValue() == chatId) {
                String[] p = e.getKey().split(":");
                return new long[]{Long.parseLong(p[0]), Long.parseLong(p[1])};
            }
        }
        return null;
    }

    // --- accounts and sessions

    public synchronized User create() {
        User u = new User(nextId++);
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(long id) {
        if (id == customerService.id) return customerService;
        User u = users.get(id);
        return u == null || u.removed ? null : u;
    }

    public synchronized Collection<User> all() {
        List<User> out = new ArrayList<>();
        for (User u : users.values()) if (!u.removed) out.add(u);
        return out;
    }

    public synchronized User byPhone(String phone) {
        for (User u : all()) if (phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized User byWechat(String code) {
        for (User u : all()) if (code.equals(u.wechatCode)) return u;
        return null;
    }

    /** Opens a new session for the user and returns its sid. */
    public synchronized String login(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) sid.append(String.format(Locale.ROOT, "%02x", x));
        sessions.put(sid.toString(), u.id);
        lastLogin.put(u.id, System.currentTimeMillis());
        return sid.toString();
    }

    public synchronized long lastLogin(User u) {
        return lastLogin.getOrDefault(u.id, u.createdAt);
    }

    public synchronized void logout(User u) {
        sessions.values().removeIf(id -> id == u.id);
    }

    public synchronized User bySid(String sid) {
        if (sid == null) return null;
        Long id = sessions.get(sid);
        return id == null ? null : user(id);
    }

    /** For the IM stand-in: the user id of a live session, or null. */
    public synchronized Long userIdForSid(String sid) {
        User u = bySid(sid);
        return u == null ? null : u.id;
    }

    public synchronized boolean online(User u) {
        return sessions.containsValue(u.id);
    }

    // --- SMS codes

    /** Makes a new 4-digit code (the app takes 4 or 8 digits) for the number; the last one made is the one that counts. */
    public synchronized String makeSmsCode(String phone) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The code last made for the number (what the SMS would have carried), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the code; a wrong or missing one is refused with 60014 (the login page shows it under the form). */
    public synchronized void checkSmsCode(String phone, String code) {
        String expected = smsCodes.get(phone);
        if (expected == null || !expected.equals(code)) {
            throw new ApiError(ApiError.SMS_CODE_WRONG, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    // --- relations

    private static boolean has(Map<Long, Set<Long>> rel, User a, User b) {
        Set<Long> s = rel.get(a.id);
        return s != null && s.contains(b.id);
    }

    private static void set(Map<Long, Set<Long>> rel, User a, User b, boolean on) {
        if (on) rel.computeIfAbsent(a.id, k -> new HashSet<>()).add(b.id);
        else if (rel.containsKey(a.id)) rel.get(a.id).remove(b.id);
    }

    /** The users that the relation leads to from a (or to a, when reverse), newest accounts first. */
    private List<User> related(Map<Long, Set<Long>> rel, User a, boolean reverse) {
        List<User> out = new ArrayList<>();
        for (User u : all()) {
            if (u != a && (reverse ? has(rel, u, a) : has(rel, a, u))) out.add(0, u);
        }
        return out;
    }

    public synchronized boolean likes(User a, User b) {
        return has(likes, a, b);
    }

    public synchronized void like(User a, User b, boolean on) {
        set(likes, a, b, on);
    }

    public synchronized List<User> liked(User a) {
        return related(likes, a, false);
    }

    public synchronized List<User> likedBy(User a) {
        return related(likes, a, true);
    }

    /** Friends: users who like each other. */
    public synchronized List<User> friends(User a) {
        List<User> out = new ArrayList<>();
        for (User u : liked(a)) if (likes(u, a)) out.add(u);
        return out;
    }

    public synchronized boolean follows(User a, User b) {
        return has(follows, a, b);
    }

    public synchronized void follow(User a, User b, boolean on) {
        set(follows, a, b, on);
    }

    public synchronized List<User> followed(User a) {
        return related(follows, a, false);
    }

    public synchronized boolean blocked(User a, User b) {
        return has(blocks, a, b);
    }

    public synchronized void block(User a, User b, boolean on) {
        set(blocks, a, b, on);
    }

    public synchronized boolean saidHi(User a, User b) {
        return has(sayHi, a, b);
    }

    public synchronized void sayHi(User a, User b) {
        if (blocked(b, a)) throw new ApiError(ApiError.BLOCKED, "blocked");
        set(sayHi, a, b, true);
    }

    public synchronized String comment(User a, User b) {
        Map<Long, String> m = comments.get(a.id);
        String c = m == null ? null : m.get(b.id);
        return c == null ? "" : c;
    }

    public synchronized void setComment(User a, User b, String comment) {
        comments.computeIfAbsent(a.id, k -> new HashMap<>()).put(b.id, comment);
    }

    public synchronized void visit(User visitor, User visited) {
        if (visitor != visited) visits.computeIfAbsent(visited.id, k -> new ArrayList<>()).add(new long[]{visitor.id, System.currentTimeMillis()});
    }

    /** Visits of a user, newest first. */
    public synchronized List<long[]> visits(User visited) {
        List<long[]> out = new ArrayList<>(visits.getOrDefault(visited.id, List.of()));
        java.util.Collections.reverse(out);
        return out;
    }

    /** Distance between two users as the app shows it ("" when either has no location). */
    public String distance(User a, User b) {
        if ((a.latitude == 0 && a.longitude == 0) || (b.latitude == 0 && b.longitude == 0)) return "";
        double km = km(a.latitude, a.longitude, b.latitude, b.longitude);
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = 0.5 - Math.cos((lat2 - lat1) * p) / 2
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * (1 - Math.cos((lng2 - lng1) * p)) / 2;
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
