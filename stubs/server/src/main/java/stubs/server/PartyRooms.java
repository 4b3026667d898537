package stubs.server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pb.Conversation;
import pb.Default;
import pb.Group;

/**
 * Part of the IM stand-in (ImServer): the party rooms' requests (PT_PartyEnter/Leave/Detail/MessageSend/MessageList).
 * Who is in a room is kept by the HTTP side's {@link PartyArea} (enter/leave); the messages of each room are kept here,
 * numbered 1, 2, 3... per room; a new message tells every member's connections the room's newest id
 * (PT_PartyPushNotice), a recalled one is pushed again (PT_PartyPushNewMessage). A red packet costs its sender the
 * coins it holds ({@link PartyArea#sendRedPacket}); a top message costs {@link #TOP_PRICE} coins and is broadcast to
 * the members (PT_PartyBroadcast, type Top), so is a VIP's entrance (type Enter). A muted member's message is refused
 * ({@link PartyArea#MUTED}). Runs under the
 * Accounts lock (ImServer.handle).
 */
public final class PartyRooms {
    static final int PAGE = 20;
    static final int TOP_PRICE = 20;
    private final ImServer im;
    private final Map<Long, List<Conversation.ChatMessage>> messages = new HashMap<>();

    PartyRooms(ImServer im) {
        this.im = im;
    }

    /** The messages of a room, oldest first. */
    public List<Conversation.ChatMessage> messages(long partyId) {
        return new ArrayList<>(messages.getOrDefault(partyId, new ArrayList<>()));
    }

    MessageLite handle(User me, Default.PackageType type, byte[] body) throws InvalidProtocolBufferException {
        PartyArea area = im.party;
        if (area == null) throw new ApiError(ApiError.NOT_FOUND, "no party rooms");
        switch (type) {
            case PT_PartyEnter: {
                long partyId = Group.PartyEnterRequest.parseFrom(body).getPartyId();
                enter(me, partyId);
                return Group.PartyEnterResponse.newBuilder().setPartyId(partyId).setLastMessageId(area.lastMessageId(partyId)).build();
            }
            case PT_PartyLeave:
                area.leave(me.id, Group.PartyLeaveRequest.parseFrom(body).getPartyId());
                return Group.PartyLeaveResponse.getDefaultInstance();
            case PT_PartyDetail: {
                long partyId = Group.PartyDetailRequest.parseFrom(body).getPartyId();
                return Group.PartyDetailResponse.newBuilder().setPartyId(partyId).setLastMessageId(area.lastMessageId(partyId)).build();
            }
            case PT_PartyMessageSend: {
                Conversation.ChatMessage m = send(me, Group.PartyMessageSendRequest.parseFrom(body).getChatMessage());
                return Group.PartyMessageSendResponse.newBuilder().setPartyId(m.getPartyId()).setMessageId(m.getMessageId()).build();
            }
            default:
                return list(Group.PartyMessageListRequest.parseFrom(body));
        }
    }

    /** A user enters a room; a VIP's entrance is broadcast to the members (PT_PartyBroadcast, type Enter). */
    public void enter(User me, long partyId) {
        im.party.enter(me.id, partyId);
        if (!me.vip()) return;
        Group.PartyBroadcast b = Group.PartyBroadcast.newBuilder().setBroadcastType(Group.PartyBroadcastType.PartyBroadcastType_Enter)
                .setBroadcastTime(System.currentTimeMillis() / 1000).setUserInfo(userInfo(me)).build();
        for (long uid : im.party.members(partyId)) if (uid != me.id) im.pushTo(uid, Default.PackageType.PT_PartyBroadcast, b);
    }

