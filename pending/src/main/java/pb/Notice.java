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

public final class Notice {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface NoticePushResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        int getTypeValue();

        NoticePushType getType();

        long getToUserId();

        long getFromUserId();

        String getExtra();

        ByteString
        getExtraBytes();

        String getLatitude();

        ByteString
        getLatitudeBytes();

        String getLongitude();

        ByteString
        getLongitudeBytes();

        String getContent();

        ByteString
        getContentBytes();

        String getClientProduct();

        ByteString
        getClientProductBytes();

        long getAppId();

        String getRegion();

        ByteString
        getRegionBytes();

        boolean hasFromUserInfo();

        User.UserInfo getFromUserInfo();

        String getRouter();

        ByteString
        getRouterBytes();
    }

    public static final class NoticePushResponse extends
            GeneratedMessageLite<
                    NoticePushResponse, NoticePushResponse.Builder> implements
            NoticePushResponseOrBuilder {
        public static final NoticePushResponse DEFAULT_INSTANCE;
        public static volatile Parser<NoticePushResponse> PARSER;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int TO_USER_ID_FIELD_NUMBER = 2;
        public static final int FROM_USER_ID_FIELD_NUMBER = 3;
        public static final int EXTRA_FIELD_NUMBER = 4;
        public static final int LATITUDE_FIELD_NUMBER = 6;
        public static final int LONGITUDE_FIELD_NUMBER = 7;
        public static final int CONTENT_FIELD_NUMBER = 8;
        public static final int CLIENT_PRODUCT_FIELD_NUMBER = 9;
        public static final int APP_ID_FIELD_NUMBER = 10;
        public static final int REGION_FIELD_NUMBER = 11;
        public static final int FROM_USER_INFO_FIELD_NUMBER = 12;
        public static final int ROUTER_FIELD_NUMBER = 13;

        static {
            DEFAULT_INSTANCE = new NoticePushResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    NoticePushResponse.class,
                    DEFAULT_INSTANCE);
        }

        public int type_;
        public long toUserId_;
        public long fromUserId_;
        public String extra_ = "";
        public String latitude_ = "";
        public String longitude_ = "";
        public String content_ = "";
        public String clientProduct_ = "";
        public long appId_;
        public String region_ = "";
        public User.UserInfo fromUserInfo_;
        public String router_ = "";

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public NoticePushType getType() {
            NoticePushType result = NoticePushType.forNumber(type_);
            return result == null ? NoticePushType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(NoticePushType value) {
            type_ = value.getNumber();
        }

        private void clearType() {
            type_ = 0;
        }

        @Override
        public long getToUserId() {
            return toUserId_;
        }

        private void setToUserId(long value) {

            toUserId_ = value;
        }

        private void clearToUserId() {

            toUserId_ = 0L;
        }

        @Override
        public long getFromUserId() {
            return fromUserId_;
        }

        private void setFromUserId(long value) {

            fromUserId_ = value;
        }

        private void clearFromUserId() {

            fromUserId_ = 0L;
        }

        @Override
        public String getExtra() {
            return extra_;
        }

        @Override
        public ByteString
        getExtraBytes() {
            return ByteString.copyFromUtf8(extra_);
        }

        private void setExtra(
                String value) {
            value.getClass();

            extra_ = value;
        }

        private void clearExtra() {

            extra_ = getDefaultInstance().getExtra();
        }

        private void setExtraBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);

            extra_ = value.toStringUtf8();
        }

        @Override
        public String getLatitude() {
            return latitude_;
        }

        @Override
        public ByteString
        getLatitudeBytes() {
            return ByteString.copyFromUtf8(latitude_);
        }

        private void setLatitude(
                String value) {
            value.getClass();

            latitude_ = value;
        }

        private void clearLatitude() {

            latitude_ = getDefaultInstance().getLatitude();
        }

        private void setLatitudeBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);

            latitude_ = value.toStringUtf8();
        }

        @Override
        public String getLongitude() {
            return longitude_;
        }

        @Override
        public ByteString
        getLongitudeBytes() {
            return ByteString.copyFromUtf8(longitude_);
        }

        private void setLongitude(
                String value) {
            value.getClass();

            longitude_ = value;
        }

        private void clearLongitude() {

            longitude_ = getDefaultInstance().getLongitude();
        }

        private void setLongitudeBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);

            longitude_ = value.toStringUtf8();
        }

        @Override
        public String getContent() {
            return content_;
        }

        @Override
        public ByteString
        getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }

        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }

        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }

        private void setContentBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);

            content_ = value.toStringUtf8();
        }

        @Override
        public String getClientProduct() {
            return clientProduct_;
        }

        @Override
        public ByteString
        getClientProductBytes() {
            return ByteString.copyFromUtf8(clientProduct_);
        }

        private void setClientProduct(
                String value) {
            value.getClass();

            clientProduct_ = value;
        }

        private void clearClientProduct() {

            clientProduct_ = getDefaultInstance().getClientProduct();
        }

        private void setClientProductBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);

            clientProduct_ = value.toStringUtf8();
        }

        @Override
        public long getAppId() {
            return appId_;
        }

        private void setAppId(long value) {

            appId_ = value;
        }

        private void clearAppId() {

            appId_ = 0L;
        }

        @Override
        public String getRegion() {
            return region_;
        }

        @Override
        public ByteString
        getRegionBytes() {
            return ByteString.copyFromUtf8(region_);
        }

        private void setRegion(
                String value) {
            value.getClass();

            region_ = value;
        }

        private void clearRegion() {

            region_ = getDefaultInstance().getRegion();
        }

        private void setRegionBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);

            region_ = value.toStringUtf8();
        }

        @Override
        public boolean hasFromUserInfo() {
            return fromUserInfo_ != null;
        }

        @Override
        public User.UserInfo getFromUserInfo() {
            return fromUserInfo_ == null ? User.UserInfo.getDefaultInstance() : fromUserInfo_;
        }

        private void setFromUserInfo(User.UserInfo value) {
            value.getClass();
            fromUserInfo_ = value;
        }

        private void clearFromUserInfo() {
            fromUserInfo_ = null;
        }

        private void mergeFromUserInfo(User.UserInfo value) {
            value.getClass();
            if (fromUserInfo_ != null &&
                    fromUserInfo_ != User.UserInfo.getDefaultInstance()) {
                fromUserInfo_ =
                        User.UserInfo.newBuilder(fromUserInfo_).mergeFrom(value).buildPartial();
            } else {
                fromUserInfo_ = value;
            }
        }

        @Override
        public String getRouter() {
            return router_;
        }

        @Override
        public ByteString
        getRouterBytes() {
            return ByteString.copyFromUtf8(router_);
        }

        private void setRouter(
                String value) {
            value.getClass();

            router_ = value;
        }

        private void clearRouter() {

            router_ = getDefaultInstance().getRouter();
        }

        private void setRouterBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);

            router_ = value.toStringUtf8();
        }

        public static NoticePushResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NoticePushResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoticePushResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NoticePushResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NoticePushResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NoticePushResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoticePushResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NoticePushResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoticePushResponse parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static NoticePushResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NoticePushResponse parseFrom(
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NoticePushResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(NoticePushResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static NoticePushResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<NoticePushResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NoticePushResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "type_",
                            "toUserId_",
                            "fromUserId_",
                            "extra_",
                            "latitude_",
                            "longitude_",
                            "content_",
                            "clientProduct_",
                            "appId_",
                            "region_",
                            "fromUserInfo_",
                            "router_",
                    };
                    // Encoded field layout (numbers and types) read by the runtime schema.
                    String info =
                            "\u0000\f\u0000\u0000\u0001\r\f\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u0002\u0004" +
                                    "\u0208\u0006\u0208\u0007\u0208\u0008\u0208\t\u0208\n\u0002\u000b\u0208" +
                                    "\f\t\r\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<NoticePushResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NoticePushResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NoticePushResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NoticePushResponse, Builder>
                implements NoticePushResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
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
            public NoticePushType getType() {
                return instance.getType();
            }

            public Builder setType(NoticePushType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public long getToUserId() {
                return instance.getToUserId();
            }

            public Builder setToUserId(long value) {
                copyOnWrite();
                instance.setToUserId(value);
                return this;
            }

            public Builder clearToUserId() {
                copyOnWrite();
                instance.clearToUserId();
                return this;
            }

            @Override
            public long getFromUserId() {
                return instance.getFromUserId();
            }

            public Builder setFromUserId(long value) {
                copyOnWrite();
                instance.setFromUserId(value);
                return this;
            }

            public Builder clearFromUserId() {
                copyOnWrite();
                instance.clearFromUserId();
                return this;
            }

            @Override
            public String getExtra() {
                return instance.getExtra();
            }

            @Override
            public ByteString
            getExtraBytes() {
                return instance.getExtraBytes();
            }

            public Builder setExtra(
                    String value) {
                copyOnWrite();
                instance.setExtra(value);
                return this;
            }

            public Builder clearExtra() {
                copyOnWrite();
                instance.clearExtra();
                return this;
            }

            public Builder setExtraBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setExtraBytes(value);
                return this;
            }

            @Override
            public String getLatitude() {
                return instance.getLatitude();
            }

            @Override
            public ByteString
            getLatitudeBytes() {
                return instance.getLatitudeBytes();
            }

            public Builder setLatitude(
                    String value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            public Builder setLatitudeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLatitudeBytes(value);
                return this;
            }

            @Override
            public String getLongitude() {
                return instance.getLongitude();
            }

            @Override
            public ByteString
            getLongitudeBytes() {
                return instance.getLongitudeBytes();
            }

            public Builder setLongitude(
                    String value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            public Builder setLongitudeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLongitudeBytes(value);
                return this;
            }

            @Override
            public String getContent() {
                return instance.getContent();
            }

            @Override
            public ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }

            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }

            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            @Override
            public String getClientProduct() {
                return instance.getClientProduct();
            }

            @Override
            public ByteString
            getClientProductBytes() {
                return instance.getClientProductBytes();
            }

            public Builder setClientProduct(
                    String value) {
                copyOnWrite();
                instance.setClientProduct(value);
                return this;
            }

            public Builder clearClientProduct() {
                copyOnWrite();
                instance.clearClientProduct();
                return this;
            }

            public Builder setClientProductBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setClientProductBytes(value);
                return this;
            }

            @Override
            public long getAppId() {
                return instance.getAppId();
            }

            public Builder setAppId(long value) {
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }

            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }

            @Override
            public String getRegion() {
                return instance.getRegion();
            }

            @Override
            public ByteString
            getRegionBytes() {
                return instance.getRegionBytes();
            }

            public Builder setRegion(
                    String value) {
                copyOnWrite();
                instance.setRegion(value);
                return this;
            }

            public Builder clearRegion() {
                copyOnWrite();
                instance.clearRegion();
                return this;
            }

            public Builder setRegionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRegionBytes(value);
                return this;
            }

            @Override
            public boolean hasFromUserInfo() {
                return instance.hasFromUserInfo();
            }

            @Override
            public User.UserInfo getFromUserInfo() {
                return instance.getFromUserInfo();
            }

            public Builder setFromUserInfo(User.UserInfo value) {
                copyOnWrite();
                instance.setFromUserInfo(value);
                return this;
            }

            public Builder setFromUserInfo(
                    User.UserInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setFromUserInfo(builderForValue.build());
                return this;
            }

            public Builder mergeFromUserInfo(User.UserInfo value) {
                copyOnWrite();
                instance.mergeFromUserInfo(value);
                return this;
            }

            public Builder clearFromUserInfo() {
                copyOnWrite();
                instance.clearFromUserInfo();
                return this;
            }

            @Override
            public String getRouter() {
                return instance.getRouter();
            }

            @Override
            public ByteString
            getRouterBytes() {
                return instance.getRouterBytes();
            }

            public Builder setRouter(
                    String value) {
                copyOnWrite();
                instance.setRouter(value);
                return this;
            }

            public Builder clearRouter() {
                copyOnWrite();
                instance.clearRouter();
                return this;
            }

            public Builder setRouterBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRouterBytes(value);
                return this;
            }
        }
    }

    public interface InternalNoticeResponseOrBuilder extends
            MessageLiteOrBuilder {

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();

        int getTypeValue();

        InternalNoticeType getType();

        long getToUserId();

        long getFromUserId();
    }

    public static final class InternalNoticeResponse extends
            GeneratedMessageLite<
                    InternalNoticeResponse, InternalNoticeResponse.Builder> implements
            InternalNoticeResponseOrBuilder {
        public static final InternalNoticeResponse DEFAULT_INSTANCE;
        public static volatile Parser<InternalNoticeResponse> PARSER;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int TO_USER_ID_FIELD_NUMBER = 2;
        public static final int FROM_USER_ID_FIELD_NUMBER = 3;

        static {
            DEFAULT_INSTANCE = new InternalNoticeResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    InternalNoticeResponse.class,
                    DEFAULT_INSTANCE);
        }

        public int type_;
        public long toUserId_;
        public long fromUserId_;

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        InternalNoticeResponse, Builder>
                implements InternalNoticeResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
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
            public InternalNoticeType getType() {
                return instance.getType();
            }

            public Builder setType(InternalNoticeType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public long getToUserId() {
                return instance.getToUserId();
            }

            public Builder setToUserId(long value) {
                copyOnWrite();
                instance.setToUserId(value);
                return this;
            }

            public Builder clearToUserId() {
                copyOnWrite();
                instance.clearToUserId();
                return this;
            }

            @Override
            public long getFromUserId() {
                return instance.getFromUserId();
            }

            public Builder setFromUserId(long value) {
                copyOnWrite();
                instance.setFromUserId(value);
                return this;
            }

            public Builder clearFromUserId() {
                copyOnWrite();
                instance.clearFromUserId();
                return this;
            }
        }

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public InternalNoticeType getType() {
            InternalNoticeType result = InternalNoticeType.forNumber(type_);
            return result == null ? InternalNoticeType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(InternalNoticeType value) {
            type_ = value.getNumber();
        }

        private void clearType() {
            type_ = 0;
        }

        @Override
        public long getToUserId() {
            return toUserId_;
        }

        private void setToUserId(long value) {

            toUserId_ = value;
        }

        private void clearToUserId() {

            toUserId_ = 0L;
        }

        @Override
        public long getFromUserId() {
            return fromUserId_;
        }

        private void setFromUserId(long value) {

            fromUserId_ = value;
        }

        private void clearFromUserId() {

            fromUserId_ = 0L;
        }

        public static InternalNoticeResponse parseFrom(
                ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static InternalNoticeResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InternalNoticeResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static InternalNoticeResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InternalNoticeResponse parseFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static InternalNoticeResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InternalNoticeResponse parseDelimitedFrom(InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static InternalNoticeResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InternalNoticeResponse parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static InternalNoticeResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InternalNoticeResponse parseFrom(
                ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static InternalNoticeResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(InternalNoticeResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static InternalNoticeResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<InternalNoticeResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new InternalNoticeResponse();
                }
                case NEW_BUILDER: {
                    return new InternalNoticeResponse.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "type_",
                            "toUserId_",
                            "fromUserId_",
                    };
                    // Encoded field layout (numbers and types) read by the runtime schema.
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002" +
                                    "\u0003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<InternalNoticeResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (InternalNoticeResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<InternalNoticeResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }
    }

    public enum NoticePushType
            implements Internal.EnumLite {
        Unknown(0),
        Hi(1),
        Online(2),
        Offline(3),
        Exit(4),
        KickOut(5),
        ProfileInfoUpdate(6),
        SnsSayHi(7),
        Notice(8),
        Inbox(9),
        UNRECOGNIZED(-1),
        ;

        public static final int Unknown_VALUE = 0;
        public static final int Hi_VALUE = 1;
        public static final int Online_VALUE = 2;
        public static final int Offline_VALUE = 3;
        public static final int Exit_VALUE = 4;
        public static final int KickOut_VALUE = 5;
        public static final int ProfileInfoUpdate_VALUE = 6;
        public static final int SnsSayHi_VALUE = 7;
        public static final int Notice_VALUE = 8;
        public static final int Inbox_VALUE = 9;
        public static final Internal.EnumLiteMap<NoticePushType>
                internalValueMap =
                new Internal.EnumLiteMap<NoticePushType>() {
                    @Override
                    public NoticePushType findValueByNumber(int number) {
                        return NoticePushType.forNumber(number);
                    }
                };
        public final int value;

        NoticePushType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static NoticePushType valueOf(
                int value) {
            return forNumber(value);
        }

        public static NoticePushType forNumber(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Hi;
                case 2:
                    return Online;
                case 3:
                    return Offline;
                case 4:
                    return Exit;
                case 5:
                    return KickOut;
                case 6:
                    return ProfileInfoUpdate;
                case 7:
                    return SnsSayHi;
                case 8:
                    return Notice;
                case 9:
                    return Inbox;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<NoticePushType>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return NoticePushTypeVerifier.INSTANCE;
        }

        public static final class NoticePushTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier
                    INSTANCE = new NoticePushTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return NoticePushType.forNumber(number) != null;
            }
        }
    }

    public enum InternalNoticeType
            implements Internal.EnumLite {
        InternalNoticeType_Unknown(0),
        InternalNoticeType_HeartBeat(1),
        UNRECOGNIZED(-1),
        ;

        public static final int InternalNoticeType_Unknown_VALUE = 0;
        public static final int InternalNoticeType_HeartBeat_VALUE = 1;
        public static final Internal.EnumLiteMap<InternalNoticeType>
                internalValueMap =
                new Internal.EnumLiteMap<InternalNoticeType>() {
                    @Override
                    public InternalNoticeType findValueByNumber(int number) {
                        return InternalNoticeType.forNumber(number);
                    }
                };
        public final int value;

        InternalNoticeType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static InternalNoticeType valueOf(
                int value) {
            return forNumber(value);
        }

        public static InternalNoticeType forNumber(int value) {
            switch (value) {
                case 0:
                    return InternalNoticeType_Unknown;
                case 1:
                    return InternalNoticeType_HeartBeat;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<InternalNoticeType>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return InternalNoticeTypeVerifier.INSTANCE;
        }

        public static final class InternalNoticeTypeVerifier implements
                Internal.EnumVerifier {
            public static final Internal.EnumVerifier
                    INSTANCE = new InternalNoticeTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return InternalNoticeType.forNumber(number) != null;
            }
        }
    }
}
