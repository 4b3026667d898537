package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in API server (see ApiServer): party rooms (party/*) and their red packets (account/red_packet/*).
 * The rooms are the server's own; who is in a room comes from {@link #enter}/{@link #leave} (called by the IM
 * stand-in when clients enter and leave), the rankings from the gifts sent in the room, the red packets from
 * {@link #sendRedPacket} (the IM stand-in, for a CMT_RedPacket message; the sender pays in coins). A VIP's avatar menu
 * mutes a member in a room for {@link #FORBID_MILLIS} ({@link #forbid}; the IM stand-in refuses the member's messages
 * meanwhile with {@link #MUTED}) and sends the VIP's name card to a member (the IM stand-in delivers it to their chat).
 */
public final class PartyArea {
    private final ApiServer s;
    private final Map<Long, String> rooms = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> members = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> packets = new LinkedHashMap<>();
    private long nextPacket = 1;
    /** The app's code for a muted member's message (PartyVM shows send_message_muted); how long a mute lasts. */
    public static final int MUTED = 60302;
    public static final long FORBID_MILLIS = 10 * 60_000L;
    /** party id -> member -> muted until (ms). */
    private final Map<Long, Map<Long, Long>> forbidden = new LinkedHashMap<>();

    PartyArea(ApiServer s) {
        this.s = s;
        rooms.put(1L, "交友大厅");
        rooms.put(2L, "深夜电台");
    }

    public void enter(long userId, long partyId) {
        if (!rooms.containsKey(partyId)) throw new ApiError(ApiError.NOT_FOUND, "派对不存在");
        members.computeIfAbsent(partyId, k -> new LinkedHashSet<>()).add(userId);
    }

    /** How many members a room takes: room 2 is a small one (2), the others 100. */
    public int limit(long partyId) {
        return partyId == 2L ? 2 : 100;
    }

    /** The id of the newest message of a room (the IM stand-in keeps them), 0 before the first. */
    public long lastMessageId(long partyId) {
        return lastMessageIds.getOrDefault(partyId, 0L);
    }

    public final Map<Long, Long> lastMessageIds = new LinkedHashMap<>();

    /** Recalls a room's message for all (party id, message id): the IM stand-in's rooms set it when it starts. */
    public java.util.function.BiConsumer<Long, Long> deleteMessage = (partyId, messageId) -> {
        throw new ApiError(ApiError.NOT_FOUND, "no such message");
    };

    /** Mutes a member of a room for FORBID_MILLIS. */
    public void forbid(long partyId, long userId) {
        forbidden.computeIfAbsent(partyId, k -> new LinkedHashMap<>()).put(userId, System.currentTimeMillis() + FORBID_MILLIS);
    }

    public boolean muted(long partyId, long userId) {
        return forbidden.getOrDefault(partyId, Map.of()).getOrDefault(userId, 0L) > System.currentTimeMillis();
    }

    public Set<Long> members(long partyId) {
        return members.getOrDefault(partyId, Set.of());
    }

    public void leave(long userId, long partyId) {
        members.getOrDefault(partyId, new LinkedHashSet<>()).remove(userId);
    }

    /** A red packet of coins split in count parts; returns its id. */
    public long sendRedPacket(User sender, long partyId, int coins, int count) {
        if (count <= 0 || coins < count) throw ApiError.bad("红包金额不正确");
        sender.charge(coins);
        s.wealth.add(sender, "coin", -coins, sender.coins(), "发红包");
        long id = nextPacket++;
        packets.put(id, J.obj("id", id, "party_id", partyId, "sender", sender.id, "coins", coins, "count", count,
                "opened", new LinkedHashMap<Long, Integer>()));
        return id;
    }

    void register() {
        // A VIP's delete of a member's message (the room's message menu).
        s.route("party/delete_message", r -> {
            if (!r.user().vip()) throw new ApiError(ApiError.REFUSED, "需要VIP");
            deleteMessage.accept(r.lng("party_id", -1), r.lng("message_id", -1));
            return J.obj();
        });
        // The avatar menu's (VIP only): mute a member of the room; send my name card to a member's chat.
        s.route("party/forbid_talk", r -> {
            if (!r.user().vip()) throw new ApiError(ApiError.REFUSED, "需要VIP");
            long partyId = r.lng("party_id", -1), userId = r.lng("user_id", -1);
            if (!members(partyId).contains(userId)) throw new ApiError(ApiError.NOT_FOUND, "不在派对中");
            forbid(partyId, userId);
            return J.obj();
        });
        s.route("party/send_card", r -> {
            User me = r.user(), to = s.accounts.user(r.lng("user_id", -1));
            if (!me.vip()) throw new ApiError(ApiError.REFUSED, "需要VIP");
            if (to == null) throw new ApiError(ApiError.NOT_FOUND, "用户不存在");
            s.accounts.post("name_card", J.obj("from", me.id, "to", to.id, "desc", me.nickname == null ? "" : me.nickname,
                    "avatar_url", me.avatar == null ? "" : me.avatar));
            return J.obj();
        });
        s.route("party/list", r -> {
            r.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, String> e : rooms.entrySet()) {
                list.add(J.obj("party_id", e.getKey(), "id", e.getKey(), "title", e.getValue(), "name", e.getValue(),
                        "member_total", members.getOrDefault(e.getKey(), Set.of()).size(), "member_limit", limit(e.getKey()),
                        "desc", "", "cover_url", "", "icon_url", "", "last_message_id", lastMessageId(e.getKey())));
            }
            return J.obj("list", list, "party_list", list);
        });
        s.route("party/members", r -> {
            User me = r.user();
            long partyId = r.lng("party_id", -1);
            int sex = r.integer("sex", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (long id : members.getOrDefault(partyId, Set.of())) {
                User u = s.accounts.user(id);
                if (u != null && (sex == 0 || u.sex == sex)) list.add(s.profile.info(u, me));
            }
            Map<String, Object> page = J.page(r, "list", list);
            page.put("user_list", page.get("list"));
            page.put("total", r.limit()); // the page size: a full page moves the app's cursor on to this page
            page.put("next_cursor", r.page());
            return page;
        });
        s.route("party/top", r -> {
            User me = r.user();
            long partyId = r.lng("party_id", -1);
            boolean wealth = "wealth".equals(r.opt("type", "wealth"));
            Map<Long, Integer> sums = new LinkedHashMap<>();
            for (WealthArea.GiftSent g : s.wealth.gifts) {
                if (g.partyId() == partyId) sums.merge(wealth ? g.fromId() : g.toId(), g.gift().coins() * g.count(), Integer::sum);
            }
            List<Map.Entry<Long, Integer>> sorted = new ArrayList<>(sums.entrySet());
            sorted.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> list = new ArrayList<>();
            int n = r.integer("number", 10);
            for (Map.Entry<Long, Integer> e : sorted) {
                User u = s.accounts.user(e.getKey());
                if (u != null && list.size() < n) list.add(J.obj("user_info", s.profile.info(u, me), "user", s.profile.info(u, me), "value", e.getValue(), "score", e.getValue(), "rank", list.size() + 1));
            }
            return J.obj("list", list);
        });
        s.route("account/red_packet/open", r -> {
            User me = r.user();
            Map<String, Object> p = packet(r);
            @SuppressWarnings("unchecked") Map<Long, Integer> opened = (Map<Long, Integer>) p.get("opened");
            if (opened.containsKey(me.id)) throw new ApiError(ApiError.REFUSED, "已经抢过了");
            int count = (Integer) p.get("count"), left = (Integer) p.get("coins");
            for (int v : opened.values()) left -= v;
            if (opened.size() >= count) return J.obj("coin", 0, "status", 2);
            int got = opened.size() == count - 1 ? left : Math.max(1, left / (count - opened.size()));
            opened.put(me.id, got);
            me.coinSystem += got;
            s.wealth.add(me, "coin", got, me.coins(), "抢红包");
            return J.obj("coin", got, "status", 1);
        });
        s.route("account/red_packet/detail", r -> {
            User me = r.user();
            Map<String, Object> p = packet(r);
            @SuppressWarnings("unchecked") Map<Long, Integer> opened = (Map<Long, Integer>) p.get("opened");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : opened.entrySet()) {
                User u = s.accounts.user(e.getKey());
                if (u != null) list.add(J.obj("user_info", s.profile.info(u, me), "coin", e.getValue()));
            }
            User sender = s.accounts.user((Long) p.get("sender"));
            int received = 0;
            for (int v : opened.values()) received += v;
            return J.obj("red_packet_id", p.get("id"), "coins", p.get("coins"), "count", p.get("count"),
                    "remain_count", (Integer) p.get("count") - opened.size(), "received_coins", received,
                    "sender", sender == null ? null : s.profile.info(sender, me), "list", list, "my_coin", opened.getOrDefault(me.id, 0));
        });
    }

    private Map<String, Object> packet(Req r) {
        Map<String, Object> p = packets.get(r.lng("red_packet_id", -1));
        if (p == null) throw new ApiError(ApiError.NOT_FOUND, "红包不存在");
        return p;
    }
}
