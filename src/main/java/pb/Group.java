package pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Group {

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface PartyOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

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
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Party parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Party parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Party parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Party parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Party parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Party parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Party parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Party parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Party parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Party parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Party parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Party prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<Party> parser = PARSER;
                    if (parser == null) {
                        synchronized (Party.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<Party>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    Party.class, DEFAULT_INSTANCE);
        }

        public static Party getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Party> PARSER;

        public static Parser<Party> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public enum PartyMessageFetchType
            implements Internal.EnumLite {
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

        public static Internal.EnumLiteMap<PartyMessageFetchType>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
                PartyMessageFetchType> internalValueMap =
                new Internal.EnumLiteMap<
                        PartyMessageFetchType>() {
                    @Override
                    public PartyMessageFetchType findValueByNumber(int number) {
                        return PartyMessageFetchType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return PartyMessageFetchTypeVerifier.INSTANCE;
        }

        public static final class PartyMessageFetchTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new PartyMessageFetchTypeVerifier();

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
            implements Internal.EnumLite {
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

        public static Internal.EnumLiteMap<PartyBroadcastType>
        internalGetValueMap() {
            return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
                PartyBroadcastType> internalValueMap =
                new Internal.EnumLiteMap<
                        PartyBroadcastType>() {
                    @Override
                    public PartyBroadcastType findValueByNumber(int number) {
                        return PartyBroadcastType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return PartyBroadcastTypeVerifier.INSTANCE;
        }

        public static final class PartyBroadcastTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new PartyBroadcastTypeVerifier();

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
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        int getBroadcastTypeValue();

        PartyBroadcastType getBroadcastType();

        long getBroadcastTime();

        boolean hasUserInfo();

        User.UserInfo getUserInfo();

        String getGiftSn();

        ByteString
        getGiftSnBytes();

        long getGiftNum();

        boolean hasGiftReceiverInfo();

        User.UserInfo getGiftReceiverInfo();

        String getTopContent();

        ByteString
        getTopContentBytes();

        @Override
        boolean isInitialized();
    }

    public static final class PartyBroadcast extends
            GeneratedMessageLite<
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
        public ByteString
        getGiftSnBytes() {
            return ByteString.copyFromUtf8(giftSn_);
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
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            giftSn_ = value.toStringUtf8();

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
        public ByteString
        getTopContentBytes() {
            return ByteString.copyFromUtf8(topContent_);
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
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            topContent_ = value.toStringUtf8();

        }

        public static PartyBroadcast parseFrom(
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyBroadcast parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyBroadcast parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyBroadcast parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyBroadcast parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyBroadcast parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyBroadcast parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyBroadcast parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyBroadcast parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyBroadcast prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
            public ByteString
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
                    ByteString value) {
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
            public ByteString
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
                    ByteString value) {
                copyOnWrite();
                instance.setTopContentBytes(value);
                return this;
            }

        }
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyBroadcast> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyBroadcast.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyBroadcast>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyBroadcast.class, DEFAULT_INSTANCE);
        }

        public static PartyBroadcast getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyBroadcast> PARSER;

        public static Parser<PartyBroadcast> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyLeaveRequestOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyLeaveRequest extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveRequest parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyLeaveRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyLeaveRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyLeaveRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyLeaveRequest>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyLeaveRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyLeaveRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyLeaveRequest> PARSER;

        public static Parser<PartyLeaveRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyLeaveResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class PartyLeaveResponse extends
            GeneratedMessageLite<
                    PartyLeaveResponse, PartyLeaveResponse.Builder> implements
            PartyLeaveResponseOrBuilder {

        public static PartyLeaveResponse parseFrom(
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyLeaveResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyLeaveResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyLeaveResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyLeaveResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PartyLeaveResponse, Builder> implements
                PartyLeaveResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyLeaveResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyLeaveResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyLeaveResponse>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyLeaveResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyLeaveResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyLeaveResponse> PARSER;

        public static Parser<PartyLeaveResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageSendRequestOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasChatMessage();

        Conversation.ChatMessage getChatMessage();

        @Override
        boolean isInitialized();
    }

    public static final class PartyMessageSendRequest extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendRequest parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageSendRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyMessageSendRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageSendRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyMessageSendRequest>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyMessageSendRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageSendRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyMessageSendRequest> PARSER;

        public static Parser<PartyMessageSendRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageSendResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getMessageId();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyMessageSendResponse extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageSendResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageSendResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageSendResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageSendResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyMessageSendResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageSendResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyMessageSendResponse>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyMessageSendResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageSendResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyMessageSendResponse> PARSER;

        public static Parser<PartyMessageSendResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageListRequestOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        int getTypeValue();

        PartyMessageFetchType getType();

        @Override
        boolean isInitialized();
    }

    public static final class PartyMessageListRequest extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListRequest parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageListRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyMessageListRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageListRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyMessageListRequest>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyMessageListRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageListRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyMessageListRequest> PARSER;

        public static Parser<PartyMessageListRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyMessageListResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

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
            GeneratedMessageLite<
                    PartyMessageListResponse, PartyMessageListResponse.Builder> implements
            PartyMessageListResponseOrBuilder {
        public static final int CHAT_MESSAGE_LIST_FIELD_NUMBER = 1;
        public Internal.ProtobufList<Conversation.ChatMessage> chatMessageList_ = GeneratedMessageLite.emptyProtobufList();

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
            if (!chatMessageList_.isModifiable()) {
                chatMessageList_ =
                        GeneratedMessageLite.mutableCopy(chatMessageList_);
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
            AbstractMessageLite.addAll(
                    values, chatMessageList_);
        }

        private void clearChatMessageList() {
            chatMessageList_ = GeneratedMessageLite.emptyProtobufList();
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyMessageListResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyMessageListResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyMessageListResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyMessageListResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyMessageListResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyMessageListResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyMessageListResponse>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyMessageListResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyMessageListResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyMessageListResponse> PARSER;

        public static Parser<PartyMessageListResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyPushNoticeResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyPushNoticeResponse extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNoticeResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNoticeResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNoticeResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNoticeResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNoticeResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNoticeResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNoticeResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyPushNoticeResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyPushNoticeResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyPushNoticeResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyPushNoticeResponse>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyPushNoticeResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyPushNoticeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyPushNoticeResponse> PARSER;

        public static Parser<PartyPushNoticeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyPushNewMessageResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        boolean hasChatMessage();

        Conversation.ChatMessage getChatMessage();

        @Override
        boolean isInitialized();
    }

    public static final class PartyPushNewMessageResponse extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNewMessageResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNewMessageResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyPushNewMessageResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNewMessageResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNewMessageResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyPushNewMessageResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyPushNewMessageResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyPushNewMessageResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyPushNewMessageResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyPushNewMessageResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyPushNewMessageResponse>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyPushNewMessageResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyPushNewMessageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyPushNewMessageResponse> PARSER;

        public static Parser<PartyPushNewMessageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyEnterRequestOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyEnterRequest extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterRequest parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyEnterRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyEnterRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyEnterRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyEnterRequest>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyEnterRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyEnterRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyEnterRequest> PARSER;

        public static Parser<PartyEnterRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyEnterResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyEnterResponse extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyEnterResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyEnterResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyEnterResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyEnterResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyEnterResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyEnterResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyEnterResponse>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyEnterResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyEnterResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyEnterResponse> PARSER;

        public static Parser<PartyEnterResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyDetailRequestOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getPartyId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyDetailRequest extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailRequest parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailRequest parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyDetailRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyDetailRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyDetailRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyDetailRequest>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyDetailRequest.class, DEFAULT_INSTANCE);
        }

        public static PartyDetailRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyDetailRequest> PARSER;

        public static Parser<PartyDetailRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface PartyDetailResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        long getPartyId();

        long getLastMessageId();

        @Override
        boolean isInitialized();
    }

    public static final class PartyDetailResponse extends
            GeneratedMessageLite<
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
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PartyDetailResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailResponse parseFrom(CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PartyDetailResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PartyDetailResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(PartyDetailResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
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
                GeneratedMessageLite.MethodToInvoke method,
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    Parser<PartyDetailResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PartyDetailResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new GeneratedMessageLite.DefaultInstanceBasedParser<PartyDetailResponse>(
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
            GeneratedMessageLite.registerDefaultInstance(
                    PartyDetailResponse.class, DEFAULT_INSTANCE);
        }

        public static PartyDetailResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PartyDetailResponse> PARSER;

        public static Parser<PartyDetailResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
