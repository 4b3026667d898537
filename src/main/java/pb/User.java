package pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class User {
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface UserAuthRequestOrBuilder extends
            MessageLiteOrBuilder {

        String getSid();

        ByteString
        getSidBytes();

        double getLatitude();

        double getLongitude();

        long getKcode();

        String getDeviceInfo();

        ByteString
        getDeviceInfoBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserAuthRequest extends
            GeneratedMessageLite<
                    UserAuthRequest, UserAuthRequest.Builder> implements
            UserAuthRequestOrBuilder {
        public static final UserAuthRequest DEFAULT_INSTANCE;
        public static final int SID_FIELD_NUMBER = 1;
        public static final int LATITUDE_FIELD_NUMBER = 2;
        public static final int LONGITUDE_FIELD_NUMBER = 3;
        public static final int KCODE_FIELD_NUMBER = 4;
        public static final int DEVICE_INFO_FIELD_NUMBER = 5;
        public static volatile Parser<UserAuthRequest>
                PARSER;
        public String sid_ = "";
        public double latitude_;
        public double longitude_;
        public long kcode_;
        public String deviceInfo_ = "";

        static {
            DEFAULT_INSTANCE = new UserAuthRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    UserAuthRequest.class, DEFAULT_INSTANCE);
        }

        public static UserAuthRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserAuthRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserAuthRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getSid() {
            return sid_;
        }

        private void setSid(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.sid_ = value;
            }
        }

        @Override
        public ByteString
        getSidBytes() {
            return ByteString.copyFromUtf8(sid_);
        }

        private void setSidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            sid_ = value.toStringUtf8();
        }

        private void clearSid() {

            sid_ = getDefaultInstance().getSid();
        }

        public static UserAuthRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserAuthRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserAuthRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserAuthRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserAuthRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserAuthRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserAuthRequest parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserAuthRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserAuthRequest parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserAuthRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserAuthRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserAuthRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public double getLatitude() {
            return latitude_;
        }

        private void setLatitude(double value) {
            this.latitude_ = value;
        }

        private void clearLatitude() {

            latitude_ = 0D;
        }

        @Override
        public double getLongitude() {
            return longitude_;
        }

        private void setLongitude(double value) {
            this.longitude_ = value;
        }

        private void clearLongitude() {

            longitude_ = 0D;
        }

        @Override
        public long getKcode() {
            return kcode_;
        }

        private void setKcode(long value) {

            kcode_ = value;
        }

        private void clearKcode() {

            kcode_ = 0L;
        }

        @Override
        public String getDeviceInfo() {
            return deviceInfo_;
        }

        private void setDeviceInfo(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.deviceInfo_ = value;
            }
        }

        @Override
        public ByteString
        getDeviceInfoBytes() {
            return ByteString.copyFromUtf8(deviceInfo_);
        }

        private void setDeviceInfoBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            deviceInfo_ = value.toStringUtf8();
        }

        private void clearDeviceInfo() {

            deviceInfo_ = getDefaultInstance().getDeviceInfo();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserAuthRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "sid_",
                            "latitude_",
                            "longitude_",
                            "kcode_",
                            "deviceInfo_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000" +
                                    "\u0001\u0208\u0002\u0000\u0003\u0000\u0004\u0002\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserAuthRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserAuthRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserAuthRequest, Builder> implements
                UserAuthRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getSid() {
                return instance.getSid();
            }

            public Builder setSid(
                    String value) {
                copyOnWrite();
                instance.setSid(value);
                return this;
            }

            @Override
            public ByteString
            getSidBytes() {
                return instance.getSidBytes();
            }

            public Builder setSidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSidBytes(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                instance.clearSid();
                return this;
            }

            @Override
            public double getLatitude() {
                return instance.getLatitude();
            }

            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            @Override
            public double getLongitude() {
                return instance.getLongitude();
            }

            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            @Override
            public long getKcode() {
                return instance.getKcode();
            }

            public Builder setKcode(long value) {
                copyOnWrite();
                instance.setKcode(value);
                return this;
            }

            public Builder clearKcode() {
                copyOnWrite();
                instance.clearKcode();
                return this;
            }

            @Override
            public String getDeviceInfo() {
                return instance.getDeviceInfo();
            }

            public Builder setDeviceInfo(
                    String value) {
                copyOnWrite();
                instance.setDeviceInfo(value);
                return this;
            }

            @Override
            public ByteString
            getDeviceInfoBytes() {
                return instance.getDeviceInfoBytes();
            }

            public Builder setDeviceInfoBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceInfoBytes(value);
                return this;
            }

            public Builder clearDeviceInfo() {
                copyOnWrite();
                instance.clearDeviceInfo();
                return this;
            }
        }
    }

    public interface UserAuthResponseOrBuilder extends
            MessageLiteOrBuilder {

        long getUserId();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserAuthResponse extends
            GeneratedMessageLite<
                    UserAuthResponse, UserAuthResponse.Builder> implements
            UserAuthResponseOrBuilder {
        public static final UserAuthResponse DEFAULT_INSTANCE;
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static volatile Parser<UserAuthResponse>
                PARSER;
        public long userId_;

        static {
            DEFAULT_INSTANCE = new UserAuthResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    UserAuthResponse.class, DEFAULT_INSTANCE);
        }

        public static UserAuthResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserAuthResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserAuthResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getUserId() {
            return userId_;
        }

        private void setUserId(long value) {

            userId_ = value;
        }

        private void clearUserId() {

            userId_ = 0L;
        }

        public static UserAuthResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserAuthResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserAuthResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserAuthResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserAuthResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserAuthResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserAuthResponse parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserAuthResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserAuthResponse parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserAuthResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserAuthResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserAuthResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserAuthResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                                    "\u0001\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserAuthResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserAuthResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserAuthResponse, Builder> implements
                UserAuthResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getUserId() {
                return instance.getUserId();
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
        }
    }

    public interface UserIsOnlineRequestOrBuilder extends
            MessageLiteOrBuilder {

        long getUserId();

        long getAskUserId();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserIsOnlineRequest extends
            GeneratedMessageLite<
                    UserIsOnlineRequest, UserIsOnlineRequest.Builder> implements
            UserIsOnlineRequestOrBuilder {
        public static final UserIsOnlineRequest DEFAULT_INSTANCE;
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static final int ASK_USER_ID_FIELD_NUMBER = 2;
        public static volatile Parser<UserIsOnlineRequest>
                PARSER;
        public long userId_;
        public long askUserId_;

        static {
            DEFAULT_INSTANCE = new UserIsOnlineRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    UserIsOnlineRequest.class, DEFAULT_INSTANCE);
        }

        public static UserIsOnlineRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserIsOnlineRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserIsOnlineRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getUserId() {
            return userId_;
        }

        private void setUserId(long value) {

            userId_ = value;
        }

        public static UserIsOnlineRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserIsOnlineRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserIsOnlineRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserIsOnlineRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserIsOnlineRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserIsOnlineRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserIsOnlineRequest parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserIsOnlineRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserIsOnlineRequest parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserIsOnlineRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserIsOnlineRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserIsOnlineRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public long getAskUserId() {
            return askUserId_;
        }

        private void setAskUserId(long value) {

            askUserId_ = value;
        }

        private void clearAskUserId() {

            askUserId_ = 0L;
        }

        private void clearUserId() {

            userId_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserIsOnlineRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                            "askUserId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                    "\u0001\u0002\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserIsOnlineRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserIsOnlineRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserIsOnlineRequest, Builder> implements
                UserIsOnlineRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getUserId() {
                return instance.getUserId();
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            @Override
            public long getAskUserId() {
                return instance.getAskUserId();
            }

            public Builder setAskUserId(long value) {
                copyOnWrite();
                instance.setAskUserId(value);
                return this;
            }

            public Builder clearAskUserId() {
                copyOnWrite();
                instance.clearAskUserId();
                return this;
            }
        }
    }

    public interface UserIsOnlineResponseOrBuilder extends
            MessageLiteOrBuilder {

        boolean getIsOnline();

        boolean getIsVip();

        long getChatId();

        boolean getHaveGoodTime();

        boolean getIsFriend();

        String getCity();

        ByteString
        getCityBytes();

        long getSex();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserIsOnlineResponse extends
            GeneratedMessageLite<
                    UserIsOnlineResponse, UserIsOnlineResponse.Builder> implements
            UserIsOnlineResponseOrBuilder {
        public static final UserIsOnlineResponse DEFAULT_INSTANCE;
        public static final int IS_ONLINE_FIELD_NUMBER = 1;
        public static final int IS_VIP_FIELD_NUMBER = 2;
        public static final int CHAT_ID_FIELD_NUMBER = 3;
        public static final int HAVE_GOOD_TIME_FIELD_NUMBER = 4;
        public static final int IS_FRIEND_FIELD_NUMBER = 5;
        public static final int CITY_FIELD_NUMBER = 6;
        public static final int SEX_FIELD_NUMBER = 7;
        public static volatile Parser<UserIsOnlineResponse>
                PARSER;
        public boolean isOnline_;
        public boolean isVip_;
        public long chatId_;
        public boolean haveGoodTime_;
        public boolean isFriend_;
        public String city_ = "";
        public long sex_;

        static {
            DEFAULT_INSTANCE = new UserIsOnlineResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    UserIsOnlineResponse.class, DEFAULT_INSTANCE);
        }

        public static UserIsOnlineResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserIsOnlineResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserIsOnlineResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public boolean getIsOnline() {
            return isOnline_;
        }

        private void setIsOnline(boolean value) {

            isOnline_ = value;
        }

        private void clearIsOnline() {

            isOnline_ = false;
        }

        public static UserIsOnlineResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserIsOnlineResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserIsOnlineResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserIsOnlineResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserIsOnlineResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserIsOnlineResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserIsOnlineResponse parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserIsOnlineResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserIsOnlineResponse parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserIsOnlineResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserIsOnlineResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserIsOnlineResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public boolean getIsVip() {
            return isVip_;
        }

        private void setIsVip(boolean value) {

            isVip_ = value;
        }

        private void clearIsVip() {

            isVip_ = false;
        }

        @Override
        public long getChatId() {
            return chatId_;
        }

        private void setChatId(long value) {

            chatId_ = value;
        }

        private void clearChatId() {

            chatId_ = 0L;
        }

        @Override
        public boolean getHaveGoodTime() {
            return haveGoodTime_;
        }

        private void setHaveGoodTime(boolean value) {

            haveGoodTime_ = value;
        }

        private void clearHaveGoodTime() {

            haveGoodTime_ = false;
        }

        @Override
        public boolean getIsFriend() {
            return isFriend_;
        }

        private void setIsFriend(boolean value) {

            isFriend_ = value;
        }

        private void clearIsFriend() {

            isFriend_ = false;
        }

        @Override
        public String getCity() {
            return city_;
        }

        private void setCity(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.city_ = value;
            }
        }

        @Override
        public ByteString
        getCityBytes() {
            return ByteString.copyFromUtf8(city_);
        }

        private void setCityBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            city_ = value.toStringUtf8();
        }

        private void clearCity() {

            city_ = getDefaultInstance().getCity();
        }

        @Override
        public long getSex() {
            return sex_;
        }

        private void setSex(long value) {

            sex_ = value;
        }

        private void clearSex() {

            sex_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserIsOnlineResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "isOnline_",
                            "isVip_",
                            "chatId_",
                            "haveGoodTime_",
                            "isFriend_",
                            "city_",
                            "sex_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000" +
                                    "\u0001\u0007\u0002\u0007\u0003\u0002\u0004\u0007\u0005\u0007" +
                                    "\u0006\u0208\u0007\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserIsOnlineResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserIsOnlineResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserIsOnlineResponse, Builder> implements
                UserIsOnlineResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getIsOnline() {
                return instance.getIsOnline();
            }

            public Builder setIsOnline(boolean value) {
                copyOnWrite();
                instance.setIsOnline(value);
                return this;
            }

            public Builder clearIsOnline() {
                copyOnWrite();
                instance.clearIsOnline();
                return this;
            }

            @Override
            public boolean getIsVip() {
                return instance.getIsVip();
            }

            public Builder setIsVip(boolean value) {
                copyOnWrite();
                instance.setIsVip(value);
                return this;
            }

            public Builder clearIsVip() {
                copyOnWrite();
                instance.clearIsVip();
                return this;
            }

            @Override
            public long getChatId() {
                return instance.getChatId();
            }

            public Builder setChatId(long value) {
                copyOnWrite();
                instance.setChatId(value);
                return this;
            }

            public Builder clearChatId() {
                copyOnWrite();
                instance.clearChatId();
                return this;
            }

            @Override
            public boolean getHaveGoodTime() {
                return instance.getHaveGoodTime();
            }

            public Builder setHaveGoodTime(boolean value) {
                copyOnWrite();
                instance.setHaveGoodTime(value);
                return this;
            }

            public Builder clearHaveGoodTime() {
                copyOnWrite();
                instance.clearHaveGoodTime();
                return this;
            }

            @Override
            public boolean getIsFriend() {
                return instance.getIsFriend();
            }

            public Builder setIsFriend(boolean value) {
                copyOnWrite();
                instance.setIsFriend(value);
                return this;
            }

            public Builder clearIsFriend() {
                copyOnWrite();
                instance.clearIsFriend();
                return this;
            }

            @Override
            public String getCity() {
                return instance.getCity();
            }

            public Builder setCity(
                    String value) {
                copyOnWrite();
                instance.setCity(value);
                return this;
            }

            @Override
            public ByteString
            getCityBytes() {
                return instance.getCityBytes();
            }

            public Builder setCityBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCityBytes(value);
                return this;
            }

            public Builder clearCity() {
                copyOnWrite();
                instance.clearCity();
                return this;
            }

            @Override
            public long getSex() {
                return instance.getSex();
            }

            public Builder setSex(long value) {
                copyOnWrite();
                instance.setSex(value);
                return this;
            }

            public Builder clearSex() {
                copyOnWrite();
                instance.clearSex();
                return this;
            }
        }
    }

    public interface UserInfoRequestOrBuilder extends
            MessageLiteOrBuilder {

        String getSid();

        ByteString
        getSidBytes();

        List<Long> getUserIdListList();

        int getUserIdListCount();

        long getUserIdList(int index);

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserInfoRequest extends
            GeneratedMessageLite<
                    UserInfoRequest, UserInfoRequest.Builder> implements
            UserInfoRequestOrBuilder {
        public static final UserInfoRequest DEFAULT_INSTANCE;
        public static final int SID_FIELD_NUMBER = 1;
        public static final int USER_ID_LIST_FIELD_NUMBER = 2;
        public static volatile Parser<UserInfoRequest>
                PARSER;
        public String sid_ = "";
        public int userIdListMemoizedSerializedSize = -1;
        public Internal.LongList userIdList_ = emptyLongList();

        static {
            DEFAULT_INSTANCE = new UserInfoRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    UserInfoRequest.class, DEFAULT_INSTANCE);
        }

        public static UserInfoRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserInfoRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserInfoRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getSid() {
            return sid_;
        }

        private void setSid(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.sid_ = value;
            }
        }

        @Override
        public ByteString
        getSidBytes() {
            return ByteString.copyFromUtf8(sid_);
        }

        private void setSidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            sid_ = value.toStringUtf8();
        }

        private void clearSid() {

            sid_ = getDefaultInstance().getSid();
        }

        public static UserInfoRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        @Override
        public List<Long>
        getUserIdListList() {
            return userIdList_;
        }

        @Override
        public int getUserIdListCount() {
            return userIdList_.size();
        }

        @Override
        public long getUserIdList(int index) {
            return userIdList_.getLong(index);
        }

        private void ensureUserIdListIsMutable() {
            Internal.LongList tmp = userIdList_;
            if (!tmp.isModifiable()) {
                userIdList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setUserIdList(
                int index, long value) {
            ensureUserIdListIsMutable();
            userIdList_.setLong(index, value);
        }

        private void addUserIdList(long value) {
            ensureUserIdListIsMutable();
            userIdList_.addLong(value);
        }

        private void addAllUserIdList(
                Iterable<? extends Long> values) {
            ensureUserIdListIsMutable();
            AbstractMessageLite.addAll(
                    values, userIdList_);
        }

        private void clearUserIdList() {
            userIdList_ = emptyLongList();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserInfoRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "sid_",
                            "userIdList_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000" +
                                    "\u0001\u0208\u0002%";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserInfoRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserInfoRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static Builder newBuilder(
                UserInfoRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserInfoRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfoRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfoRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfoRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfoRequest parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfoRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfoRequest parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfoRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfoRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfoRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserInfoRequest, Builder> implements
                UserInfoRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getSid() {
                return instance.getSid();
            }

            public Builder setSid(
                    String value) {
                copyOnWrite();
                instance.setSid(value);
                return this;
            }

            @Override
            public ByteString
            getSidBytes() {
                return instance.getSidBytes();
            }

            public Builder setSidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSidBytes(value);
                return this;
            }

            public Builder clearSid() {
                copyOnWrite();
                instance.clearSid();
                return this;
            }

            @Override
            public List<Long> getUserIdListList() {
                return Collections.unmodifiableList(
                        instance.getUserIdListList());
            }

            @Override
            public int getUserIdListCount() {
                return instance.getUserIdListCount();
            }

            @Override
            public long getUserIdList(int index) {
                return instance.getUserIdList(index);
            }

            public Builder setUserIdList(
                    int index, long value) {
                copyOnWrite();
                instance.setUserIdList(index, value);
                return this;
            }

            public Builder addUserIdList(long value) {
                copyOnWrite();
                instance.addUserIdList(value);
                return this;
            }

            public Builder addAllUserIdList(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllUserIdList(values);
                return this;
            }

            public Builder clearUserIdList() {
                copyOnWrite();
                instance.clearUserIdList();
                return this;
            }
        }
    }

    public interface UserInfoOrBuilder extends
            MessageLiteOrBuilder {

        long getUserId();

        String getAvatarUrl();

        ByteString
        getAvatarUrlBytes();

        String getNickname();

        ByteString
        getNicknameBytes();

        long getSex();

        boolean getIsVip();

        boolean getIsFriend();

        boolean getOnline();

        boolean getIsEb();

        boolean getIsNameAuth();

        boolean getIsHumanAuth();

        boolean getIsMobileAuth();

        boolean hasSettings();

        UserSettings getSettings();

        boolean getIsCalling();

        String getComment();

        ByteString
        getCommentBytes();

        long getAge();

        String getVideoBackgroundUrl();

        ByteString
        getVideoBackgroundUrlBytes();

        boolean getShowCoinIcon();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface UserInfoResponseOrBuilder extends
            MessageLiteOrBuilder {

        List<UserInfo>
        getUserInfoListList();

        UserInfo getUserInfoList(int index);

        int getUserInfoListCount();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserInfoResponse extends
            GeneratedMessageLite<
                    UserInfoResponse, UserInfoResponse.Builder> implements
            UserInfoResponseOrBuilder {
        public static final UserInfoResponse DEFAULT_INSTANCE;
        public static final int USER_INFO_LIST_FIELD_NUMBER = 1;
        public static volatile Parser<UserInfoResponse>
                PARSER;
        public Internal.ProtobufList<UserInfo> userInfoList_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE = new UserInfoResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    UserInfoResponse.class, DEFAULT_INSTANCE);
        }

        public static UserInfoResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserInfoResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserInfoResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public List<UserInfo> getUserInfoListList() {
            return userInfoList_;
        }

        public List<? extends UserInfoOrBuilder>
        getUserInfoListOrBuilderList() {
            return userInfoList_;
        }

        @Override
        public int getUserInfoListCount() {
            return userInfoList_.size();
        }

        @Override
        public UserInfo getUserInfoList(int index) {
            return userInfoList_.get(index);
        }

        public UserInfoOrBuilder getUserInfoListOrBuilder(
                int index) {
            return userInfoList_.get(index);
        }

        private void ensureUserInfoListIsMutable() {
            Internal.ProtobufList<UserInfo> tmp = userInfoList_;
            if (!tmp.isModifiable()) {
                userInfoList_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setUserInfoList(
                int index, UserInfo value) {
            value.getClass();
            ensureUserInfoListIsMutable();
            userInfoList_.set(index, value);
        }

        public static UserInfoResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserInfoResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserInfoResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfoResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfoResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfoResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfoResponse parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfoResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfoResponse parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfoResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfoResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfoResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void addUserInfoList(UserInfo value) {
            value.getClass();
            ensureUserInfoListIsMutable();
            userInfoList_.add(value);
        }

        private void addUserInfoList(
                int index, UserInfo value) {
            value.getClass();
            ensureUserInfoListIsMutable();
            userInfoList_.add(index, value);
        }

        private void addAllUserInfoList(
                Iterable<? extends UserInfo> values) {
            ensureUserInfoListIsMutable();
            AbstractMessageLite.addAll(
                    values, userInfoList_);
        }

        private void clearUserInfoList() {
            userInfoList_ = emptyProtobufList();
        }

        private void removeUserInfoList(int index) {
            ensureUserInfoListIsMutable();
            userInfoList_.remove(index);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserInfoResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userInfoList_",
                            UserInfo.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                                    "\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserInfoResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserInfoResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserInfoResponse, Builder> implements
                UserInfoResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<UserInfo> getUserInfoListList() {
                return Collections.unmodifiableList(
                        instance.getUserInfoListList());
            }

            @Override
            public int getUserInfoListCount() {
                return instance.getUserInfoListCount();
            }

            @Override
            public UserInfo getUserInfoList(int index) {
                return instance.getUserInfoList(index);
            }

            public Builder setUserInfoList(
                    int index, UserInfo value) {
                copyOnWrite();
                instance.setUserInfoList(index, value);
                return this;
            }

            public Builder setUserInfoList(
                    int index, UserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setUserInfoList(
                        index, builderForValue.build());
                return this;
            }

            public Builder addUserInfoList(UserInfo value) {
                copyOnWrite();
                instance.addUserInfoList(value);
                return this;
            }

            public Builder addUserInfoList(
                    int index, UserInfo value) {
                copyOnWrite();
                instance.addUserInfoList(index, value);
                return this;
            }

            public Builder addUserInfoList(
                    UserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addUserInfoList(
                        builderForValue.build());
                return this;
            }

            public Builder addUserInfoList(
                    int index, UserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addUserInfoList(
                        index, builderForValue.build());
                return this;
            }

            public Builder addAllUserInfoList(
                    Iterable<? extends UserInfo> values) {
                copyOnWrite();
                instance.addAllUserInfoList(values);
                return this;
            }

            public Builder clearUserInfoList() {
                copyOnWrite();
                instance.clearUserInfoList();
                return this;
            }

            public Builder removeUserInfoList(int index) {
                copyOnWrite();
                instance.removeUserInfoList(index);
                return this;
            }
        }
    }

    public static final class UserInfo extends
            GeneratedMessageLite<
                    UserInfo, UserInfo.Builder> implements
            UserInfoOrBuilder {
        public static final UserInfo DEFAULT_INSTANCE;
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static final int AVATAR_URL_FIELD_NUMBER = 3;
        public static final int NICKNAME_FIELD_NUMBER = 4;
        public static final int SEX_FIELD_NUMBER = 5;
        public static final int IS_VIP_FIELD_NUMBER = 6;
        public static final int IS_FRIEND_FIELD_NUMBER = 7;
        public static final int ONLINE_FIELD_NUMBER = 8;
        public static final int IS_EB_FIELD_NUMBER = 9;
        public static final int IS_NAME_AUTH_FIELD_NUMBER = 10;
        public static final int IS_HUMAN_AUTH_FIELD_NUMBER = 11;
        public static final int IS_MOBILE_AUTH_FIELD_NUMBER = 12;
        public static final int SETTINGS_FIELD_NUMBER = 13;
        public static final int IS_CALLING_FIELD_NUMBER = 15;
        public static final int COMMENT_FIELD_NUMBER = 16;
        public static final int AGE_FIELD_NUMBER = 17;
        public static final int VIDEO_BACKGROUND_URL_FIELD_NUMBER = 18;
        public static final int SHOW_COIN_ICON_FIELD_NUMBER = 19;
        public static volatile Parser<UserInfo>
                PARSER;
        public long userId_;
        public String avatarUrl_ = "";
        public String nickname_ = "";
        public long sex_;
        public boolean isVip_;
        public boolean isFriend_;
        public boolean online_;
        public boolean isEb_;
        public boolean isNameAuth_;
        public boolean isHumanAuth_;
        public boolean isMobileAuth_;
        public UserSettings settings_;
        public boolean isCalling_;
        public String comment_ = "";
        public long age_;
        public String videoBackgroundUrl_ = "";
        public boolean showCoinIcon_;

        static {
            DEFAULT_INSTANCE = new UserInfo();
            GeneratedMessageLite.registerDefaultInstance(
                    UserInfo.class, DEFAULT_INSTANCE);
        }

        public static UserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getUserId() {
            return userId_;
        }

        private void setUserId(long value) {

            userId_ = value;
        }

        private void clearUserId() {

            userId_ = 0L;
        }

        public static UserInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserInfo parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfo parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public String getAvatarUrl() {
            return avatarUrl_;
        }

        private void setAvatarUrl(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.avatarUrl_ = value;
            }
        }

        @Override
        public ByteString
        getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(avatarUrl_);
        }

        private void setAvatarUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            avatarUrl_ = value.toStringUtf8();
        }

        private void clearAvatarUrl() {

            avatarUrl_ = getDefaultInstance().getAvatarUrl();
        }

        @Override
        public String getNickname() {
            return nickname_;
        }

        private void setNickname(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.nickname_ = value;
            }
        }

        @Override
        public ByteString
        getNicknameBytes() {
            return ByteString.copyFromUtf8(nickname_);
        }

        private void setNicknameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            nickname_ = value.toStringUtf8();
        }

        private void clearNickname() {

            nickname_ = getDefaultInstance().getNickname();
        }

        @Override
        public long getSex() {
            return sex_;
        }

        private void setSex(long value) {

            sex_ = value;
        }

        private void clearSex() {

            sex_ = 0L;
        }

        @Override
        public boolean getIsVip() {
            return isVip_;
        }

        private void setIsVip(boolean value) {

            isVip_ = value;
        }

        private void clearIsVip() {

            isVip_ = false;
        }

        @Override
        public boolean getIsFriend() {
            return isFriend_;
        }

        private void setIsFriend(boolean value) {

            isFriend_ = value;
        }

        private void clearIsFriend() {

            isFriend_ = false;
        }

        @Override
        public boolean getOnline() {
            return online_;
        }

        private void setOnline(boolean value) {

            online_ = value;
        }

        private void clearOnline() {

            online_ = false;
        }

        @Override
        public boolean getIsEb() {
            return isEb_;
        }

        private void setIsEb(boolean value) {

            isEb_ = value;
        }

        private void clearIsEb() {

            isEb_ = false;
        }

        @Override
        public boolean getIsNameAuth() {
            return isNameAuth_;
        }

        private void setIsNameAuth(boolean value) {

            isNameAuth_ = value;
        }

        private void clearIsNameAuth() {

            isNameAuth_ = false;
        }

        @Override
        public boolean getIsHumanAuth() {
            return isHumanAuth_;
        }

        private void setIsHumanAuth(boolean value) {

            isHumanAuth_ = value;
        }

        private void clearIsHumanAuth() {

            isHumanAuth_ = false;
        }

        @Override
        public boolean getIsMobileAuth() {
            return isMobileAuth_;
        }

        private void setIsMobileAuth(boolean value) {

            isMobileAuth_ = value;
        }

        private void clearIsMobileAuth() {

            isMobileAuth_ = false;
        }

        @Override
        public boolean hasSettings() {
            return settings_ != null;
        }

        @Override
        public UserSettings getSettings() {
            UserSettings result = settings_;
            return result == null ? UserSettings.getDefaultInstance() : result;
        }

        private void setSettings(UserSettings value) {
            value.getClass();
            settings_ = value;
        }

        private void mergeSettings(UserSettings value) {
            value.getClass();
            UserSettings prev = settings_;
            if (prev != null &&
                    prev != UserSettings.getDefaultInstance()) {
                settings_ =
                        UserSettings.newBuilder(prev).mergeFrom(value).buildPartial();
            } else {
                settings_ = value;
            }
        }

        private void clearSettings() {
            settings_ = null;
        }

        @Override
        public boolean getIsCalling() {
            return isCalling_;
        }

        private void setIsCalling(boolean value) {

            isCalling_ = value;
        }

        private void clearIsCalling() {

            isCalling_ = false;
        }

        @Override
        public String getComment() {
            return comment_;
        }

        private void setComment(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.comment_ = value;
            }
        }

        @Override
        public ByteString
        getCommentBytes() {
            return ByteString.copyFromUtf8(comment_);
        }

        private void setCommentBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            comment_ = value.toStringUtf8();
        }

        private void clearComment() {

            comment_ = getDefaultInstance().getComment();
        }

        @Override
        public long getAge() {
            return age_;
        }

        private void setAge(long value) {

            age_ = value;
        }

        private void clearAge() {

            age_ = 0L;
        }

        @Override
        public String getVideoBackgroundUrl() {
            return videoBackgroundUrl_;
        }

        private void setVideoBackgroundUrl(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.videoBackgroundUrl_ = value;
            }
        }

        @Override
        public ByteString
        getVideoBackgroundUrlBytes() {
            return ByteString.copyFromUtf8(videoBackgroundUrl_);
        }

        private void setVideoBackgroundUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            videoBackgroundUrl_ = value.toStringUtf8();
        }

        private void clearVideoBackgroundUrl() {

            videoBackgroundUrl_ = getDefaultInstance().getVideoBackgroundUrl();
        }

        @Override
        public boolean getShowCoinIcon() {
            return showCoinIcon_;
        }

        private void setShowCoinIcon(boolean value) {

            showCoinIcon_ = value;
        }

        private void clearShowCoinIcon() {

            showCoinIcon_ = false;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                            "avatarUrl_",
                            "nickname_",
                            "sex_",
                            "isVip_",
                            "isFriend_",
                            "online_",
                            "isEb_",
                            "isNameAuth_",
                            "isHumanAuth_",
                            "isMobileAuth_",
                            "settings_",
                            "isCalling_",
                            "comment_",
                            "age_",
                            "videoBackgroundUrl_",
                            "showCoinIcon_",
                    };
                    String info =
                            "\u0000\u0011\u0000\u0000\u0001\u0013\u0011\u0000\u0000\u0000" +
                                    "\u0001\u0002\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0007" +
                                    "\u0007\u0007\b\u0007\t\u0007\n\u0007\u000b\u0007\f\u0007\r" +
                                    "\t\u000f\u0007\u0010\u0208\u0011\u0002\u0012\u0208\u0013\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserInfo, Builder> implements
                UserInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getUserId() {
                return instance.getUserId();
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            @Override
            public String getAvatarUrl() {
                return instance.getAvatarUrl();
            }

            public Builder setAvatarUrl(
                    String value) {
                copyOnWrite();
                instance.setAvatarUrl(value);
                return this;
            }

            @Override
            public ByteString
            getAvatarUrlBytes() {
                return instance.getAvatarUrlBytes();
            }

            public Builder setAvatarUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAvatarUrlBytes(value);
                return this;
            }

            public Builder clearAvatarUrl() {
                copyOnWrite();
                instance.clearAvatarUrl();
                return this;
            }

            @Override
            public String getNickname() {
                return instance.getNickname();
            }

            public Builder setNickname(
                    String value) {
                copyOnWrite();
                instance.setNickname(value);
                return this;
            }

            @Override
            public ByteString
            getNicknameBytes() {
                return instance.getNicknameBytes();
            }

            public Builder setNicknameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNicknameBytes(value);
                return this;
            }

            public Builder clearNickname() {
                copyOnWrite();
                instance.clearNickname();
                return this;
            }

            @Override
            public long getSex() {
                return instance.getSex();
            }

            public Builder setSex(long value) {
                copyOnWrite();
                instance.setSex(value);
                return this;
            }

            public Builder clearSex() {
                copyOnWrite();
                instance.clearSex();
                return this;
            }

            @Override
            public boolean getIsVip() {
                return instance.getIsVip();
            }

            public Builder setIsVip(boolean value) {
                copyOnWrite();
                instance.setIsVip(value);
                return this;
            }

            public Builder clearIsVip() {
                copyOnWrite();
                instance.clearIsVip();
                return this;
            }

            @Override
            public boolean getIsFriend() {
                return instance.getIsFriend();
            }

            public Builder setIsFriend(boolean value) {
                copyOnWrite();
                instance.setIsFriend(value);
                return this;
            }

            public Builder clearIsFriend() {
                copyOnWrite();
                instance.clearIsFriend();
                return this;
            }

            @Override
            public boolean getOnline() {
                return instance.getOnline();
            }

            public Builder setOnline(boolean value) {
                copyOnWrite();
                instance.setOnline(value);
                return this;
            }

            public Builder clearOnline() {
                copyOnWrite();
                instance.clearOnline();
                return this;
            }

            @Override
            public boolean getIsEb() {
                return instance.getIsEb();
            }

            public Builder setIsEb(boolean value) {
                copyOnWrite();
                instance.setIsEb(value);
                return this;
            }

            public Builder clearIsEb() {
                copyOnWrite();
                instance.clearIsEb();
                return this;
            }

            @Override
            public boolean getIsNameAuth() {
                return instance.getIsNameAuth();
            }

            public Builder setIsNameAuth(boolean value) {
                copyOnWrite();
                instance.setIsNameAuth(value);
                return this;
            }

            public Builder clearIsNameAuth() {
                copyOnWrite();
                instance.clearIsNameAuth();
                return this;
            }

            @Override
            public boolean getIsHumanAuth() {
                return instance.getIsHumanAuth();
            }

            public Builder setIsHumanAuth(boolean value) {
                copyOnWrite();
                instance.setIsHumanAuth(value);
                return this;
            }

            public Builder clearIsHumanAuth() {
                copyOnWrite();
                instance.clearIsHumanAuth();
                return this;
            }

            @Override
            public boolean getIsMobileAuth() {
                return instance.getIsMobileAuth();
            }

            public Builder setIsMobileAuth(boolean value) {
                copyOnWrite();
                instance.setIsMobileAuth(value);
                return this;
            }

            public Builder clearIsMobileAuth() {
                copyOnWrite();
                instance.clearIsMobileAuth();
                return this;
            }

            @Override
            public boolean hasSettings() {
                return instance.hasSettings();
            }

            @Override
            public UserSettings getSettings() {
                return instance.getSettings();
            }

            public Builder setSettings(UserSettings value) {
                copyOnWrite();
                instance.setSettings(value);
                return this;
            }

            public Builder setSettings(
                    UserSettings.Builder builderForValue) {
                copyOnWrite();
                instance.setSettings(
                        builderForValue.build());
                return this;
            }

            public Builder mergeSettings(UserSettings value) {
                copyOnWrite();
                instance.mergeSettings(value);
                return this;
            }

            public Builder clearSettings() {
                copyOnWrite();
                instance.clearSettings();
                return this;
            }

            @Override
            public boolean getIsCalling() {
                return instance.getIsCalling();
            }

            public Builder setIsCalling(boolean value) {
                copyOnWrite();
                instance.setIsCalling(value);
                return this;
            }

            public Builder clearIsCalling() {
                copyOnWrite();
                instance.clearIsCalling();
                return this;
            }

            @Override
            public String getComment() {
                return instance.getComment();
            }

            public Builder setComment(
                    String value) {
                copyOnWrite();
                instance.setComment(value);
                return this;
            }

            @Override
            public ByteString
            getCommentBytes() {
                return instance.getCommentBytes();
            }

            public Builder setCommentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCommentBytes(value);
                return this;
            }

            public Builder clearComment() {
                copyOnWrite();
                instance.clearComment();
                return this;
            }

            @Override
            public long getAge() {
                return instance.getAge();
            }

            public Builder setAge(long value) {
                copyOnWrite();
                instance.setAge(value);
                return this;
            }

            public Builder clearAge() {
                copyOnWrite();
                instance.clearAge();
                return this;
            }

            @Override
            public String getVideoBackgroundUrl() {
                return instance.getVideoBackgroundUrl();
            }

            public Builder setVideoBackgroundUrl(
                    String value) {
                copyOnWrite();
                instance.setVideoBackgroundUrl(value);
                return this;
            }

            @Override
            public ByteString
            getVideoBackgroundUrlBytes() {
                return instance.getVideoBackgroundUrlBytes();
            }

            public Builder setVideoBackgroundUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setVideoBackgroundUrlBytes(value);
                return this;
            }

            public Builder clearVideoBackgroundUrl() {
                copyOnWrite();
                instance.clearVideoBackgroundUrl();
                return this;
            }

            @Override
            public boolean getShowCoinIcon() {
                return instance.getShowCoinIcon();
            }

            public Builder setShowCoinIcon(boolean value) {
                copyOnWrite();
                instance.setShowCoinIcon(value);
                return this;
            }

            public Builder clearShowCoinIcon() {
                copyOnWrite();
                instance.clearShowCoinIcon();
                return this;
            }
        }
    }

    public interface UserSettingsOrBuilder extends
            MessageLiteOrBuilder {

        long getRealVideoPrice();

        long getRealVoicePrice();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserSettings extends
            GeneratedMessageLite<
                    UserSettings, UserSettings.Builder> implements
            UserSettingsOrBuilder {
        public static final UserSettings DEFAULT_INSTANCE;
        public static final int REAL_VIDEO_PRICE_FIELD_NUMBER = 1;
        public static final int REAL_VOICE_PRICE_FIELD_NUMBER = 2;
        public static volatile Parser<UserSettings>
                PARSER;
        public long realVideoPrice_;
        public long realVoicePrice_;

        static {
            DEFAULT_INSTANCE = new UserSettings();
            GeneratedMessageLite.registerDefaultInstance(
                    UserSettings.class, DEFAULT_INSTANCE);
        }

        public static UserSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserSettings parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserSettings> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getRealVideoPrice() {
            return realVideoPrice_;
        }

        private void setRealVideoPrice(long value) {

            realVideoPrice_ = value;
        }

        public static UserSettings parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserSettings prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserSettings parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserSettings parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserSettings parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserSettings parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserSettings parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserSettings parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserSettings parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserSettings parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserSettings parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserSettings parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public long getRealVoicePrice() {
            return realVoicePrice_;
        }

        private void setRealVoicePrice(long value) {

            realVoicePrice_ = value;
        }

        private void clearRealVoicePrice() {

            realVoicePrice_ = 0L;
        }

        private void clearRealVideoPrice() {

            realVideoPrice_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserSettings();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "realVideoPrice_",
                            "realVoicePrice_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000" +
                                    "\u0001\u0002\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserSettings> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserSettings, Builder> implements
                UserSettingsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getRealVideoPrice() {
                return instance.getRealVideoPrice();
            }

            public Builder setRealVideoPrice(long value) {
                copyOnWrite();
                instance.setRealVideoPrice(value);
                return this;
            }

            public Builder clearRealVideoPrice() {
                copyOnWrite();
                instance.clearRealVideoPrice();
                return this;
            }

            @Override
            public long getRealVoicePrice() {
                return instance.getRealVoicePrice();
            }

            public Builder setRealVoicePrice(long value) {
                copyOnWrite();
                instance.setRealVoicePrice(value);
                return this;
            }

            public Builder clearRealVoicePrice() {
                copyOnWrite();
                instance.clearRealVoicePrice();
                return this;
            }
        }
    }

    public interface UserRichInfoOrBuilder extends
            MessageLiteOrBuilder {

        long getUserId();

        String getAvatarUrl();

        ByteString
        getAvatarUrlBytes();

        String getNickname();

        ByteString
        getNicknameBytes();

        long getSex();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public static final class UserRichInfo extends
            GeneratedMessageLite<
                    UserRichInfo, UserRichInfo.Builder> implements
            UserRichInfoOrBuilder {
        public static final UserRichInfo DEFAULT_INSTANCE;
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static final int AVATAR_URL_FIELD_NUMBER = 3;
        public static final int NICKNAME_FIELD_NUMBER = 4;
        public static final int SEX_FIELD_NUMBER = 5;
        public static volatile Parser<UserRichInfo>
                PARSER;
        public long userId_;
        public String avatarUrl_ = "";
        public String nickname_ = "";
        public long sex_;

        static {
            DEFAULT_INSTANCE = new UserRichInfo();
            GeneratedMessageLite.registerDefaultInstance(
                    UserRichInfo.class, DEFAULT_INSTANCE);
        }

        public static UserRichInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UserRichInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Parser<UserRichInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getUserId() {
            return userId_;
        }

        private void setUserId(long value) {

            userId_ = value;
        }

        public static UserRichInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder(
                UserRichInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserRichInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserRichInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserRichInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserRichInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserRichInfo parseFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserRichInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserRichInfo parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserRichInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserRichInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserRichInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public String getAvatarUrl() {
            return avatarUrl_;
        }

        private void setAvatarUrl(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.avatarUrl_ = value;
            }
        }

        @Override
        public ByteString
        getAvatarUrlBytes() {
            return ByteString.copyFromUtf8(avatarUrl_);
        }

        private void setAvatarUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            avatarUrl_ = value.toStringUtf8();
        }

        private void clearAvatarUrl() {

            avatarUrl_ = getDefaultInstance().getAvatarUrl();
        }

        @Override
        public String getNickname() {
            return nickname_;
        }

        private void setNickname(
                String value) {
            Class<?> valueClass = value.getClass();
            {
                this.nickname_ = value;
            }
        }

        @Override
        public ByteString
        getNicknameBytes() {
            return ByteString.copyFromUtf8(nickname_);
        }

        private void setNicknameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            nickname_ = value.toStringUtf8();
        }

        private void clearNickname() {

            nickname_ = getDefaultInstance().getNickname();
        }

        @Override
        public long getSex() {
            return sex_;
        }

        private void setSex(long value) {

            sex_ = value;
        }

        private void clearSex() {

            sex_ = 0L;
        }

        private void clearUserId() {

            userId_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserRichInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                            "avatarUrl_",
                            "nickname_",
                            "sex_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0005\u0004\u0000\u0000\u0000" +
                                    "\u0001\u0002\u0003\u0208\u0004\u0208\u0005\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UserRichInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserRichInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(
                                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserRichInfo, Builder> implements
                UserRichInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getUserId() {
                return instance.getUserId();
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            @Override
            public String getAvatarUrl() {
                return instance.getAvatarUrl();
            }

            public Builder setAvatarUrl(
                    String value) {
                copyOnWrite();
                instance.setAvatarUrl(value);
                return this;
            }

            @Override
            public ByteString
            getAvatarUrlBytes() {
                return instance.getAvatarUrlBytes();
            }

            public Builder setAvatarUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAvatarUrlBytes(value);
                return this;
            }

            public Builder clearAvatarUrl() {
                copyOnWrite();
                instance.clearAvatarUrl();
                return this;
            }

            @Override
            public String getNickname() {
                return instance.getNickname();
            }

            public Builder setNickname(
                    String value) {
                copyOnWrite();
                instance.setNickname(value);
                return this;
            }

            @Override
            public ByteString
            getNicknameBytes() {
                return instance.getNicknameBytes();
            }

            public Builder setNicknameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNicknameBytes(value);
                return this;
            }

            public Builder clearNickname() {
                copyOnWrite();
                instance.clearNickname();
                return this;
            }

            @Override
            public long getSex() {
                return instance.getSex();
            }

            public Builder setSex(long value) {
                copyOnWrite();
                instance.setSex(value);
                return this;
            }

            public Builder clearSex() {
                copyOnWrite();
                instance.clearSex();
                return this;
            }
        }
    }
}