    /** A member's message: kept with the room's next id and the sender, and announced to the members. */
    public Conversation.ChatMessage send(User me, Conversation.ChatMessage in) {
        PartyArea area = im.party;
        long partyId = in.getPartyId();
        if (!area.members(partyId).contains(me.id)) throw new ApiError(ApiError.REFUSED, "not in the party");
        if (area.muted(partyId, me.id)) throw new ApiError(PartyArea.MUTED, "你已被禁言");
        List<Conversation.ChatMessage> room = messages.computeIfAbsent(partyId, k -> new ArrayList<>());
        Conversation.ChatMessageContent content = in.getContent();
        if (content.hasRevoke()) return revoke(me, room, content);
        if (content.hasRedPacket()) {
            Conversation.ChatCT_RedPacket p = content.getRedPacket();
            long id = area.sendRedPacket(me, partyId, (int) p.getAmount(), (int) p.getTotal());
            content = content.toBuilder().setRedPacket(p.toBuilder().setRedPacketId(id)).build();
        }
        if (content.hasText() && content.getText().getIsTop()) me.charge(TOP_PRICE);
        Conversation.ChatMessage m = in.toBuilder().setMessageId(room.size() + 1L).setSenderId(me.id)
                .setSenderType(Conversation.ChatSenderType.CST_User).setContent(content)
                .setSendTime(System.currentTimeMillis() / 1000).setUser(userInfo(me)).build();
        room.add(m);
        area.lastMessageIds.put(partyId, m.getMessageId());
        Group.PartyPushNoticeResponse notice = Group.PartyPushNoticeResponse.newBuilder().setPartyId(partyId)
                .setLastMessageId(m.getMessageId()).build();
        for (long uid : area.members(partyId)) im.pushTo(uid, Default.PackageType.PT_PartyPushNotice, notice);
        if (content.hasText() && content.getText().getIsTop()) {
            Group.PartyBroadcast top = Group.PartyBroadcast.newBuilder().setBroadcastType(Group.PartyBroadcastType.PartyBroadcastType_Top)
                    .setBroadcastTime(m.getSendTime()).setUserInfo(m.getUser()).setTopContent(content.getText().getText()).build();
            for (long uid : area.members(partyId)) im.pushTo(uid, Default.PackageType.PT_PartyBroadcast, top);
        }
        return m;
    }

    /** The sender recalls its message: kept recalled, pushed to the members again. */
    /** A VIP's delete (party/delete_message): the message is recalled for all, as its sender's own revoke is. */
    public void delete(long partyId, long messageId) {
        revoke(null, messages.getOrDefault(partyId, new ArrayList<>()), Conversation.ChatMessageContent.newBuilder()
                .setRevoke(Conversation.ChatCT_Revoke.newBuilder().setMessageId(messageId)).build());
    }

    private Conversation.ChatMessage revoke(User me, List<Conversation.ChatMessage> room, Conversation.ChatMessageContent content) {
        long id = content.getRevoke().getMessageId();
        if (id < 1 || id > room.size()) throw new ApiError(ApiError.NOT_FOUND, "no such message");
        Conversation.ChatMessage m = room.get((int) id - 1);
        if (me != null && m.getSenderId() != me.id) throw new ApiError(ApiError.REFUSED, "not your message");
        Conversation.ChatMessage recalled = m.toBuilder().setIsRevoke(true).setContent(content).build();
        room.set((int) id - 1, recalled);
        Group.PartyPushNewMessageResponse push = Group.PartyPushNewMessageResponse.newBuilder().setChatMessage(recalled).build();
        for (long uid : im.party.members(m.getPartyId())) im.pushTo(uid, Default.PackageType.PT_PartyPushNewMessage, push);
        return recalled;
    }

    /** A page of a room, oldest first: the newest (Latest), those before (Prev) or after (Next) lastMessageId. */
    private Group.PartyMessageListResponse list(Group.PartyMessageListRequest req) {
        List<Conversation.ChatMessage> room = messages.getOrDefault(req.getPartyId(), new ArrayList<>());
        int n = room.size(), from, to;
        long at = req.getLastMessageId();
        if (req.getType() == Group.PartyMessageFetchType.PMFT_Prev) {
            to = (int) Math.max(0, Math.min(n, at - 1));
            from = Math.max(0, to - PAGE);
        } else if (req.getType() == Group.PartyMessageFetchType.PMFT_Next) {
            from = (int) Math.max(0, Math.min(n, at));
            to = Math.min(n, from + PAGE);
        } else {
            to = n;
            from = Math.max(0, n - PAGE);
        }
        return Group.PartyMessageListResponse.newBuilder().setPartyId(req.getPartyId()).setLastMessageId(n)
                .addAllChatMessageList(room.subList(from, to)).build();
    }

    private static pb.User.UserInfo userInfo(User u) {
        return pb.User.UserInfo.newBuilder().setUserId(u.id).setNickname(u.nickname == null ? "" : u.nickname)
                .setAvatarUrl(u.avatar == null ? "" : u.avatar).setSex(u.sex).setAge(u.age).build();
    }
}
