package pb;

import e.l.c.b0_2;
import e.l.c.j;
import e.l.c.k;
import e.l.c.r;
import e.l.c.s0;
import e.l.c.t0;
import e.l.c.z;
import e.l.c.z0;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Group {

    public static void registerAllExtensions(
            r registry) {
    }

    public interface PartyOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        boolean hasLastMessage();

        Conversation.ChatMessage getLastMessage();

        long getUnreadTotal();

        long getLastMessageTime();

        @Override
        boolean isInitialized();
    }

    public static final class Party extends
            z<
                    Party, Party.Builder> implements
            PartyOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static final int LAST_MESSAGE_ID_FIELD_NUMBER = 2;
        public long lastMessageId_;

        @Override
        public long getLastMessageId() {
            return lastMessageId_;
        }

        private void setLastMessageId(long value) {

            lastMessageId_ = value;
        }

        private void clearLastMessageId() {

            lastMessageId_ = 0L;
        }

        public static final int LAST_MESSAGE_FIELD_NUMBER = 3;
        public Conversation.ChatMessage lastMessage_;

        @Override
        public boolean hasLastMessage() {
            return lastMessage_ != null;
        }

        @Override
        public Conversation.ChatMessage getLastMessage() {
            return lastMessage_ == null ? Conversation.ChatMessage.getDefaultInstance() : lastMessage_;
        }

        private void setLastMessage(Conversation.ChatMessage value) {
            value.getClass();
            lastMessage_ = value;
        }

        private void mergeLastMessage(Conversation.ChatMessage value) {
            value.getClass();
            if (lastMessage_ != null &&
                    lastMessage_ != Conversation.ChatMessage.getDefaultInstance()) {
                lastMessage_ =
                        Conversation.ChatMessage.newBuilder(lastMessage_).mergeFrom(value).buildPartial();
            } else {
                lastMessage_ = value;
            }
        }

        private void clearLastMessage() {  lastMessage_ = null;
        }

        public static final int UNREAD_TOTAL_FIELD_NUMBER = 4;
        public long unreadTotal_;

        @Override
        public long getUnreadTotal() {
            return unreadTotal_;
        }

        private void setUnreadTotal(long value) {

            unreadTotal_ = value;
        }

        private void clearUnreadTotal() {

            unreadTotal_ = 0L;
        }

        public static final int LAST_MESSAGE_TIME_FIELD_NUMBER = 5;
        public long lastMessageTime_;

        @Override
        public long getLastMessageTime() {
            return lastMessageTime_;
        }

        private void setLastMessageTime(long value) {

            lastMessageTime_ = value;
        }

        private void clearLastMessageTime() {

            lastMessageTime_ = 0L;
        }

        public static Party parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Party parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Party parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Party parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Party parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Party parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Party parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Party parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Party parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Party parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Party parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Party parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Party prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        Party, Builder> implements
                PartyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

            @Override
            public long getLastMessageId() {
                return instance.getLastMessageId();
            }

            public Builder setLastMessageId(long value) {
                copyOnWrite();
                instance.setLastMessageId(value);
                return this;
            }

            public Builder clearLastMessageId() {
                copyOnWrite();
                instance.clearLastMessageId();
                return this;
            }

            @Override
            public boolean hasLastMessage() {
                return instance.hasLastMessage();
            }

            @Override
            public Conversation.ChatMessage getLastMessage() {
                return instance.getLastMessage();
            }

            public Builder setLastMessage(Conversation.ChatMessage value) {
                copyOnWrite();
                instance.setLastMessage(value);
                return this;
            }

            public Builder setLastMessage(
                    Conversation.ChatMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setLastMessage(builderForValue.build());
                return this;
            }

            public Builder mergeLastMessage(Conversation.ChatMessage value) {
                copyOnWrite();
                instance.mergeLastMessage(value);
                return this;
            }

            public Builder clearLastMessage() {  copyOnWrite();
                instance.clearLastMessage();
                return this;
            }

            @Override
            public long getUnreadTotal() {
                return instance.getUnreadTotal();
            }

            public Builder setUnreadTotal(long value) {
                copyOnWrite();
                instance.setUnreadTotal(value);
                return this;
            }

            public Builder clearUnreadTotal() {
                copyOnWrite();
                instance.clearUnreadTotal();
                return this;
            }

            @Override
            public long getLastMessageTime() {
                return instance.getLastMessageTime();
            }

            public Builder setLastMessageTime(long value) {
                copyOnWrite();
                instance.setLastMessageTime(value);
                return this;
            }

            public Builder clearLastMessageTime() {
                copyOnWrite();
                instance.clearLastMessageTime();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new Party();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                            "lastMessageId_",
                            "lastMessage_",
                            "unreadTotal_",
                            "lastMessageTime_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\t\u0004\u0002" +
                                    "\u0005\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<Party> parser = PARSER;
                    if (parser == null) {
                        synchronized (Party.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<Party>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final Party DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Party();
            z.registerDefaultInstance(
                    Party.class, DEFAULT_INSTANCE);
        }

        public static Party getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<Party> PARSER;

        public static z0<Party> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public enum PartyMessageFetchType
            implements b0_2.c {
        PMFT_Default(0),
        PMFT_Prev(1),
        PMFT_Next(2),
        PMFT_Latest(3),
        UNRECOGNIZED(-1),
        ;

        public static final int PMFT_Default_VALUE = 0;
        public static final int PMFT_Prev_VALUE = 1;
        public static final int PMFT_Next_VALUE = 2;
        public static final int PMFT_Latest_VALUE = 3;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static PartyMessageFetchType valueOf(int value) {
            return forNumber(value);
        }

        public static PartyMessageFetchType forNumber(int value) {
            switch (value) {
                case 0: return PMFT_Default;
                case 1: return PMFT_Prev;
                case 2: return PMFT_Next;
                case 3: return PMFT_Latest;
                default: return null;
            }
        }

        public static b0_2.d_2<PartyMessageFetchType>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final b0_2.d_2<
                PartyMessageFetchType> internalValueMap =
                new b0_2.d_2<
                        PartyMessageFetchType>() {
                    @Override
                    public PartyMessageFetchType findValueByNumber(int number) {
                        return PartyMessageFetchType.forNumber(number);
                    }
                };

        public static b0_2.e_2
        internalGetVerifier() {
            return PartyMessageFetchTypeVerifier.INSTANCE;
        }

        public static final class PartyMessageFetchTypeVerifier implements
                b0_2.e_2 {
            public static final b0_2.e_2 INSTANCE = new PartyMessageFetchTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return PartyMessageFetchType.forNumber(number) != null;
            }
        }

        public final int value;

        private PartyMessageFetchType(int value) {
            this.value = value;
        }

    }

    public enum PartyBroadcastType
            implements b0_2.c {
        PartyBroadcastType_Default(0),
        PartyBroadcastType_Top(1),
        PartyBroadcastType_Gift(2),
        PartyBroadcastType_Enter(3),
        UNRECOGNIZED(-1),
        ;

        public static final int PartyBroadcastType_Default_VALUE = 0;
        public static final int PartyBroadcastType_Top_VALUE = 1;
        public static final int PartyBroadcastType_Gift_VALUE = 2;
        public static final int PartyBroadcastType_Enter_VALUE = 3;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static PartyBroadcastType valueOf(int value) {
            return forNumber(value);
        }

        public static PartyBroadcastType forNumber(int value) {
            switch (value) {
                case 0: return PartyBroadcastType_Default;
                case 1: return PartyBroadcastType_Top;
                case 2: return PartyBroadcastType_Gift;
                case 3: return PartyBroadcastType_Enter;
                default: return null;
            }
        }

        public static b0_2.d_2<PartyBroadcastType>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final b0_2.d_2<
                PartyBroadcastType> internalValueMap =
                new b0_2.d_2<
                        PartyBroadcastType>() {
                    @Override
                    public PartyBroadcastType findValueByNumber(int number) {
                        return PartyBroadcastType.forNumber(number);
                    }
                };

        public static b0_2.e_2
        internalGetVerifier() {
            return PartyBroadcastTypeVerifier.INSTANCE;
        }

        public static final class PartyBroadcastTypeVerifier implements
                b0_2.e_2 {
            public static final b0_2.e_2 INSTANCE = new PartyBroadcastTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return PartyBroadcastType.forNumber(number) != null;
            }
        }

        public final int value;

        private PartyBroadcastType(int value) {
            this.value = value;
        }

    }

    public interface PartyBroadcastOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        int getBroadcastTypeValue();

        PartyBroadcastType getBroadcastType();

        long getBroadcastTime();

        boolean hasUserInfo();

        User.UserInfo getUserInfo();

        String getGiftSn();

        j
        getGiftSnBytes();

        long getGiftNum();

        boolean hasGiftReceiverInfo();

        User.UserInfo getGiftReceiverInfo();

        String getTopContent();

        j
        getTopContentBytes();

        @Override
        boolean isInitialized();
    }

    public static final class PartyBroadcast extends
            z<
                    PartyBroadcast, PartyBroadcast.Builder> implements
            PartyBroadcastOrBuilder {
        public static final int BROADCAST_TYPE_FIELD_NUMBER = 1;
        public int broadcastType_;

        @Override
        public int getBroadcastTypeValue() {
            return broadcastType_;
        }

        @Override
        public PartyBroadcastType getBroadcastType() {
            PartyBroadcastType result = PartyBroadcastType.forNumber(broadcastType_);
            return result == null ? PartyBroadcastType.UNRECOGNIZED : result;
        }

        private void setBroadcastTypeValue(int value) {
            broadcastType_ = value;
        }

        private void setBroadcastType(PartyBroadcastType value) {
            broadcastType_ = value.getNumber();

        }

        private void clearBroadcastType() {

            broadcastType_ = 0;
        }

        public static final int BROADCAST_TIME_FIELD_NUMBER = 2;
        public long broadcastTime_;

        @Override
        public long getBroadcastTime() {
            return broadcastTime_;
        }

        private void setBroadcastTime(long value) {

            broadcastTime_ = value;
        }

        private void clearBroadcastTime() {

            broadcastTime_ = 0L;
        }

        public static final int USER_INFO_FIELD_NUMBER = 3;
        public User.UserInfo userInfo_;

        @Override
        public boolean hasUserInfo() {
            return userInfo_ != null;
        }

        @Override
        public User.UserInfo getUserInfo() {
            return userInfo_ == null ? User.UserInfo.getDefaultInstance() : userInfo_;
        }

        private void setUserInfo(User.UserInfo value) {
            value.getClass();
            userInfo_ = value;
        }


        private void mergeUserInfo(User.UserInfo value) {
            value.getClass();
            if (userInfo_ != null &&
                    userInfo_ != User.UserInfo.getDefaultInstance()) {
                userInfo_ =
                        User.UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
            } else {
                userInfo_ = value;
            }
        }

        private void clearUserInfo() {  userInfo_ = null;
        }

        public static final int GIFT_SN_FIELD_NUMBER = 4;
        public String giftSn_ = "";

        @Override
        public String getGiftSn() {
            return giftSn_;
        }

        @Override
        public j
        getGiftSnBytes() {
            return j.k(giftSn_);
        }

        private void setGiftSn(
                String value) {
            value.getClass();

            giftSn_ = value;
        }

        private void clearGiftSn() {

            giftSn_ = getDefaultInstance().getGiftSn();
        }

        private void setGiftSnBytes(
                j value) {
            e.l.c.a.checkByteStringIsUtf8(value);
            giftSn_ = value.v();

        }

        public static final int GIFT_NUM_FIELD_NUMBER = 5;
        public long giftNum_;

        @Override
        public long getGiftNum() {
            return giftNum_;
        }

        private void setGiftNum(long value) {

            giftNum_ = value;
        }

        private void clearGiftNum() {

            giftNum_ = 0L;
        }

        public static final int GIFT_RECEIVER_INFO_FIELD_NUMBER = 6;
        public User.UserInfo giftReceiverInfo_;

        @Override
        public boolean hasGiftReceiverInfo() {
            return giftReceiverInfo_ != null;
        }

        @Override
        public User.UserInfo getGiftReceiverInfo() {
            return giftReceiverInfo_ == null ? User.UserInfo.getDefaultInstance() : giftReceiverInfo_;
        }

        private void setGiftReceiverInfo(User.UserInfo value) {
            value.getClass();
            giftReceiverInfo_ = value;
        }


        private void mergeGiftReceiverInfo(User.UserInfo value) {
            value.getClass();
            if (giftReceiverInfo_ != null &&
                    giftReceiverInfo_ != User.UserInfo.getDefaultInstance()) {
                giftReceiverInfo_ =
                        User.UserInfo.newBuilder(giftReceiverInfo_).mergeFrom(value).buildPartial();
            } else {
                giftReceiverInfo_ = value;
            }
        }

        private void clearGiftReceiverInfo() {  giftReceiverInfo_ = null;
        }

        public static final int TOP_CONTENT_FIELD_NUMBER = 7;
        public String topContent_ = "";

        @Override
        public String getTopContent() {
            return topContent_;
        }

        @Override
        public j
        getTopContentBytes() {
            return j.k(topContent_);
        }

        private void setTopContent(
                String value) {
            value.getClass();

            topContent_ = value;
        }

        private void clearTopContent() {

            topContent_ = getDefaultInstance().getTopContent();
        }

        private void setTopContentBytes(
                j value) {
            e.l.c.a.checkByteStringIsUtf8(value);
            topContent_ = value.v();

        }

        public static PartyBroadcast parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyBroadcast parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyBroadcast parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyBroadcast parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyBroadcast parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyBroadcast parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyBroadcast parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyBroadcast parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyBroadcast prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyBroadcast, Builder> implements
                PartyBroadcastOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getBroadcastTypeValue() {
                return instance.getBroadcastTypeValue();
            }

            public Builder setBroadcastTypeValue(int value) {
                copyOnWrite();
                instance.setBroadcastTypeValue(value);
                return this;
            }

            @Override
            public PartyBroadcastType getBroadcastType() {
                return instance.getBroadcastType();
            }

            public Builder setBroadcastType(PartyBroadcastType value) {
                copyOnWrite();
                instance.setBroadcastType(value);
                return this;
            }

            public Builder clearBroadcastType() {
                copyOnWrite();
                instance.clearBroadcastType();
                return this;
            }

            @Override
            public long getBroadcastTime() {
                return instance.getBroadcastTime();
            }

            public Builder setBroadcastTime(long value) {
                copyOnWrite();
                instance.setBroadcastTime(value);
                return this;
            }

            public Builder clearBroadcastTime() {
                copyOnWrite();
                instance.clearBroadcastTime();
                return this;
            }

            @Override
            public boolean hasUserInfo() {
                return instance.hasUserInfo();
            }

            @Override
            public User.UserInfo getUserInfo() {
                return instance.getUserInfo();
            }

            public Builder setUserInfo(User.UserInfo value) {
                copyOnWrite();
                instance.setUserInfo(value);
                return this;
            }

            public Builder setUserInfo(
                    User.UserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setUserInfo(builderForValue.build());
                return this;
            }

            public Builder mergeUserInfo(User.UserInfo value) {
                copyOnWrite();
                instance.mergeUserInfo(value);
                return this;
            }

            public Builder clearUserInfo() {  copyOnWrite();
                instance.clearUserInfo();
                return this;
            }

            @Override
            public String getGiftSn() {
                return instance.getGiftSn();
            }

            @Override
            public j
            getGiftSnBytes() {
                return instance.getGiftSnBytes();
            }

            public Builder setGiftSn(
                    String value) {
                copyOnWrite();
                instance.setGiftSn(value);
                return this;
            }

            public Builder clearGiftSn() {
                copyOnWrite();
                instance.clearGiftSn();
                return this;
            }

            public Builder setGiftSnBytes(
                    j value) {
                copyOnWrite();
                instance.setGiftSnBytes(value);
                return this;
            }

            @Override
            public long getGiftNum() {
                return instance.getGiftNum();
            }

            public Builder setGiftNum(long value) {
                copyOnWrite();
                instance.setGiftNum(value);
                return this;
            }

            public Builder clearGiftNum() {
                copyOnWrite();
                instance.clearGiftNum();
                return this;
            }

            @Override
            public boolean hasGiftReceiverInfo() {
                return instance.hasGiftReceiverInfo();
            }

            @Override
            public User.UserInfo getGiftReceiverInfo() {
                return instance.getGiftReceiverInfo();
            }

            public Builder setGiftReceiverInfo(User.UserInfo value) {
                copyOnWrite();
                instance.setGiftReceiverInfo(value);
                return this;
            }

            public Builder setGiftReceiverInfo(
                    User.UserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setGiftReceiverInfo(builderForValue.build());
                return this;
            }

            public Builder mergeGiftReceiverInfo(User.UserInfo value) {
                copyOnWrite();
                instance.mergeGiftReceiverInfo(value);
                return this;
            }

            public Builder clearGiftReceiverInfo() {  copyOnWrite();
                instance.clearGiftReceiverInfo();
                return this;
            }

            @Override
            public String getTopContent() {
                return instance.getTopContent();
            }

            @Override
            public j
            getTopContentBytes() {
                return instance.getTopContentBytes();
            }

            public Builder setTopContent(
                    String value) {
                copyOnWrite();
                instance.setTopContent(value);
                return this;
            }

            public Builder clearTopContent() {
                copyOnWrite();
                instance.clearTopContent();
                return this;
            }

            public Builder setTopContentBytes(
                    j value) {
                copyOnWrite();
                instance.setTopContentBytes(value);
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyBroadcast();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "broadcastType_",
                            "broadcastTime_",
                            "userInfo_",
                            "giftSn_",
                            "giftNum_",
                            "giftReceiverInfo_",
                            "topContent_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\t\u0004" +
                                    "\u0208\u0005\u0002\u0006\t\u0007\u0208";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyBroadcast> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyBroadcast.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyBroadcast>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyBroadcast DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyBroadcast();
            z.registerDefaultInstance(
                    PartyBroadcast.class, DEFAULT_INSTANCE);
        }

        public static PartyBroadcast getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyBroadcast> PARSER;

        public static z0<PartyBroadcast> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyLeaveRequestOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyLeaveRequest extends
            z<
                    PartyLeaveRequest, PartyLeaveRequest.Builder> implements
            PartyLeaveRequestOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static PartyLeaveRequest parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveRequest parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveRequest parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveRequest parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveRequest parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveRequest parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveRequest parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveRequest parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyLeaveRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyLeaveRequest, Builder> implements
                PartyLeaveRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyLeaveRequest();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyLeaveRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyLeaveRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyLeaveRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyLeaveRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyLeaveRequest();
            z.registerDefaultInstance(
                    PartyLeaveRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyLeaveRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyLeaveRequest> PARSER;

        public static z0<PartyLeaveRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyLeaveResponseOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class PartyLeaveResponse extends
            z<
                    PartyLeaveResponse, PartyLeaveResponse.Builder> implements
            PartyLeaveResponseOrBuilder {

        public static PartyLeaveResponse parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveResponse parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveResponse parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveResponse parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveResponse parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveResponse parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveResponse parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveResponse parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyLeaveResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyLeaveResponse, Builder> implements
                PartyLeaveResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyLeaveResponse();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    String info =
                            "\u0000\u0000";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyLeaveResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyLeaveResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyLeaveResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyLeaveResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyLeaveResponse();
            z.registerDefaultInstance(
                    PartyLeaveResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyLeaveResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyLeaveResponse> PARSER;

        public static z0<PartyLeaveResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageSendRequestOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        boolean hasChatMessage();

        Conversation.ChatMessage getChatMessage();

        @Override
        boolean isInitialized();
    }

    public static final class PartyMessageSendRequest extends
            z<
                    PartyMessageSendRequest, PartyMessageSendRequest.Builder> implements
            PartyMessageSendRequestOrBuilder {
        public static final int CHAT_MESSAGE_FIELD_NUMBER = 1;
        public Conversation.ChatMessage chatMessage_;

        @Override
        public boolean hasChatMessage() {
            return chatMessage_ != null;
        }

        @Override
        public Conversation.ChatMessage getChatMessage() {
            return chatMessage_ == null ? Conversation.ChatMessage.getDefaultInstance() : chatMessage_;
        }

        private void setChatMessage(Conversation.ChatMessage value) {
            value.getClass();
            chatMessage_ = value;
        }

        private void mergeChatMessage(Conversation.ChatMessage value) {
            value.getClass();
            if (chatMessage_ != null &&
                    chatMessage_ != Conversation.ChatMessage.getDefaultInstance()) {
                chatMessage_ =
                        Conversation.ChatMessage.newBuilder(chatMessage_).mergeFrom(value).buildPartial();
            } else {
                chatMessage_ = value;
            }
        }

        private void clearChatMessage() {  chatMessage_ = null;
        }

        public static PartyMessageSendRequest parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendRequest parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendRequest parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendRequest parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendRequest parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendRequest parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendRequest parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendRequest parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageSendRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyMessageSendRequest, Builder> implements
                PartyMessageSendRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasChatMessage() {
                return instance.hasChatMessage();
            }

            @Override
            public Conversation.ChatMessage getChatMessage() {
                return instance.getChatMessage();
            }

            public Builder setChatMessage(Conversation.ChatMessage value) {
                copyOnWrite();
                instance.setChatMessage(value);
                return this;
            }

            public Builder setChatMessage(
                    Conversation.ChatMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setChatMessage(builderForValue.build());
                return this;
            }

            public Builder mergeChatMessage(Conversation.ChatMessage value) {
                copyOnWrite();
                instance.mergeChatMessage(value);
                return this;
            }

            public Builder clearChatMessage() {  copyOnWrite();
                instance.clearChatMessage();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyMessageSendRequest();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "chatMessage_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyMessageSendRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageSendRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyMessageSendRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyMessageSendRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyMessageSendRequest();
            z.registerDefaultInstance(
                    PartyMessageSendRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageSendRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyMessageSendRequest> PARSER;

        public static z0<PartyMessageSendRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageSendResponseOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getMessageId();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyMessageSendResponse extends
            z<
                    PartyMessageSendResponse, PartyMessageSendResponse.Builder> implements
            PartyMessageSendResponseOrBuilder {
        public static final int MESSAGE_ID_FIELD_NUMBER = 1;
        public long messageId_;

        @Override
        public long getMessageId() {
            return messageId_;
        }

        private void setMessageId(long value) {

            messageId_ = value;
        }

        private void clearMessageId() {

            messageId_ = 0L;
        }

        public static final int PARTY_ID_FIELD_NUMBER = 2;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static PartyMessageSendResponse parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendResponse parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendResponse parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendResponse parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendResponse parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendResponse parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendResponse parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendResponse parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageSendResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyMessageSendResponse, Builder> implements
                PartyMessageSendResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getMessageId() {
                return instance.getMessageId();
            }

            public Builder setMessageId(long value) {
                copyOnWrite();
                instance.setMessageId(value);
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                instance.clearMessageId();
                return this;
            }

            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyMessageSendResponse();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "messageId_",
                            "partyId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyMessageSendResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageSendResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyMessageSendResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyMessageSendResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyMessageSendResponse();
            z.registerDefaultInstance(
                    PartyMessageSendResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageSendResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyMessageSendResponse> PARSER;

        public static z0<PartyMessageSendResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageListRequestOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        int getTypeValue();

        PartyMessageFetchType getType();

        @Override
        boolean isInitialized();
    }

    public static final class PartyMessageListRequest extends
            z<
                    PartyMessageListRequest, PartyMessageListRequest.Builder> implements
            PartyMessageListRequestOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static final int LAST_MESSAGE_ID_FIELD_NUMBER = 2;
        public long lastMessageId_;

        @Override
        public long getLastMessageId() {
            return lastMessageId_;
        }

        private void setLastMessageId(long value) {

            lastMessageId_ = value;
        }

        private void clearLastMessageId() {

            lastMessageId_ = 0L;
        }

        public static final int TYPE_FIELD_NUMBER = 3;
        public int type_;

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public PartyMessageFetchType getType() {
            PartyMessageFetchType result = PartyMessageFetchType.forNumber(type_);
            return result == null ? PartyMessageFetchType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(PartyMessageFetchType value) {
            type_ = value.getNumber();

        }

        private void clearType() {

            type_ = 0;
        }

        public static PartyMessageListRequest parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListRequest parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListRequest parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListRequest parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListRequest parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListRequest parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListRequest parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListRequest parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageListRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyMessageListRequest, Builder> implements
                PartyMessageListRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

            @Override
            public long getLastMessageId() {
                return instance.getLastMessageId();
            }

            public Builder setLastMessageId(long value) {
                copyOnWrite();
                instance.setLastMessageId(value);
                return this;
            }

            public Builder clearLastMessageId() {
                copyOnWrite();
                instance.clearLastMessageId();
                return this;
            }

            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            @Override
            public PartyMessageFetchType getType() {
                return instance.getType();
            }

            public Builder setType(PartyMessageFetchType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyMessageListRequest();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                            "lastMessageId_",
                            "type_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\f";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyMessageListRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageListRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyMessageListRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyMessageListRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyMessageListRequest();
            z.registerDefaultInstance(
                    PartyMessageListRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyMessageListRequest> PARSER;

        public static z0<PartyMessageListRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageListResponseOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        java.util.List<Conversation.ChatMessage>
        getChatMessageListList();

        Conversation.ChatMessage getChatMessageList(int index);

        int getChatMessageListCount();

        long getPartyId();

        long getLastMessageId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyMessageListResponse extends
            z<
                    PartyMessageListResponse, PartyMessageListResponse.Builder> implements
            PartyMessageListResponseOrBuilder {
        public static final int CHAT_MESSAGE_LIST_FIELD_NUMBER = 1;
        public b0_2.i<Conversation.ChatMessage> chatMessageList_ = z.emptyProtobufList();

        @Override
        public java.util.List<Conversation.ChatMessage> getChatMessageListList() {
            return chatMessageList_;
        }

        public java.util.List<? extends Conversation.ChatMessageOrBuilder>
            getChatMessageListOrBuilderList() {
            return chatMessageList_;
        }

        @Override
        public int getChatMessageListCount() {
            return chatMessageList_.size();
        }

        @Override
        public Conversation.ChatMessage getChatMessageList(int index) {
            return chatMessageList_.get(index);
        }

        public Conversation.ChatMessageOrBuilder getChatMessageListOrBuilder(
                int index) {
            return chatMessageList_.get(index);
        }
        private void ensureChatMessageListIsMutable() {
            if (!chatMessageList_.n()) {
                chatMessageList_ =
                        z.mutableCopy(chatMessageList_);
            }
        }

        private void setChatMessageList(
                int index, Conversation.ChatMessage value) {
            value.getClass();
            ensureChatMessageListIsMutable();
            chatMessageList_.set(index, value);
        }

        private void addChatMessageList(Conversation.ChatMessage value) {
            value.getClass();
            ensureChatMessageListIsMutable();
            chatMessageList_.add(value);
        }

        private void addChatMessageList(
                int index, Conversation.ChatMessage value) {
            value.getClass();
            ensureChatMessageListIsMutable();
            chatMessageList_.add(index, value);
        }

        private void addAllChatMessageList(
                Iterable<? extends Conversation.ChatMessage> values) {
            ensureChatMessageListIsMutable();
            e.l.c.a.addAll(
                    values, chatMessageList_);
        }

        private void clearChatMessageList() {
            chatMessageList_ = z.emptyProtobufList();
        }

        private void removeChatMessageList(int index) {
            ensureChatMessageListIsMutable();
            chatMessageList_.remove(index);
        }

        public static final int PARTY_ID_FIELD_NUMBER = 3;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static final int LAST_MESSAGE_ID_FIELD_NUMBER = 4;
        public long lastMessageId_;

        @Override
        public long getLastMessageId() {
            return lastMessageId_;
        }

        private void setLastMessageId(long value) {

            lastMessageId_ = value;
        }

        private void clearLastMessageId() {

            lastMessageId_ = 0L;
        }

        public static PartyMessageListResponse parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListResponse parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListResponse parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListResponse parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListResponse parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListResponse parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListResponse parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListResponse parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageListResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyMessageListResponse, Builder> implements
                PartyMessageListResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<Conversation.ChatMessage> getChatMessageListList() {
                return java.util.Collections.unmodifiableList(
                        instance.getChatMessageListList());
            }

            @Override
            public int getChatMessageListCount() {
                return instance.getChatMessageListCount();
            }

            @Override
            public Conversation.ChatMessage getChatMessageList(int index) {
                return instance.getChatMessageList(index);
            }

            public Builder setChatMessageList(
                    int index, Conversation.ChatMessage value) {
                copyOnWrite();
                instance.setChatMessageList(index, value);
                return this;
            }

            public Builder setChatMessageList(
                    int index, Conversation.ChatMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setChatMessageList(index, builderForValue.build());
                return this;
            }

            public Builder addChatMessageList(Conversation.ChatMessage value) {
                copyOnWrite();
                instance.addChatMessageList(value);
                return this;
            }

            public Builder addChatMessageList(
                    int index, Conversation.ChatMessage value) {
                copyOnWrite();
                instance.addChatMessageList(index, value);
                return this;
            }

            public Builder addChatMessageList(
                    Conversation.ChatMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addChatMessageList(builderForValue.build());
                return this;
            }

            public Builder addChatMessageList(
                    int index, Conversation.ChatMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addChatMessageList(index, builderForValue.build());
                return this;
            }

            public Builder addAllChatMessageList(
                    Iterable<? extends Conversation.ChatMessage> values) {
                copyOnWrite();
                instance.addAllChatMessageList(values);
                return this;
            }

            public Builder clearChatMessageList() {
                copyOnWrite();
                instance.clearChatMessageList();
                return this;
            }

            public Builder removeChatMessageList(int index) {
                copyOnWrite();
                instance.removeChatMessageList(index);
                return this;
            }

            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

            @Override
            public long getLastMessageId() {
                return instance.getLastMessageId();
            }

            public Builder setLastMessageId(long value) {
                copyOnWrite();
                instance.setLastMessageId(value);
                return this;
            }

            public Builder clearLastMessageId() {
                copyOnWrite();
                instance.clearLastMessageId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyMessageListResponse();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "chatMessageList_",
                            Conversation.ChatMessage.class,
                            "partyId_",
                            "lastMessageId_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0001\u0000\u0001\u001b\u0003\u0002\u0004" +
                                    "\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyMessageListResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageListResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyMessageListResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyMessageListResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyMessageListResponse();
            z.registerDefaultInstance(
                    PartyMessageListResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageListResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyMessageListResponse> PARSER;

        public static z0<PartyMessageListResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyPushNoticeResponseOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyPushNoticeResponse extends
            z<
                    PartyPushNoticeResponse, PartyPushNoticeResponse.Builder> implements
            PartyPushNoticeResponseOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static final int LAST_MESSAGE_ID_FIELD_NUMBER = 2;
        public long lastMessageId_;

        @Override
        public long getLastMessageId() {
            return lastMessageId_;
        }

        private void setLastMessageId(long value) {

            lastMessageId_ = value;
        }

        private void clearLastMessageId() {

            lastMessageId_ = 0L;
        }

        public static PartyPushNoticeResponse parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNoticeResponse parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNoticeResponse parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNoticeResponse parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNoticeResponse parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNoticeResponse parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNoticeResponse parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyPushNoticeResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyPushNoticeResponse, Builder> implements
                PartyPushNoticeResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

            @Override
            public long getLastMessageId() {
                return instance.getLastMessageId();
            }

            public Builder setLastMessageId(long value) {
                copyOnWrite();
                instance.setLastMessageId(value);
                return this;
            }

            public Builder clearLastMessageId() {
                copyOnWrite();
                instance.clearLastMessageId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyPushNoticeResponse();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                            "lastMessageId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyPushNoticeResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyPushNoticeResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyPushNoticeResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyPushNoticeResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyPushNoticeResponse();
            z.registerDefaultInstance(
                    PartyPushNoticeResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyPushNoticeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyPushNoticeResponse> PARSER;

        public static z0<PartyPushNoticeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyPushNewMessageResponseOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        boolean hasChatMessage();

        Conversation.ChatMessage getChatMessage();

        @Override
        boolean isInitialized();
    }

    public static final class PartyPushNewMessageResponse extends
            z<
                    PartyPushNewMessageResponse, PartyPushNewMessageResponse.Builder> implements
            PartyPushNewMessageResponseOrBuilder {
        public static final int CHAT_MESSAGE_FIELD_NUMBER = 1;
        public Conversation.ChatMessage chatMessage_;

        @Override
        public boolean hasChatMessage() {
            return chatMessage_ != null;
        }

        @Override
        public Conversation.ChatMessage getChatMessage() {
            return chatMessage_ == null ? Conversation.ChatMessage.getDefaultInstance() : chatMessage_;
        }

        private void setChatMessage(Conversation.ChatMessage value) {
            value.getClass();
            chatMessage_ = value;
        }

        private void mergeChatMessage(Conversation.ChatMessage value) {
            value.getClass();
            if (chatMessage_ != null &&
                    chatMessage_ != Conversation.ChatMessage.getDefaultInstance()) {
                chatMessage_ =
                        Conversation.ChatMessage.newBuilder(chatMessage_).mergeFrom(value).buildPartial();
            } else {
                chatMessage_ = value;
            }
        }

        private void clearChatMessage() {  chatMessage_ = null;
        }

        public static PartyPushNewMessageResponse parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNewMessageResponse parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNewMessageResponse parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNewMessageResponse parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNewMessageResponse parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNewMessageResponse parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNewMessageResponse parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyPushNewMessageResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyPushNewMessageResponse, Builder> implements
                PartyPushNewMessageResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasChatMessage() {
                return instance.hasChatMessage();
            }

            @Override
            public Conversation.ChatMessage getChatMessage() {
                return instance.getChatMessage();
            }

            public Builder setChatMessage(Conversation.ChatMessage value) {
                copyOnWrite();
                instance.setChatMessage(value);
                return this;
            }

            public Builder setChatMessage(
                    Conversation.ChatMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setChatMessage(builderForValue.build());
                return this;
            }

            public Builder mergeChatMessage(Conversation.ChatMessage value) {
                copyOnWrite();
                instance.mergeChatMessage(value);
                return this;
            }

            public Builder clearChatMessage() {  copyOnWrite();
                instance.clearChatMessage();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyPushNewMessageResponse();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "chatMessage_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyPushNewMessageResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyPushNewMessageResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyPushNewMessageResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyPushNewMessageResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyPushNewMessageResponse();
            z.registerDefaultInstance(
                    PartyPushNewMessageResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyPushNewMessageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyPushNewMessageResponse> PARSER;

        public static z0<PartyPushNewMessageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyEnterRequestOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyEnterRequest extends
            z<
                    PartyEnterRequest, PartyEnterRequest.Builder> implements
            PartyEnterRequestOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static PartyEnterRequest parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterRequest parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterRequest parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterRequest parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterRequest parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterRequest parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterRequest parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterRequest parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyEnterRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyEnterRequest, Builder> implements
                PartyEnterRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyEnterRequest();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyEnterRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyEnterRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyEnterRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyEnterRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyEnterRequest();
            z.registerDefaultInstance(
                    PartyEnterRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyEnterRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyEnterRequest> PARSER;

        public static z0<PartyEnterRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyEnterResponseOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyEnterResponse extends
            z<
                    PartyEnterResponse, PartyEnterResponse.Builder> implements
            PartyEnterResponseOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static final int LAST_MESSAGE_ID_FIELD_NUMBER = 2;
        public long lastMessageId_;

        @Override
        public long getLastMessageId() {
            return lastMessageId_;
        }

        private void setLastMessageId(long value) {

            lastMessageId_ = value;
        }

        private void clearLastMessageId() {

            lastMessageId_ = 0L;
        }

        public static PartyEnterResponse parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterResponse parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterResponse parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterResponse parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterResponse parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterResponse parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterResponse parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterResponse parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyEnterResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyEnterResponse, Builder> implements
                PartyEnterResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

            @Override
            public long getLastMessageId() {
                return instance.getLastMessageId();
            }

            public Builder setLastMessageId(long value) {
                copyOnWrite();
                instance.setLastMessageId(value);
                return this;
            }

            public Builder clearLastMessageId() {
                copyOnWrite();
                instance.clearLastMessageId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyEnterResponse();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                            "lastMessageId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyEnterResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyEnterResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyEnterResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyEnterResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyEnterResponse();
            z.registerDefaultInstance(
                    PartyEnterResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyEnterResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyEnterResponse> PARSER;

        public static z0<PartyEnterResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyDetailRequestOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyDetailRequest extends
            z<
                    PartyDetailRequest, PartyDetailRequest.Builder> implements
            PartyDetailRequestOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static PartyDetailRequest parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailRequest parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailRequest parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailRequest parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailRequest parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailRequest parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailRequest parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailRequest parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyDetailRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyDetailRequest, Builder> implements
                PartyDetailRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyDetailRequest();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyDetailRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyDetailRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyDetailRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyDetailRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyDetailRequest();
            z.registerDefaultInstance(
                    PartyDetailRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyDetailRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyDetailRequest> PARSER;

        public static z0<PartyDetailRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyDetailResponseOrBuilder extends
            t0 {

        @Override
        s0 getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyDetailResponse extends
            z<
                    PartyDetailResponse, PartyDetailResponse.Builder> implements
            PartyDetailResponseOrBuilder {
        public static final int PARTY_ID_FIELD_NUMBER = 1;
        public long partyId_;

        @Override
        public long getPartyId() {
            return partyId_;
        }

        private void setPartyId(long value) {

            partyId_ = value;
        }

        private void clearPartyId() {

            partyId_ = 0L;
        }

        public static final int LAST_MESSAGE_ID_FIELD_NUMBER = 2;
        public long lastMessageId_;

        @Override
        public long getLastMessageId() {
            return lastMessageId_;
        }

        private void setLastMessageId(long value) {

            lastMessageId_ = value;
        }

        private void clearLastMessageId() {

            lastMessageId_ = 0L;
        }

        public static PartyDetailResponse parseFrom(
                ByteBuffer data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailResponse parseFrom(
                ByteBuffer data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(
                j data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailResponse parseFrom(
                j data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(byte[] data) {
            return z.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailResponse parseFrom(
                byte[] data,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(InputStream input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailResponse parseFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(k input) {
            return z.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailResponse parseFrom(
                k input,
                r extensionRegistry) {
            return z.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailResponse parseDelimitedFrom(InputStream input) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailResponse parseDelimitedFrom(
                InputStream input,
                r extensionRegistry) {
            return z.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyDetailResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                z.a<
                        PartyDetailResponse, Builder> implements
                PartyDetailResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getPartyId() {
                return instance.getPartyId();
            }

            public Builder setPartyId(long value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

            @Override
            public long getLastMessageId() {
                return instance.getLastMessageId();
            }

            public Builder setLastMessageId(long value) {
                copyOnWrite();
                instance.setLastMessageId(value);
                return this;
            }

            public Builder clearLastMessageId() {
                copyOnWrite();
                instance.clearLastMessageId();
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                z.f method,
                Object arg0,
                Object arg1
        ) {
            switch (method.ordinal()) {
                case 3: {
                    return new PartyDetailResponse();
                }
                case 4: {
                    return new Builder();
                }
                case 2: {
                    Object[] objects = new Object[] {
                            "partyId_",
                            "lastMessageId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
                    return z.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    z0<PartyDetailResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyDetailResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new z.b<PartyDetailResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 0: {
                    return (byte) 1;
                }
                case 1: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final PartyDetailResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PartyDetailResponse();
            z.registerDefaultInstance(
                    PartyDetailResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyDetailResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile z0<PartyDetailResponse> PARSER;

        public static z0<PartyDetailResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
