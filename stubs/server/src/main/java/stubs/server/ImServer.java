package stubs.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import h.a.r.d.e.n.u;
import pb.Default;
import pb.Session;
import pb.User;

/**
 * Stands in for the app's IM server (the long connection of app/im/client2): plain sockets on 127.0.0.1, each packet a
 * varint length and a pb.Default.Request (answers: a varint length and a pb.Default.Response, code 1 = success), bodies
 * through the h.a.r.d.e.n.u stand-in. It authenticates a connection with the session (sid) of the shared
 * {@link Accounts}, answers heartbeats, device status and user info, keeps the one-to-one chats and their messages in
 * memory, queues for each user the packets (new messages, read events) to pull and ack (Chat2_PacketList/Ack), and
 * pushes Chat2MessagePush to the receiver's connections when a packet waits. State is guarded by the Accounts lock, like
 * the HTTP stand-in's.
 */
public final class ImServer {
    public static final int SUCCESS = 1;

    private final Accounts accounts;
    private final List<Conn> conns = new ArrayList<>();
    /** Messages of each chat, oldest first. */
    private final Map<Long, List<Session.Chat2Message>> messages = new HashMap<>();
    /** Packets each user has not acked yet, by packet id. */
    private final Map<Long, LinkedHashMap<String, Session.Chat2_Packet>> packets = new HashMap<>();
    /** Chats each user has a message in. */
    private final Map<Long, Set<Long>> chatsOf = new HashMap<>();
    private final Map<Long, Default.DeviceStatus> deviceStatus = new HashMap<>();
    private long nextMessageId = 1000;
    private long nextPacketId = 1;
    private ServerSocket server;
    /** The party rooms (set by StubServers: who is in them, their red packets); their messages: {@link #rooms}. */
    public PartyArea party;
    public final PartyRooms rooms = new PartyRooms(this);
    /** Chats the server holds locked (free chat used up): chat id -> the lock it reports with the chat. No rule of the
     *  real server is known, so only tests lock a chat. */
    public final Map<Long, Session.Chat2LockInfo> locks = new java.util.concurrent.ConcurrentHashMap<>();
    /** The one-to-one chats' messages of the first IM version (pb.Conversation), by chat id, oldest first. */
    public final Map<Long, List<pb.Conversation.ChatMessage>> chatMessages = new HashMap<>();

    public ImServer(Accounts accounts) {
        this.accounts = accounts;
        accounts.listeners.add((event, f) -> {
            // HTTP side actions that reach the peer as chat messages.
            if (event.equals("say_hi") && f.get("text") != null) {
                deliver(num(f, "from"), num(f, "to"), Session.Chat2MessageContent.newBuilder()
                        .setText(Session.Chat2CT_Text.newBuilder().setText(String.valueOf(f.get("text")))).build(), 1);
            } else if (event.equals("gift") && f.get("chat_id") != null) {
                deliver(num(f, "from"), num(f, "to"), Session.Chat2MessageContent.newBuilder()
                        .setGift(Session.Chat2CT_Gift.newBuilder().setGiftId(String.valueOf(f.get("gift_id"))).setGiftNum(num(f, "count"))).build(), 7);
            } else if (event.equals("name_card")) {
                deliver(num(f, "from"), num(f, "to"), Session.Chat2MessageContent.newBuilder().setNameCard(Session.Chat2CT_NameCard.newBuilder()
                        .setDesc(String.valueOf(f.get("desc"))).setAvatarUrl(String.valueOf(f.get("avatar_url")))).build(), 12);
            }
        });
    }

    /** Binds 127.0.0.1:port (0 = a free port) and accepts connections on a thread of its own; returns the port. */
    public int start(int port) throws IOException {
        if (party != null) party.deleteMessage = rooms::delete;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Conn c = new Conn(s);
                    synchronized (accounts) {
                        conns.add(c);
                    }
                    Thread r = new Thread(c::readLoop, "im-stub-conn");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "im-stub-accept");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        List<Conn> all;
        synchronized (accounts) {
            all = new ArrayList<>(conns);
            conns.clear();
        }
        for (Conn c : all) c.close();
    }

    /** Messages stored in a chat (what the server keeps), oldest first. */
    public List<Session.Chat2Message> messages(long chatId) {
        synchronized (accounts) {
            return new ArrayList<>(messages.getOrDefault(chatId, new ArrayList<>()));
        }
    }

    /** Packets a user has not acked yet. */
    public int pendingPackets(long userId) {
        synchronized (accounts) {
            return packets.getOrDefault(userId, new LinkedHashMap<>()).size();
        }
    }

    /** Whether a user has an authenticated connection. */
    public boolean isOnline(long userId) {
        synchronized (accounts) {
            for (Conn c : conns) if (c.uid == userId) return true;
            return false;
        }
    }

    /**
     * Sends a message from one user to another as the server does for a client's send: stored in their chat, queued as
     * a packet for the receiver and pushed to the receiver's connections. Returns the stored message.
     */
    public Session.Chat2Message deliver(long from, long to, Session.Chat2MessageContent content, int kind) {
        synchronized (accounts) {
            stubs.server.User a = accounts.user(from), b = accounts.user(to);
            if (a == null || b == null) throw new IllegalArgumentException("no such user");
            Session.Chat2Message m = store(Session.Chat2Message.newBuilder()
                    .setChatId(accounts.chatId(a, b)).setChatType(Session.Chat2Type.Chat2Type_User)
                    .setSenderId(from).setReceiverId(to).setType(kind).setContent(content).build());
            queue(to, Session.Chat2_PacketContent.newBuilder().setMessage(m).build());
            return m;
        }
    }

    // ---- requests

    private Default.Response handle(Conn c, Default.Request req) throws IOException {
        byte[] body = u.dd(null, req.getData().toByteArray());
        Default.PackageType type = req.getType();
        synchronized (accounts) {
            if (type == Default.PackageType.PT_Auth) {
                User.UserAuthRequest auth = User.UserAuthRequest.parseFrom(body);
                Long uid = accounts.userIdForSid(auth.getSid());
                if (uid == null) return fail(req, 401, "login expired");
                c.uid = uid;
                return ok(req, User.UserAuthResponse.newBuilder().setUserId(uid).build());
            }
            if (c.uid <= 0 || accounts.user(c.uid) == null) return fail(req, 401, "not authorized");
            stubs.server.User me = accounts.user(c.uid);
            switch (type) {
                case PT_HeartBeat:
                    return ok(req, heartbeat(me));
                case PT_DeviceStatus:
                    deviceStatus.put(me.id, Default.DeviceStatusRequest.parseFrom(body).getStatus());
                    return ok(req, Default.DeviceStatusResponse.getDefaultInstance());
                case PT_UserInfo: {
                    User.UserInfoResponse.Builder out = User.UserInfoResponse.newBuilder();
                    for (long id : User.UserInfoRequest.parseFrom(body).getUserIdListList()) {
                        stubs.server.User other = accounts.user(id);
                        if (other != null) out.addUserInfoList(userInfo(other, me));
                    }
                    return ok(req, out.build());
                }
                case PT_Chat2_MessageSend:
                    return send(req, me, Session.Chat2MessageSendRequest.parseFrom(body).getChatMessage());
                case PT_Chat2_PacketList: {
                    int num = Session.Chat2_PacketListRequest.parseFrom(body).getNum();
                    Session.Chat2_PacketListResponse.Builder out = Session.Chat2_PacketListResponse.newBuilder();
                    for (Session.Chat2_Packet p : packets.getOrDefault(me.id, new LinkedHashMap<>()).values()) {
                        if (num > 0 && out.getListCount() >= num) break;
                        out.addList(p);
                    }
                    return ok(req, out.build());
                }
                case PT_Chat2_PacketAck: {
                    LinkedHashMap<String, Session.Chat2_Packet> mine = packets.get(me.id);
                    if (mine != null) {
                        for (String id : Session.Chat2_PacketAckRequest.parseFrom(body).getIdListList()) mine.remove(id);
                    }
                    return ok(req, Session.Chat2_PacketAckResponse.getDefaultInstance());
                }
                case PT_Chat2_List: {
                    Session.Chat2ListRequest list = Session.Chat2ListRequest.parseFrom(body);
                    Session.Chat2ListResponse.Builder out = Session.Chat2ListResponse.newBuilder();
                    if (list.getUserId() > 0) {
                        stubs.server.User other = accounts.user(list.getUserId());
                        if (other != null) out.addList(chat(me, accounts.chatId(me, other)));
                    }
                    for (long chatId : list.getChatIdListList()) {
                        Session.Chat2 chat = chat(me, chatId);
                        if (chat != null) out.addList(chat);
                    }
                    return ok(req, out.build());
                }
                case PT_Chat2_Start: {
                    stubs.server.User other = accounts.user(Session.Chat2StartRequest.parseFrom(body).getUserId());
                    if (other == null || other.id == me.id) return fail(req, 404, "no such user");
                    return ok(req, Session.Chat2StartResponse.newBuilder().setChatInfo(chat(me, accounts.chatId(me, other))).build());
                }
                case PT_Chat2_Enter: {
                    Session.Chat2 chat = chat(me, Session.Chat2EnterRequest.parseFrom(body).getChatId());
                    if (chat == null) return fail(req, 404, "no such chat");
                    return ok(req, Session.Chat2EnterResponse.getDefaultInstance());
                }
                case PT_Chat2_ColdStart:
                    return ok(req, coldStart(me));
                case PT_ChatMessageSend: {
                    // A message to the chat's user gets an id and joins the chat; a revoke marks the message it names instead.
                    pb.Conversation.ChatMessage in = pb.Conversation.ChatMessageSendRequest.parseFrom(body).getChatMessage();
                    stubs.server.User to = accounts.user(in.getReceiverId());
                    if (to == null || to.id == me.id || accounts.chatId(me, to) != in.getChatId()) return fail(req, 404, "no such chat");
                    List<pb.Conversation.ChatMessage> chat = chatMessages.computeIfAbsent(in.getChatId(), k -> new ArrayList<>());
                    long revoked = in.getType() == pb.Conversation.ChatMessageType.CMT_Revoke ? in.getContent().getRevoke().getMessageId() : -1;
                    chat.replaceAll(m -> m.getMessageId() == revoked && m.getSenderId() == me.id ? m.toBuilder().setIsRevoke(true).build() : m);
                    pb.Conversation.ChatMessage m = in.toBuilder().setMessageId(nextMessageId++).setSenderId(me.id).build();
                    if (revoked < 0) chat.add(m);
                    return ok(req, pb.Conversation.ChatMessageSendResponse.newBuilder().setChatMessage(m.toBuilder().setIsMe(true)).build());
                }
                case PT_ChatMessageList: {
                    // The messages after (Next) or before (Prev) the given one, or all (Latest); is_me for the asking user.
                    pb.Conversation.ChatMessageListRequest list = pb.Conversation.ChatMessageListRequest.parseFrom(body);
                    stubs.server.User with = accounts.user(list.getWithUserId());
                    if (with == null || accounts.chatId(me, with) != list.getChatId()) return fail(req, 404, "no such chat");
                    long last = list.getLastMessageId();
                    pb.Conversation.ChatMessageListResponse.Builder out = pb.Conversation.ChatMessageListResponse.newBuilder();
                    for (pb.Conversation.ChatMessage m : chatMessages.getOrDefault(list.getChatId(), List.of())) {
                        boolean take = list.getType() == pb.Conversation.ChatMessageFetchType.CMFT_Next ? m.getMessageId() > last
                                : list.getType() != pb.Conversation.ChatMessageFetchType.CMFT_Prev || m.getMessageId() < last;
                        if (take) out.addChatMessageList(m.toBuilder().setIsMe(m.getSenderId() == me.id));
                    }
                    return ok(req, out.build());
                }
                case PT_PartyEnter: case PT_PartyLeave: case PT_PartyDetail: case PT_PartyMessageSend: case PT_PartyMessageList:
                    try {
                        return ok(req, rooms.handle(me, type, body));
                    } catch (ApiError e) {
                        return fail(req, e.code, e.getMessage());
                    }
                default:
                    return fail(req, 400, "unsupported " + type);
            }
        }
    }

    private Default.Response send(Default.Request req, stubs.server.User me, Session.Chat2Message in) {
        // A call's new status goes to the call's chat, whichever side its copy of the call names as receiver.
        if (in.getContent().hasCallResponse()) return callResponse(req, me, in.getContent().getCallResponse());
        stubs.server.User to = accounts.user(in.getReceiverId());
        if (to == null || to.id == me.id) return fail(req, 404, "no such user");
        if (accounts.blocked(to, me)) return fail(req, 403, "blocked");
        long chatId = accounts.chatId(me, to);
        if (in.getChatId() != 0 && in.getChatId() != chatId) return fail(req, 400, "chat and receiver do not match");
        if (in.getContent().hasRevoke()) return revoke(req, me, to, chatId, in.getContent());
        if (in.getContent().hasCall()) {
            Session.Chat2Message m = call(me.id, to.id, in.toBuilder().setChatId(chatId).setSenderId(me.id).build());
            return ok(req, Session.Chat2MessageSendResponse.newBuilder().setChatId(chatId).setMessageId(m.getMessageId())
                    .setSeq(m.getSeq()).setSendTime(m.getSendTime()).build());
        }
        Session.Chat2Message m = store(in.toBuilder().setChatId(chatId).setSenderId(me.id).build());
        queue(to.id, Session.Chat2_PacketContent.newBuilder().setMessage(m).build());
        return ok(req, Session.Chat2MessageSendResponse.newBuilder().setChatId(chatId).setMessageId(m.getMessageId())
                .setSeq(m.getSeq()).setSendTime(m.getSendTime()).build());
    }

    /**
     * A call: the server opens its room (id and the users' signature), stores the call message and hands it to both
     * sides (the caller learns its room from it, the callee is rung).
     */
    private Session.Chat2Message call(long from, long to, Session.Chat2Message in) {
        long room = 1_000_000 + nextMessageId + 1;
        Session.Chat2CT_Call call = in.getContent().getCall().toBuilder().setRoomId(room)
                .setSenderUserSig("sig-" + room).setReceiverUserSig("sig-" + room)
                .setStatus(Session.Chat2CallStatus.Chat2CallStatus_Normal).build();
        Session.Chat2Message m = store(in.toBuilder().setType(13)
                .setContent(in.getContent().toBuilder().setCall(call)).build());
        queue(to, Session.Chat2_PacketContent.newBuilder().setMessage(m).build());
        queue(from, Session.Chat2_PacketContent.newBuilder().setMessage(m).build());
        return m;
    }

    /**
     * A new status of a call (answered, refused, cancelled, ended, ...): the call message takes it (an ended call
     * keeps its end: who, why, how long) and both sides get the call message again.
     */
    private Default.Response callResponse(Default.Request req, stubs.server.User me, Session.Chat2CT_CallResponse resp) {
        long[] pair = accounts.chatUsers(resp.getCallChatId());
        if (pair == null || (pair[0] != me.id && pair[1] != me.id)) return fail(req, 404, "no such call");
        stubs.server.User to = accounts.user(pair[0] == me.id ? pair[1] : pair[0]);
        List<Session.Chat2Message> chat = messages.getOrDefault(resp.getCallChatId(), new ArrayList<>());
        for (int i = 0; i < chat.size(); i++) {
            Session.Chat2Message m = chat.get(i);
            if (m.getMessageId() != resp.getCallMessageId() || !m.getContent().hasCall()) continue;
            Session.Chat2CT_Call call = m.getContent().getCall();
            if (call.getStatusValue() > Session.Chat2CallStatus.Chat2CallStatus_Received_VALUE) return fail(req, 409, "call ended");
            Session.Chat2CT_Call.Builder next = call.toBuilder().setStatus(resp.getStatus());
            if (resp.getStatusValue() > Session.Chat2CallStatus.Chat2CallStatus_Received_VALUE) {
                next.setEndStatus(resp.getStatus()).setEndUserId(me.id).setEndReason(resp.getReason())
                        .setTimeLength(System.currentTimeMillis() / 1000 - m.getSendTime());
            }
            Session.Chat2Message updated = m.toBuilder().setContent(m.getContent().toBuilder().setCall(next)).build();
            chat.set(i, updated);
            queue(to.id, Session.Chat2_PacketContent.newBuilder().setMessage(updated).build());
            queue(me.id, Session.Chat2_PacketContent.newBuilder().setMessage(updated).build());
            return ok(req, Session.Chat2MessageSendResponse.newBuilder().setChatId(m.getChatId()).setMessageId(m.getMessageId())
                    .setSeq(m.getSeq()).setSendTime(m.getSendTime()).build());
        }
        return fail(req, 404, "no such call");
    }

    /** Another user calls [to] (a test acting as the caller's app): the call as the server hands it on. */
    public Session.Chat2Message call(long from, long to, boolean video) {
        return call(from, to, video, 0);
    }

    /**
     * A call the server rings from [from] to [to] with the call's flags (bit 1 auto-enter, bit 2 reverse: [to] is the
     * one who called and pays, as a match hands a call on).
     */
    public Session.Chat2Message call(long from, long to, boolean video, long flags) {
        synchronized (accounts) {
            stubs.server.User a = accounts.user(from), b = accounts.user(to);
            if (a == null || b == null) throw new IllegalArgumentException("no such user");
            return call(from, to, Session.Chat2Message.newBuilder().setChatId(accounts.chatId(a, b))
                    .setChatType(Session.Chat2Type.Chat2Type_User).setSenderId(from).setReceiverId(to)
                    .setContent(Session.Chat2MessageContent.newBuilder().setCall(Session.Chat2CT_Call.newBuilder()
                            .setIsVideo(video).setFlag1(flags).setStatus(Session.Chat2CallStatus.Chat2CallStatus_Normal))).build());
        }
    }

    /** A user of another app answers or ends a call (as its app sends the call's new status). */
    public void callStatus(long from, Session.Chat2Message call, Session.Chat2CallStatus status, String reason) {
        synchronized (accounts) {
            callResponse(Default.Request.getDefaultInstance(), accounts.user(from),
                    Session.Chat2CT_CallResponse.newBuilder().setCallChatId(call.getChatId()).setCallMessageId(call.getMessageId())
                            .setStatus(status).setReason(reason).build());
        }
    }

    /** A sender recalls its message: it is kept recalled (the revoke content in its place) and the peer gets it again. */
    private Default.Response revoke(Default.Request req, stubs.server.User me, stubs.server.User to, long chatId,
                                    Session.Chat2MessageContent content) {
        List<Session.Chat2Message> chat = messages.getOrDefault(chatId, new ArrayList<>());
        for (int i = 0; i < chat.size(); i++) {
            Session.Chat2Message m = chat.get(i);
            if (m.getMessageId() != content.getRevoke().getMessageId()) continue;
            if (m.getSenderId() != me.id) return fail(req, 403, "not your message");
            Session.Chat2Message recalled = m.toBuilder().setIsRevoke(true).setContent(content).build();
            chat.set(i, recalled);
            queue(to.id, Session.Chat2_PacketContent.newBuilder().setMessage(recalled).build());
            return ok(req, Session.Chat2MessageSendResponse.newBuilder().setChatId(chatId).setMessageId(m.getMessageId())
                    .setSeq(m.getSeq()).setSendTime(m.getSendTime()).build());
        }
        return fail(req, 404, "no such message");
    }

    /** Gives a message its server id, sequence in the chat and send time (seconds), and keeps it. */
    private Session.Chat2Message store(Session.Chat2Message in) {
        List<Session.Chat2Message> chat = messages.computeIfAbsent(in.getChatId(), k -> new ArrayList<>());
        Session.Chat2Message m = in.toBuilder().setMessageId(++nextMessageId).setSeq(chat.size() + 1)
                .setSendTime(System.currentTimeMillis() / 1000).setIsRead(false).build();
        chat.add(m);
        chatsOf.computeIfAbsent(m.getSenderId(), k -> new LinkedHashSet<>()).add(m.getChatId());
        chatsOf.computeIfAbsent(m.getReceiverId(), k -> new LinkedHashSet<>()).add(m.getChatId());
        return m;
    }

    /** Queues a packet for a user and tells the user's connections that packets wait. */
    private void queue(long userId, Session.Chat2_PacketContent content) {
        String id = "pk" + nextPacketId++;
        packets.computeIfAbsent(userId, k -> new LinkedHashMap<>())
                .put(id, Session.Chat2_Packet.newBuilder().setId(id).setContent(content).build());
        for (Conn c : new ArrayList<>(conns)) {
            if (c.uid == userId) c.push(Default.PackageType.PT_Chat2_MessagePush, Session.Chat2MessagePush.getDefaultInstance());
        }
    }

    /** A LED broadcast (the home's strip) to every connected user; no rule of the real server is known, so only tests send one. */
    public void ledBroadcast(Default.LedBroadcastMessage message) {
        synchronized (accounts) {
            for (Conn c : new ArrayList<>(conns)) c.push(Default.PackageType.PT_IndexLedBroadcast, message);
        }
    }

    /** Pushes a packet to every connection of a user. */
    void pushTo(long userId, Default.PackageType type, MessageLite body) {
        for (Conn c : new ArrayList<>(conns)) if (c.uid == userId) c.push(type, body);
    }

    /** The chat as the viewer sees it (the peer as its user), or null when the viewer is not in it. */
    private Session.Chat2 chat(stubs.server.User viewer, long chatId) {
        long[] pair = accounts.chatUsers(chatId);
        if (pair == null || (pair[0] != viewer.id && pair[1] != viewer.id)) return null;
        stubs.server.User peer = accounts.user(pair[0] == viewer.id ? pair[1] : pair[0]);
        if (peer == null) return null;
        Session.Chat2.Builder chat = Session.Chat2.newBuilder().setChatId(chatId).setType(Session.Chat2Type.Chat2Type_User)
                .setUser(userInfo(peer, viewer));
        Session.Chat2LockInfo lock = locks.get(chatId);
        if (lock != null) chat.setLockInfo(lock);
        return chat.build();
    }

    /** The user's chats (newest message first), the last messages of each and the users in them. */
    private Session.Chat2ColdStartResponse coldStart(stubs.server.User me) {
        Session.Chat2ColdStartResponse.Builder out = Session.Chat2ColdStartResponse.newBuilder();
        List<Long> chats = new ArrayList<>(chatsOf.getOrDefault(me.id, new LinkedHashSet<>()));
        chats.sort((x, y) -> Long.compare(last(y), last(x)));
        out.addUserList(userInfo(me, me));
        for (long chatId : chats) {
            Session.Chat2 chat = chat(me, chatId);
            if (chat == null) continue;
            out.addChatList(chat);
            out.addUserList(chat.getUser());
            List<Session.Chat2Message> list = messages.get(chatId);
            out.addAllMessageList(list.subList(Math.max(0, list.size() - 20), list.size()));
        }
        return out.build();
    }

    private long last(long chatId) {
        List<Session.Chat2Message> list = messages.get(chatId);
        return list == null || list.isEmpty() ? 0 : list.get(list.size() - 1).getMessageId();
    }

    private Default.HeartBeatResponse heartbeat(stubs.server.User me) {
        long lastChat = 0;
        for (long chatId : chatsOf.getOrDefault(me.id, new LinkedHashSet<>())) {
            List<Session.Chat2Message> list = messages.get(chatId);
            if (!list.isEmpty()) lastChat = Math.max(lastChat, list.get(list.size() - 1).getSendTime());
        }
        return Default.HeartBeatResponse.newBuilder()
                .setNewNoticeNum(packets.getOrDefault(me.id, new LinkedHashMap<>()).size())
                .setNewLikeTotal(accounts.likedBy(me).size())
                .setNewVisitorTotal(accounts.visits(me).size())
                .setLastChatTime(lastChat).build();
    }

    private User.UserInfo userInfo(stubs.server.User u, stubs.server.User viewer) {
        String comment = viewer.id == u.id ? null : accounts.comment(viewer, u);
        return User.UserInfo.newBuilder().setUserId(u.id).setNickname(u.nickname).setAvatarUrl(u.avatar)
                .setSex(u.sex).setAge(u.age).setOnline(accounts.online(u)).setIsHumanAuth(u.humanAuth)
                .setIsNameAuth(u.nameAuth).setIsFriend(accounts.likes(viewer, u) && accounts.likes(u, viewer))
                .setComment(comment == null ? "" : comment).setVideoBackgroundUrl(u.videoBackgroundUrl)
                .setSettings(User.UserSettings.newBuilder().setRealVideoPrice(u.videoPrice).setRealVoicePrice(u.voicePrice)).build();
    }

    private static long num(Map<String, Object> f, String key) {
        Object v = f.get(key);
        return v instanceof Number ? ((Number) v).longValue() : Long.parseLong(String.valueOf(v));
    }

    private static Default.Response ok(Default.Request req, MessageLite body) {
        return response(req.getType(), req.getRequestId(), SUCCESS, "ok", body);
    }

    private static Default.Response fail(Default.Request req, int code, String msg) {
        return response(req.getType(), req.getRequestId(), code, msg, null);
    }

    private static Default.Response response(Default.PackageType type, long requestId, long code, String msg, MessageLite body) {
        byte[] data = body == null ? new byte[0] : body.toByteArray();
        return Default.Response.newBuilder().setType(type).setRequestId(requestId).setCode(code).setMsg(msg)
                .setData(ByteString.copyFrom(u.ee(null, data))).build();
    }

    /** One client connection: its reader thread, and the user it authenticated as. */
    private final class Conn {
        final Socket socket;
        final CodedOutputStream out;
        volatile long uid = -1;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = CodedOutputStream.newInstance(socket.getOutputStream());
        }

        void readLoop() {
            try {
                CodedInputStream in = CodedInputStream.newInstance(socket.getInputStream());
                while (!socket.isClosed()) {
                    int size = in.readRawVarint32();
                    Default.Request req = Default.Request.parseFrom(in.readRawBytes(size));
                    in.resetSizeCounter();
                    write(handle(this, req));
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (accounts) {
                    conns.remove(this);
                }
                close();
            }
        }

        void push(Default.PackageType type, MessageLite body) {
            try {
                write(response(type, 0, SUCCESS, "push", body));
            } catch (IOException e) {
                close();
            }
        }

        synchronized void write(Default.Response response) throws IOException {
            out.writeUInt32NoTag(response.getSerializedSize());
            response.writeTo(out);
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
