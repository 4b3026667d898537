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
import java.util.Objects;

public final class Default {

    public interface PushResponseOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        long getCode();

        ByteString getData();

        String getMsg();

        ByteString getMsgBytes();

        long getRequestId();

        PackageType getType();

        int getTypeValue();

        long getUserId();

        @Override
        boolean isInitialized();
    }

    public interface ResponseOrBuilder extends MessageLiteOrBuilder {
        long getCode();

        ByteString getData();

        @Override
        MessageLite getDefaultInstanceForType();

        String getMsg();

        ByteString getMsgBytes();

        long getRequestId();

        PackageType getType();

        int getTypeValue();

        @Override
        boolean isInitialized();
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {
        String getClientId();

        ByteString getClientIdBytes();

        String getClientProduct();

        ByteString getClientProductBytes();

        String getClientVersion();

        ByteString getClientVersionBytes();

        ByteString getData();

        @Override
        MessageLite getDefaultInstanceForType();

        long getRequestId();

        long getRequestTime();

        PackageType getType();

        int getTypeValue();

        String getUuid();

        ByteString getUuidBytes();

        @Override
        boolean isInitialized();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
        public static final int CLIENT_ID_FIELD_NUMBER = 5;
        public static final int CLIENT_PRODUCT_FIELD_NUMBER = 8;
        public static final int CLIENT_VERSION_FIELD_NUMBER = 4;
        public static final int DATA_FIELD_NUMBER = 3;
        public static final Request DEFAULT_INSTANCE;
        public static volatile Parser<Request> PARSER = null;
        public static final int REQUEST_ID_FIELD_NUMBER = 2;
        public static final int REQUEST_TIME_FIELD_NUMBER = 7;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int UUID_FIELD_NUMBER = 6;
        public long requestId_;
        public long requestTime_;
        public int type_;
        public ByteString data_ = ByteString.EMPTY;
        public String clientVersion_ = "";
        public String clientId_ = "";
        public String uuid_ = "";
        public String clientProduct_ = "";

        static {
            Request request = new Request();
            DEFAULT_INSTANCE = request;
            GeneratedMessageLite.registerDefaultInstance(Request.class, request);
        }

        private void clearClientId() {
            this.clientId_ = getDefaultInstance().getClientId();
        }

        private void clearClientProduct() {
            this.clientProduct_ = getDefaultInstance().getClientProduct();
        }

        private void clearClientVersion() {
            this.clientVersion_ = getDefaultInstance().getClientVersion();
        }

        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        private void clearRequestId() {
            this.requestId_ = 0L;
        }

        private void clearRequestTime() {
            this.requestTime_ = 0L;
        }

        private void clearType() {
            this.type_ = 0;
        }

        private void clearUuid() {
            this.uuid_ = getDefaultInstance().getUuid();
        }

        public static Request getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Request parseDelimitedFrom(InputStream input) throws IOException {
            return (Request) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Request parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<Request> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setClientId(String value) {
            Objects.requireNonNull(value);
            this.clientId_ = value;
        }

        private void setClientIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.clientId_ = value.toStringUtf8();
        }

        private void setClientProduct(String value) {
            Objects.requireNonNull(value);
            this.clientProduct_ = value;
        }

        private void setClientProductBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.clientProduct_ = value.toStringUtf8();
        }

        private void setClientVersion(String value) {
            Objects.requireNonNull(value);
            this.clientVersion_ = value;
        }

        private void setClientVersionBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.clientVersion_ = value.toStringUtf8();
        }

        private void setData(ByteString value) {
            Objects.requireNonNull(value);
            this.data_ = value;
        }

        private void setRequestId(long value) {
            this.requestId_ = value;
        }

        private void setRequestTime(long value) {
            this.requestTime_ = value;
        }

        private void setType(PackageType value) {
            Objects.requireNonNull(value);
            this.type_ = value.getNumber();
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        private void setUuid(String value) {
            Objects.requireNonNull(value);
            this.uuid_ = value;
        }

        private void setUuidBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.uuid_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new Request();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\n\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0002\b\u0208", new Object[]{"type_", "requestId_", "data_", "clientVersion_", "clientId_", "uuid_", "requestTime_", "clientProduct_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Request> parser = PARSER;
                    if (parser == null) {
                        synchronized (Request.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.RequestOrBuilder
        public String getClientId() {
            return this.clientId_;
        }

        @Override // pb.Default.RequestOrBuilder
        public ByteString getClientIdBytes() {
            return ByteString.copyFromUtf8(this.clientId_);
        }

        @Override // pb.Default.RequestOrBuilder
        public String getClientProduct() {
            return this.clientProduct_;
        }

        @Override // pb.Default.RequestOrBuilder
        public ByteString getClientProductBytes() {
            return ByteString.copyFromUtf8(this.clientProduct_);
        }

        @Override // pb.Default.RequestOrBuilder
        public String getClientVersion() {
            return this.clientVersion_;
        }

        @Override // pb.Default.RequestOrBuilder
        public ByteString getClientVersionBytes() {
            return ByteString.copyFromUtf8(this.clientVersion_);
        }

        @Override // pb.Default.RequestOrBuilder
        public ByteString getData() {
            return this.data_;
        }

        @Override // pb.Default.RequestOrBuilder
        public long getRequestId() {
            return this.requestId_;
        }

        @Override // pb.Default.RequestOrBuilder
        public long getRequestTime() {
            return this.requestTime_;
        }

        @Override // pb.Default.RequestOrBuilder
        public PackageType getType() {
            PackageType result = PackageType.forNumber(this.type_);
            return result == null ? PackageType.UNRECOGNIZED : result;
        }

        @Override // pb.Default.RequestOrBuilder
        public int getTypeValue() {
            return this.type_;
        }

        @Override // pb.Default.RequestOrBuilder
        public String getUuid() {
            return this.uuid_;
        }

        @Override // pb.Default.RequestOrBuilder
        public ByteString getUuidBytes() {
            return ByteString.copyFromUtf8(this.uuid_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Request, Builder> implements RequestOrBuilder {
            public Builder clearClientId() {
                copyOnWrite();
                ((Request) this.instance).clearClientId();
                return this;
            }

            public Builder clearClientProduct() {
                copyOnWrite();
                ((Request) this.instance).clearClientProduct();
                return this;
            }

            public Builder clearClientVersion() {
                copyOnWrite();
                ((Request) this.instance).clearClientVersion();
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((Request) this.instance).clearData();
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                ((Request) this.instance).clearRequestId();
                return this;
            }

            public Builder clearRequestTime() {
                copyOnWrite();
                ((Request) this.instance).clearRequestTime();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((Request) this.instance).clearType();
                return this;
            }

            public Builder clearUuid() {
                copyOnWrite();
                ((Request) this.instance).clearUuid();
                return this;
            }

            @Override // pb.Default.RequestOrBuilder
            public String getClientId() {
                return ((Request) this.instance).getClientId();
            }

            @Override // pb.Default.RequestOrBuilder
            public ByteString getClientIdBytes() {
                return ((Request) this.instance).getClientIdBytes();
            }

            @Override // pb.Default.RequestOrBuilder
            public String getClientProduct() {
                return ((Request) this.instance).getClientProduct();
            }

            @Override // pb.Default.RequestOrBuilder
            public ByteString getClientProductBytes() {
                return ((Request) this.instance).getClientProductBytes();
            }

            @Override // pb.Default.RequestOrBuilder
            public String getClientVersion() {
                return ((Request) this.instance).getClientVersion();
            }

            @Override // pb.Default.RequestOrBuilder
            public ByteString getClientVersionBytes() {
                return ((Request) this.instance).getClientVersionBytes();
            }

            @Override // pb.Default.RequestOrBuilder
            public ByteString getData() {
                return ((Request) this.instance).getData();
            }

            @Override // pb.Default.RequestOrBuilder
            public long getRequestId() {
                return ((Request) this.instance).getRequestId();
            }

            @Override // pb.Default.RequestOrBuilder
            public long getRequestTime() {
                return ((Request) this.instance).getRequestTime();
            }

            @Override // pb.Default.RequestOrBuilder
            public PackageType getType() {
                return ((Request) this.instance).getType();
            }

            @Override // pb.Default.RequestOrBuilder
            public int getTypeValue() {
                return ((Request) this.instance).getTypeValue();
            }

            @Override // pb.Default.RequestOrBuilder
            public String getUuid() {
                return ((Request) this.instance).getUuid();
            }

            @Override // pb.Default.RequestOrBuilder
            public ByteString getUuidBytes() {
                return ((Request) this.instance).getUuidBytes();
            }

            public Builder setClientId(String value) {
                copyOnWrite();
                ((Request) this.instance).setClientId(value);
                return this;
            }

            public Builder setClientIdBytes(ByteString value) {
                copyOnWrite();
                ((Request) this.instance).setClientIdBytes(value);
                return this;
            }

            public Builder setClientProduct(String value) {
                copyOnWrite();
                ((Request) this.instance).setClientProduct(value);
                return this;
            }

            public Builder setClientProductBytes(ByteString value) {
                copyOnWrite();
                ((Request) this.instance).setClientProductBytes(value);
                return this;
            }

            public Builder setClientVersion(String value) {
                copyOnWrite();
                ((Request) this.instance).setClientVersion(value);
                return this;
            }

            public Builder setClientVersionBytes(ByteString value) {
                copyOnWrite();
                ((Request) this.instance).setClientVersionBytes(value);
                return this;
            }

            public Builder setData(ByteString value) {
                copyOnWrite();
                ((Request) this.instance).setData(value);
                return this;
            }

            public Builder setRequestId(long value) {
                copyOnWrite();
                ((Request) this.instance).setRequestId(value);
                return this;
            }

            public Builder setRequestTime(long value) {
                copyOnWrite();
                ((Request) this.instance).setRequestTime(value);
                return this;
            }

            public Builder setType(PackageType value) {
                copyOnWrite();
                ((Request) this.instance).setType(value);
                return this;
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                ((Request) this.instance).setTypeValue(value);
                return this;
            }

            public Builder setUuid(String value) {
                copyOnWrite();
                ((Request) this.instance).setUuid(value);
                return this;
            }

            public Builder setUuidBytes(ByteString value) {
                copyOnWrite();
                ((Request) this.instance).setUuidBytes(value);
                return this;
            }

            private Builder() {
                super(Request.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(Request prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Request parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Request parseFrom(InputStream input) throws IOException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Request parseFrom(CodedInputStream input) throws IOException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Request) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class Response extends GeneratedMessageLite<Response, Response.Builder> implements ResponseOrBuilder {
        public static final int CODE_FIELD_NUMBER = 3;
        public static final int DATA_FIELD_NUMBER = 30;
        public static final Response DEFAULT_INSTANCE;
        public static final int MSG_FIELD_NUMBER = 4;
        public static volatile Parser<Response> PARSER = null;
        public static final int REQUEST_ID_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        public long code_;
        public long requestId_;
        public int type_;
        public String msg_ = "";
        public ByteString data_ = ByteString.EMPTY;

        static {
            Response response = new Response();
            DEFAULT_INSTANCE = response;
            GeneratedMessageLite.registerDefaultInstance(Response.class, response);
        }

        private void clearCode() {
            this.code_ = 0L;
        }

        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        private void clearMsg() {
            this.msg_ = getDefaultInstance().getMsg();
        }

        private void clearRequestId() {
            this.requestId_ = 0L;
        }

        private void clearType() {
            this.type_ = 0;
        }

        public static Response getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Response parseDelimitedFrom(InputStream input) throws IOException {
            return (Response) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Response parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<Response> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCode(long value) {
            this.code_ = value;
        }

        private void setData(ByteString value) {
            Objects.requireNonNull(value);
            this.data_ = value;
        }

        private void setMsg(String value) {
            Objects.requireNonNull(value);
            this.msg_ = value;
        }

        private void setMsgBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.msg_ = value.toStringUtf8();
        }

        private void setRequestId(long value) {
            this.requestId_ = value;
        }

        private void setType(PackageType value) {
            Objects.requireNonNull(value);
            this.type_ = value.getNumber();
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new Response();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u001e\u0005\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u0002\u0004\u0208\u001e\n", new Object[]{"type_", "requestId_", "code_", "msg_", "data_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<Response> parser = PARSER;
                    if (parser == null) {
                        synchronized (Response.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.ResponseOrBuilder
        public long getCode() {
            return this.code_;
        }

        @Override // pb.Default.ResponseOrBuilder
        public ByteString getData() {
            return this.data_;
        }

        @Override // pb.Default.ResponseOrBuilder
        public String getMsg() {
            return this.msg_;
        }

        @Override // pb.Default.ResponseOrBuilder
        public ByteString getMsgBytes() {
            return ByteString.copyFromUtf8(this.msg_);
        }

        @Override // pb.Default.ResponseOrBuilder
        public long getRequestId() {
            return this.requestId_;
        }

        @Override // pb.Default.ResponseOrBuilder
        public PackageType getType() {
            PackageType result = PackageType.forNumber(this.type_);
            return result == null ? PackageType.UNRECOGNIZED : result;
        }

        @Override // pb.Default.ResponseOrBuilder
        public int getTypeValue() {
            return this.type_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Response, Builder> implements ResponseOrBuilder {
            public Builder clearCode() {
                copyOnWrite();
                ((Response) this.instance).clearCode();
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((Response) this.instance).clearData();
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                ((Response) this.instance).clearMsg();
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                ((Response) this.instance).clearRequestId();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((Response) this.instance).clearType();
                return this;
            }

            @Override // pb.Default.ResponseOrBuilder
            public long getCode() {
                return ((Response) this.instance).getCode();
            }

            @Override // pb.Default.ResponseOrBuilder
            public ByteString getData() {
                return ((Response) this.instance).getData();
            }

            @Override // pb.Default.ResponseOrBuilder
            public String getMsg() {
                return ((Response) this.instance).getMsg();
            }

            @Override // pb.Default.ResponseOrBuilder
            public ByteString getMsgBytes() {
                return ((Response) this.instance).getMsgBytes();
            }

            @Override // pb.Default.ResponseOrBuilder
            public long getRequestId() {
                return ((Response) this.instance).getRequestId();
            }

            @Override // pb.Default.ResponseOrBuilder
            public PackageType getType() {
                return ((Response) this.instance).getType();
            }

            @Override // pb.Default.ResponseOrBuilder
            public int getTypeValue() {
                return ((Response) this.instance).getTypeValue();
            }

            public Builder setCode(long value) {
                copyOnWrite();
                ((Response) this.instance).setCode(value);
                return this;
            }

            public Builder setData(ByteString value) {
                copyOnWrite();
                ((Response) this.instance).setData(value);
                return this;
            }

            public Builder setMsg(String value) {
                copyOnWrite();
                ((Response) this.instance).setMsg(value);
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                ((Response) this.instance).setMsgBytes(value);
                return this;
            }

            public Builder setRequestId(long value) {
                copyOnWrite();
                ((Response) this.instance).setRequestId(value);
                return this;
            }

            public Builder setType(PackageType value) {
                copyOnWrite();
                ((Response) this.instance).setType(value);
                return this;
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                ((Response) this.instance).setTypeValue(value);
                return this;
            }

            private Builder() {
                super(Response.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(Response prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Response parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Response parseFrom(InputStream input) throws IOException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Response parseFrom(CodedInputStream input) throws IOException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Response) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class PushResponse extends GeneratedMessageLite<PushResponse, PushResponse.Builder> implements PushResponseOrBuilder {
        public static final int CODE_FIELD_NUMBER = 3;
        public static final int DATA_FIELD_NUMBER = 30;
        public static final PushResponse DEFAULT_INSTANCE;
        public static final int MSG_FIELD_NUMBER = 4;
        public static volatile Parser<PushResponse> PARSER = null;
        public static final int REQUEST_ID_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int USER_ID_FIELD_NUMBER = 31;
        public long code_;
        public long requestId_;
        public int type_;
        public long userId_;
        public String msg_ = "";
        public ByteString data_ = ByteString.EMPTY;

        static {
            PushResponse pushResponse = new PushResponse();
            DEFAULT_INSTANCE = pushResponse;
            GeneratedMessageLite.registerDefaultInstance(PushResponse.class, pushResponse);
        }

        private void clearCode() {
            this.code_ = 0L;
        }

        private void clearData() {
            this.data_ = getDefaultInstance().getData();
        }

        private void clearMsg() {
            this.msg_ = getDefaultInstance().getMsg();
        }

        private void clearRequestId() {
            this.requestId_ = 0L;
        }

        private void clearType() {
            this.type_ = 0;
        }

        private void clearUserId() {
            this.userId_ = 0L;
        }

        public static PushResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PushResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (PushResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PushResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<PushResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCode(long value) {
            this.code_ = value;
        }

        private void setData(ByteString value) {
            Objects.requireNonNull(value);
            this.data_ = value;
        }

        private void setMsg(String value) {
            Objects.requireNonNull(value);
            this.msg_ = value;
        }

        private void setMsgBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.msg_ = value.toStringUtf8();
        }

        private void setRequestId(long value) {
            this.requestId_ = value;
        }

        private void setType(PackageType value) {
            Objects.requireNonNull(value);
            this.type_ = value.getNumber();
        }

        private void setTypeValue(int value) {
            this.type_ = value;
        }

        private void setUserId(long value) {
            this.userId_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new PushResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u001f\u0006\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u0002\u0004\u0208\u001e\n\u001f\u0002", new Object[]{"type_", "requestId_", "code_", "msg_", "data_", "userId_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<PushResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.PushResponseOrBuilder
        public long getCode() {
            return this.code_;
        }

        @Override // pb.Default.PushResponseOrBuilder
        public ByteString getData() {
            return this.data_;
        }

        @Override // pb.Default.PushResponseOrBuilder
        public String getMsg() {
            return this.msg_;
        }

        @Override // pb.Default.PushResponseOrBuilder
        public ByteString getMsgBytes() {
            return ByteString.copyFromUtf8(this.msg_);
        }

        @Override // pb.Default.PushResponseOrBuilder
        public long getRequestId() {
            return this.requestId_;
        }

        @Override // pb.Default.PushResponseOrBuilder
        public PackageType getType() {
            PackageType result = PackageType.forNumber(this.type_);
            return result == null ? PackageType.UNRECOGNIZED : result;
        }

        @Override // pb.Default.PushResponseOrBuilder
        public int getTypeValue() {
            return this.type_;
        }

        @Override // pb.Default.PushResponseOrBuilder
        public long getUserId() {
            return this.userId_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PushResponse, Builder> implements PushResponseOrBuilder {
            public Builder clearCode() {
                copyOnWrite();
                ((PushResponse) this.instance).clearCode();
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                ((PushResponse) this.instance).clearData();
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                ((PushResponse) this.instance).clearMsg();
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                ((PushResponse) this.instance).clearRequestId();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((PushResponse) this.instance).clearType();
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                ((PushResponse) this.instance).clearUserId();
                return this;
            }

            @Override // pb.Default.PushResponseOrBuilder
            public long getCode() {
                return ((PushResponse) this.instance).getCode();
            }

            @Override // pb.Default.PushResponseOrBuilder
            public ByteString getData() {
                return ((PushResponse) this.instance).getData();
            }

            @Override // pb.Default.PushResponseOrBuilder
            public String getMsg() {
                return ((PushResponse) this.instance).getMsg();
            }

            @Override // pb.Default.PushResponseOrBuilder
            public ByteString getMsgBytes() {
                return ((PushResponse) this.instance).getMsgBytes();
            }

            @Override // pb.Default.PushResponseOrBuilder
            public long getRequestId() {
                return ((PushResponse) this.instance).getRequestId();
            }

            @Override // pb.Default.PushResponseOrBuilder
            public PackageType getType() {
                return ((PushResponse) this.instance).getType();
            }

            @Override // pb.Default.PushResponseOrBuilder
            public int getTypeValue() {
                return ((PushResponse) this.instance).getTypeValue();
            }

            @Override // pb.Default.PushResponseOrBuilder
            public long getUserId() {
                return ((PushResponse) this.instance).getUserId();
            }

            public Builder setCode(long value) {
                copyOnWrite();
                ((PushResponse) this.instance).setCode(value);
                return this;
            }

            public Builder setData(ByteString value) {
                copyOnWrite();
                ((PushResponse) this.instance).setData(value);
                return this;
            }

            public Builder setMsg(String value) {
                copyOnWrite();
                ((PushResponse) this.instance).setMsg(value);
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                ((PushResponse) this.instance).setMsgBytes(value);
                return this;
            }

            public Builder setRequestId(long value) {
                copyOnWrite();
                ((PushResponse) this.instance).setRequestId(value);
                return this;
            }

            public Builder setType(PackageType value) {
                copyOnWrite();
                ((PushResponse) this.instance).setType(value);
                return this;
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                ((PushResponse) this.instance).setTypeValue(value);
                return this;
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                ((PushResponse) this.instance).setUserId(value);
                return this;
            }

            private Builder() {
                super(PushResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(PushResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PushResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PushResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushResponse parseFrom(InputStream input) throws IOException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushResponse parseFrom(CodedInputStream input) throws IOException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class SuccessResponse extends GeneratedMessageLite<SuccessResponse, SuccessResponse.Builder> implements SuccessResponseOrBuilder {
        public static final SuccessResponse DEFAULT_INSTANCE;
        public static volatile Parser<SuccessResponse> PARSER;

        static {
            SuccessResponse successResponse = new SuccessResponse();
            DEFAULT_INSTANCE = successResponse;
            GeneratedMessageLite.registerDefaultInstance(SuccessResponse.class, successResponse);
        }

        public static SuccessResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static SuccessResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (SuccessResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SuccessResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<SuccessResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new SuccessResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<SuccessResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (SuccessResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SuccessResponse, Builder> implements SuccessResponseOrBuilder {
            private Builder() {
                super(SuccessResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(SuccessResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SuccessResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SuccessResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SuccessResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SuccessResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SuccessResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SuccessResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SuccessResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SuccessResponse parseFrom(InputStream input) throws IOException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SuccessResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SuccessResponse parseFrom(CodedInputStream input) throws IOException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SuccessResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (SuccessResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface HeartBeatRequestOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface HeartBeatResponseOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        long getLastChatTime();

        long getNewCustomerServerMessageTotal();

        long getNewFeedLikeTotal();

        long getNewInboxTotal();

        long getNewLikeTotal();

        long getNewNoticeNum();

        long getNewOnlineNoticeTotal();

        long getNewVisitorTotal();

        long getNoticeNum();

        long getUsa();

        @Override
        boolean isInitialized();
    }

    public interface DeviceStatusRequestOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        DeviceStatus getStatus();

        int getStatusValue();

        @Override
        boolean isInitialized();
    }

    public interface DeviceStatusResponseOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface SuccessResponseOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface ErrorResponseOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface TestRequestOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        long getUserId();

        @Override
        boolean isInitialized();
    }

    public interface TestResponseOrBuilder extends MessageLiteOrBuilder {
        String getContent();

        ByteString getContentBytes();

        long getCount();

        @Override
        MessageLite getDefaultInstanceForType();

        @Override
        boolean isInitialized();
    }

    public interface ForceToastWindowPushResponseOrBuilder extends MessageLiteOrBuilder {
        long getChatId();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDesc();

        ByteString getDescBytes();

        long getMessageId();

        String getPopType();

        ByteString getPopTypeBytes();

        long getRoomId();

        @Override
        boolean isInitialized();
    }

    public interface PopWindowPushResponseOrBuilder extends MessageLiteOrBuilder {
        String getBottomBtnRouter();

        ByteString getBottomBtnRouterBytes();

        String getBottomBtnText();

        ByteString getBottomBtnTextBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getDesc();

        ByteString getDescBytes();

        String getImageUrl();

        ByteString getImageUrlBytes();

        @Override
        boolean isInitialized();
    }

    public interface LedBroadcastKeywordOrBuilder extends MessageLiteOrBuilder {
        String getColor();

        ByteString getColorBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        long getEndIndex();

        String getRouter();

        ByteString getRouterBytes();

        long getStartIndex();

        @Override
        boolean isInitialized();
    }

    public interface LedBroadcastMessageOrBuilder extends MessageLiteOrBuilder {
        String getContent();

        ByteString getContentBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getHeaderImageRouter();

        ByteString getHeaderImageRouterBytes();

        String getHeaderImageUrl();

        ByteString getHeaderImageUrlBytes();

        LedBroadcastKeyword getKeywordList(int i);

        int getKeywordListCount();

        List<LedBroadcastKeyword> getKeywordListList();

        long getLockTime();

        @Override
        boolean isInitialized();
    }

    public static final class ErrorResponse extends GeneratedMessageLite<ErrorResponse, ErrorResponse.Builder> implements ErrorResponseOrBuilder {
        public static final ErrorResponse DEFAULT_INSTANCE;
        public static volatile Parser<ErrorResponse> PARSER;

        static {
            ErrorResponse errorResponse = new ErrorResponse();
            DEFAULT_INSTANCE = errorResponse;
            GeneratedMessageLite.registerDefaultInstance(ErrorResponse.class, errorResponse);
        }

        public static ErrorResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ErrorResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (ErrorResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ErrorResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ErrorResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new ErrorResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ErrorResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ErrorResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ErrorResponse, Builder> implements ErrorResponseOrBuilder {
            private Builder() {
                super(ErrorResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(ErrorResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ErrorResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ErrorResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ErrorResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ErrorResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ErrorResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ErrorResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ErrorResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ErrorResponse parseFrom(InputStream input) throws IOException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ErrorResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ErrorResponse parseFrom(CodedInputStream input) throws IOException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ErrorResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ErrorResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class HeartBeatRequest extends GeneratedMessageLite<HeartBeatRequest, HeartBeatRequest.Builder> implements HeartBeatRequestOrBuilder {
        public static final HeartBeatRequest DEFAULT_INSTANCE;
        public static volatile Parser<HeartBeatRequest> PARSER;

        static {
            HeartBeatRequest heartBeatRequest = new HeartBeatRequest();
            DEFAULT_INSTANCE = heartBeatRequest;
            GeneratedMessageLite.registerDefaultInstance(HeartBeatRequest.class, heartBeatRequest);
        }

        public static HeartBeatRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static HeartBeatRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (HeartBeatRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartBeatRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<HeartBeatRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new HeartBeatRequest();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<HeartBeatRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (HeartBeatRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HeartBeatRequest, Builder> implements HeartBeatRequestOrBuilder {
            private Builder() {
                super(HeartBeatRequest.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(HeartBeatRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static HeartBeatRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeatRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HeartBeatRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartBeatRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartBeatRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartBeatRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartBeatRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartBeatRequest parseFrom(InputStream input) throws IOException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartBeatRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HeartBeatRequest parseFrom(CodedInputStream input) throws IOException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartBeatRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeatRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class HeartBeatResponse extends GeneratedMessageLite<HeartBeatResponse, HeartBeatResponse.Builder> implements HeartBeatResponseOrBuilder {
        public static final HeartBeatResponse DEFAULT_INSTANCE;
        public static final int LASTCHATTIME_FIELD_NUMBER = 6;
        public static final int NEWCUSTOMERSERVERMESSAGETOTAL_FIELD_NUMBER = 12;
        public static final int NEWFEEDLIKETOTAL_FIELD_NUMBER = 9;
        public static final int NEWINBOXTOTAL_FIELD_NUMBER = 11;
        public static final int NEWLIKETOTAL_FIELD_NUMBER = 2;
        public static final int NEWNOTICENUM_FIELD_NUMBER = 3;
        public static final int NEWONLINENOTICETOTAL_FIELD_NUMBER = 10;
        public static final int NEWVISITORTOTAL_FIELD_NUMBER = 7;
        public static final int NOTICENUM_FIELD_NUMBER = 1;
        public static volatile Parser<HeartBeatResponse> PARSER = null;
        public static final int USA_FIELD_NUMBER = 20;
        public long lastChatTime_;
        public long newCustomerServerMessageTotal_;
        public long newFeedLikeTotal_;
        public long newInboxTotal_;
        public long newLikeTotal_;
        public long newNoticeNum_;
        public long newOnlineNoticeTotal_;
        public long newVisitorTotal_;
        public long noticeNum_;
        public long usa_;

        static {
            HeartBeatResponse heartBeatResponse = new HeartBeatResponse();
            DEFAULT_INSTANCE = heartBeatResponse;
            GeneratedMessageLite.registerDefaultInstance(HeartBeatResponse.class, heartBeatResponse);
        }

        private void clearLastChatTime() {
            this.lastChatTime_ = 0L;
        }

        private void clearNewCustomerServerMessageTotal() {
            this.newCustomerServerMessageTotal_ = 0L;
        }

        private void clearNewFeedLikeTotal() {
            this.newFeedLikeTotal_ = 0L;
        }

        private void clearNewInboxTotal() {
            this.newInboxTotal_ = 0L;
        }

        private void clearNewLikeTotal() {
            this.newLikeTotal_ = 0L;
        }

        private void clearNewNoticeNum() {
            this.newNoticeNum_ = 0L;
        }

        private void clearNewOnlineNoticeTotal() {
            this.newOnlineNoticeTotal_ = 0L;
        }

        private void clearNewVisitorTotal() {
            this.newVisitorTotal_ = 0L;
        }

        private void clearNoticeNum() {
            this.noticeNum_ = 0L;
        }

        private void clearUsa() {
            this.usa_ = 0L;
        }

        public static HeartBeatResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HeartBeatResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (HeartBeatResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartBeatResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<HeartBeatResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setLastChatTime(long value) {
            this.lastChatTime_ = value;
        }

        private void setNewCustomerServerMessageTotal(long value) {
            this.newCustomerServerMessageTotal_ = value;
        }

        private void setNewFeedLikeTotal(long value) {
            this.newFeedLikeTotal_ = value;
        }

        private void setNewInboxTotal(long value) {
            this.newInboxTotal_ = value;
        }

        private void setNewLikeTotal(long value) {
            this.newLikeTotal_ = value;
        }

        private void setNewNoticeNum(long value) {
            this.newNoticeNum_ = value;
        }

        private void setNewOnlineNoticeTotal(long value) {
            this.newOnlineNoticeTotal_ = value;
        }

        private void setNewVisitorTotal(long value) {
            this.newVisitorTotal_ = value;
        }

        private void setNoticeNum(long value) {
            this.noticeNum_ = value;
        }

        private void setUsa(long value) {
            this.usa_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new HeartBeatResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\u0014\n\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0006\u0002\u0007\u0002\t\u0002\n\u0002\u000b\u0002\f\u0002\u0014\u0002", new Object[]{"noticeNum_", "newLikeTotal_", "newNoticeNum_", "lastChatTime_", "newVisitorTotal_", "newFeedLikeTotal_", "newOnlineNoticeTotal_", "newInboxTotal_", "newCustomerServerMessageTotal_", "usa_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<HeartBeatResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (HeartBeatResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getLastChatTime() {
            return this.lastChatTime_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNewCustomerServerMessageTotal() {
            return this.newCustomerServerMessageTotal_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNewFeedLikeTotal() {
            return this.newFeedLikeTotal_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNewInboxTotal() {
            return this.newInboxTotal_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNewLikeTotal() {
            return this.newLikeTotal_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNewNoticeNum() {
            return this.newNoticeNum_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNewOnlineNoticeTotal() {
            return this.newOnlineNoticeTotal_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNewVisitorTotal() {
            return this.newVisitorTotal_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getNoticeNum() {
            return this.noticeNum_;
        }

        @Override // pb.Default.HeartBeatResponseOrBuilder
        public long getUsa() {
            return this.usa_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HeartBeatResponse, Builder> implements HeartBeatResponseOrBuilder {
            public Builder clearLastChatTime() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearLastChatTime();
                return this;
            }

            public Builder clearNewCustomerServerMessageTotal() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNewCustomerServerMessageTotal();
                return this;
            }

            public Builder clearNewFeedLikeTotal() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNewFeedLikeTotal();
                return this;
            }

            public Builder clearNewInboxTotal() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNewInboxTotal();
                return this;
            }

            public Builder clearNewLikeTotal() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNewLikeTotal();
                return this;
            }

            public Builder clearNewNoticeNum() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNewNoticeNum();
                return this;
            }

            public Builder clearNewOnlineNoticeTotal() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNewOnlineNoticeTotal();
                return this;
            }

            public Builder clearNewVisitorTotal() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNewVisitorTotal();
                return this;
            }

            public Builder clearNoticeNum() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearNoticeNum();
                return this;
            }

            public Builder clearUsa() {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).clearUsa();
                return this;
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getLastChatTime() {
                return ((HeartBeatResponse) this.instance).getLastChatTime();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNewCustomerServerMessageTotal() {
                return ((HeartBeatResponse) this.instance).getNewCustomerServerMessageTotal();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNewFeedLikeTotal() {
                return ((HeartBeatResponse) this.instance).getNewFeedLikeTotal();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNewInboxTotal() {
                return ((HeartBeatResponse) this.instance).getNewInboxTotal();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNewLikeTotal() {
                return ((HeartBeatResponse) this.instance).getNewLikeTotal();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNewNoticeNum() {
                return ((HeartBeatResponse) this.instance).getNewNoticeNum();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNewOnlineNoticeTotal() {
                return ((HeartBeatResponse) this.instance).getNewOnlineNoticeTotal();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNewVisitorTotal() {
                return ((HeartBeatResponse) this.instance).getNewVisitorTotal();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getNoticeNum() {
                return ((HeartBeatResponse) this.instance).getNoticeNum();
            }

            @Override // pb.Default.HeartBeatResponseOrBuilder
            public long getUsa() {
                return ((HeartBeatResponse) this.instance).getUsa();
            }

            public Builder setLastChatTime(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setLastChatTime(value);
                return this;
            }

            public Builder setNewCustomerServerMessageTotal(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNewCustomerServerMessageTotal(value);
                return this;
            }

            public Builder setNewFeedLikeTotal(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNewFeedLikeTotal(value);
                return this;
            }

            public Builder setNewInboxTotal(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNewInboxTotal(value);
                return this;
            }

            public Builder setNewLikeTotal(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNewLikeTotal(value);
                return this;
            }

            public Builder setNewNoticeNum(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNewNoticeNum(value);
                return this;
            }

            public Builder setNewOnlineNoticeTotal(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNewOnlineNoticeTotal(value);
                return this;
            }

            public Builder setNewVisitorTotal(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNewVisitorTotal(value);
                return this;
            }

            public Builder setNoticeNum(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setNoticeNum(value);
                return this;
            }

            public Builder setUsa(long value) {
                copyOnWrite();
                ((HeartBeatResponse) this.instance).setUsa(value);
                return this;
            }

            private Builder() {
                super(HeartBeatResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(HeartBeatResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static HeartBeatResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeatResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HeartBeatResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartBeatResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartBeatResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartBeatResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HeartBeatResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HeartBeatResponse parseFrom(InputStream input) throws IOException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartBeatResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HeartBeatResponse parseFrom(CodedInputStream input) throws IOException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HeartBeatResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeatResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class DeviceStatusRequest extends GeneratedMessageLite<DeviceStatusRequest, DeviceStatusRequest.Builder> implements DeviceStatusRequestOrBuilder {
        public static final DeviceStatusRequest DEFAULT_INSTANCE;
        public static volatile Parser<DeviceStatusRequest> PARSER = null;
        public static final int STATUS_FIELD_NUMBER = 1;
        public int status_;

        static {
            DeviceStatusRequest deviceStatusRequest = new DeviceStatusRequest();
            DEFAULT_INSTANCE = deviceStatusRequest;
            GeneratedMessageLite.registerDefaultInstance(DeviceStatusRequest.class, deviceStatusRequest);
        }

        private void clearStatus() {
            this.status_ = 0;
        }

        public static DeviceStatusRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static DeviceStatusRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceStatusRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<DeviceStatusRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setStatus(DeviceStatus value) {
            this.status_ = value.getNumber();
        }

        private void setStatusValue(int value) {
            this.status_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new DeviceStatusRequest();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"status_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<DeviceStatusRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceStatusRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.DeviceStatusRequestOrBuilder
        public DeviceStatus getStatus() {
            DeviceStatus result = DeviceStatus.forNumber(this.status_);
            return result == null ? DeviceStatus.UNRECOGNIZED : result;
        }

        @Override // pb.Default.DeviceStatusRequestOrBuilder
        public int getStatusValue() {
            return this.status_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeviceStatusRequest, Builder> implements DeviceStatusRequestOrBuilder {
            public Builder clearStatus() {
                copyOnWrite();
                ((DeviceStatusRequest) this.instance).clearStatus();
                return this;
            }

            @Override // pb.Default.DeviceStatusRequestOrBuilder
            public DeviceStatus getStatus() {
                return ((DeviceStatusRequest) this.instance).getStatus();
            }

            @Override // pb.Default.DeviceStatusRequestOrBuilder
            public int getStatusValue() {
                return ((DeviceStatusRequest) this.instance).getStatusValue();
            }

            public Builder setStatus(DeviceStatus value) {
                copyOnWrite();
                ((DeviceStatusRequest) this.instance).setStatus(value);
                return this;
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                ((DeviceStatusRequest) this.instance).setStatusValue(value);
                return this;
            }

            private Builder() {
                super(DeviceStatusRequest.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(DeviceStatusRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DeviceStatusRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceStatusRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceStatusRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceStatusRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceStatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceStatusRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceStatusRequest parseFrom(InputStream input) throws IOException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceStatusRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceStatusRequest parseFrom(CodedInputStream input) throws IOException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceStatusRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceStatusRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class DeviceStatusResponse extends GeneratedMessageLite<DeviceStatusResponse, DeviceStatusResponse.Builder> implements DeviceStatusResponseOrBuilder {
        public static final DeviceStatusResponse DEFAULT_INSTANCE;
        public static volatile Parser<DeviceStatusResponse> PARSER;

        static {
            DeviceStatusResponse deviceStatusResponse = new DeviceStatusResponse();
            DEFAULT_INSTANCE = deviceStatusResponse;
            GeneratedMessageLite.registerDefaultInstance(DeviceStatusResponse.class, deviceStatusResponse);
        }

        public static DeviceStatusResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static DeviceStatusResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceStatusResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<DeviceStatusResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new DeviceStatusResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<DeviceStatusResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeviceStatusResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<DeviceStatusResponse, Builder> implements DeviceStatusResponseOrBuilder {
            private Builder() {
                super(DeviceStatusResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(DeviceStatusResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static DeviceStatusResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceStatusResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceStatusResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceStatusResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static DeviceStatusResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DeviceStatusResponse parseFrom(InputStream input) throws IOException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceStatusResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DeviceStatusResponse parseFrom(CodedInputStream input) throws IOException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static DeviceStatusResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (DeviceStatusResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class TestRequest extends GeneratedMessageLite<TestRequest, TestRequest.Builder> implements TestRequestOrBuilder {
        public static final TestRequest DEFAULT_INSTANCE;
        public static volatile Parser<TestRequest> PARSER = null;
        public static final int USERID_FIELD_NUMBER = 1;
        public long userId_;

        static {
            TestRequest testRequest = new TestRequest();
            DEFAULT_INSTANCE = testRequest;
            GeneratedMessageLite.registerDefaultInstance(TestRequest.class, testRequest);
        }

        private void clearUserId() {
            this.userId_ = 0L;
        }

        public static TestRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static TestRequest parseDelimitedFrom(InputStream input) throws IOException {
            return (TestRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TestRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<TestRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setUserId(long value) {
            this.userId_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new TestRequest();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", new Object[]{"userId_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<TestRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (TestRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.TestRequestOrBuilder
        public long getUserId() {
            return this.userId_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TestRequest, Builder> implements TestRequestOrBuilder {
            public Builder clearUserId() {
                copyOnWrite();
                ((TestRequest) this.instance).clearUserId();
                return this;
            }

            @Override // pb.Default.TestRequestOrBuilder
            public long getUserId() {
                return ((TestRequest) this.instance).getUserId();
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                ((TestRequest) this.instance).setUserId(value);
                return this;
            }

            private Builder() {
                super(TestRequest.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(TestRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TestRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TestRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TestRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestRequest parseFrom(InputStream input) throws IOException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TestRequest parseFrom(CodedInputStream input) throws IOException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TestRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class TestResponse extends GeneratedMessageLite<TestResponse, TestResponse.Builder> implements TestResponseOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 1;
        public static final int COUNT_FIELD_NUMBER = 2;
        public static final TestResponse DEFAULT_INSTANCE;
        public static volatile Parser<TestResponse> PARSER;
        public long count_;
        public String content_ = "";

        static {
            TestResponse testResponse = new TestResponse();
            DEFAULT_INSTANCE = testResponse;
            GeneratedMessageLite.registerDefaultInstance(TestResponse.class, testResponse);
        }

        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void clearCount() {
            this.count_ = 0L;
        }

        public static TestResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static TestResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (TestResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TestResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<TestResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setContent(String value) {
            Objects.requireNonNull(value);
            this.content_ = value;
        }

        private void setContentBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.content_ = value.toStringUtf8();
        }

        private void setCount(long value) {
            this.count_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new TestResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", new Object[]{"content_", "count_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<TestResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (TestResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.TestResponseOrBuilder
        public String getContent() {
            return this.content_;
        }

        @Override // pb.Default.TestResponseOrBuilder
        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        @Override // pb.Default.TestResponseOrBuilder
        public long getCount() {
            return this.count_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TestResponse, Builder> implements TestResponseOrBuilder {
            public Builder clearContent() {
                copyOnWrite();
                ((TestResponse) this.instance).clearContent();
                return this;
            }

            public Builder clearCount() {
                copyOnWrite();
                ((TestResponse) this.instance).clearCount();
                return this;
            }

            @Override // pb.Default.TestResponseOrBuilder
            public String getContent() {
                return ((TestResponse) this.instance).getContent();
            }

            @Override // pb.Default.TestResponseOrBuilder
            public ByteString getContentBytes() {
                return ((TestResponse) this.instance).getContentBytes();
            }

            @Override // pb.Default.TestResponseOrBuilder
            public long getCount() {
                return ((TestResponse) this.instance).getCount();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((TestResponse) this.instance).setContent(value);
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                copyOnWrite();
                ((TestResponse) this.instance).setContentBytes(value);
                return this;
            }

            public Builder setCount(long value) {
                copyOnWrite();
                ((TestResponse) this.instance).setCount(value);
                return this;
            }

            private Builder() {
                super(TestResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(TestResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TestResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TestResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TestResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TestResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TestResponse parseFrom(InputStream input) throws IOException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TestResponse parseFrom(CodedInputStream input) throws IOException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TestResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TestResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class ForceToastWindowPushResponse extends GeneratedMessageLite<ForceToastWindowPushResponse, ForceToastWindowPushResponse.Builder> implements ForceToastWindowPushResponseOrBuilder {
        public static final int CHAT_ID_FIELD_NUMBER = 4;
        public static final int DESC_FIELD_NUMBER = 1;
        public static final ForceToastWindowPushResponse DEFAULT_INSTANCE;
        public static final int MESSAGE_ID_FIELD_NUMBER = 5;
        public static volatile Parser<ForceToastWindowPushResponse> PARSER = null;
        public static final int POP_TYPE_FIELD_NUMBER = 2;
        public static final int ROOM_ID_FIELD_NUMBER = 6;
        public long chatId_;
        public long messageId_;
        public long roomId_;
        public String desc_ = "";
        public String popType_ = "";

        static {
            ForceToastWindowPushResponse forceToastWindowPushResponse = new ForceToastWindowPushResponse();
            DEFAULT_INSTANCE = forceToastWindowPushResponse;
            GeneratedMessageLite.registerDefaultInstance(ForceToastWindowPushResponse.class, forceToastWindowPushResponse);
        }

        private void clearChatId() {
            this.chatId_ = 0L;
        }

        private void clearDesc() {
            this.desc_ = getDefaultInstance().getDesc();
        }

        private void clearMessageId() {
            this.messageId_ = 0L;
        }

        private void clearPopType() {
            this.popType_ = getDefaultInstance().getPopType();
        }

        private void clearRoomId() {
            this.roomId_ = 0L;
        }

        public static ForceToastWindowPushResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ForceToastWindowPushResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ForceToastWindowPushResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<ForceToastWindowPushResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setChatId(long value) {
            this.chatId_ = value;
        }

        private void setDesc(String value) {
            Objects.requireNonNull(value);
            this.desc_ = value;
        }

        private void setDescBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.desc_ = value.toStringUtf8();
        }

        private void setMessageId(long value) {
            this.messageId_ = value;
        }

        private void setPopType(String value) {
            Objects.requireNonNull(value);
            this.popType_ = value;
        }

        private void setPopTypeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.popType_ = value.toStringUtf8();
        }

        private void setRoomId(long value) {
            this.roomId_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new ForceToastWindowPushResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0004\u0002\u0005\u0002\u0006\u0002", new Object[]{"desc_", "popType_", "chatId_", "messageId_", "roomId_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<ForceToastWindowPushResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ForceToastWindowPushResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
        public long getChatId() {
            return this.chatId_;
        }

        @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
        public String getDesc() {
            return this.desc_;
        }

        @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
        public ByteString getDescBytes() {
            return ByteString.copyFromUtf8(this.desc_);
        }

        @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
        public long getMessageId() {
            return this.messageId_;
        }

        @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
        public String getPopType() {
            return this.popType_;
        }

        @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
        public ByteString getPopTypeBytes() {
            return ByteString.copyFromUtf8(this.popType_);
        }

        @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
        public long getRoomId() {
            return this.roomId_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ForceToastWindowPushResponse, Builder> implements ForceToastWindowPushResponseOrBuilder {
            public Builder clearChatId() {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).clearChatId();
                return this;
            }

            public Builder clearDesc() {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).clearDesc();
                return this;
            }

            public Builder clearMessageId() {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).clearMessageId();
                return this;
            }

            public Builder clearPopType() {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).clearPopType();
                return this;
            }

            public Builder clearRoomId() {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).clearRoomId();
                return this;
            }

            @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
            public long getChatId() {
                return ((ForceToastWindowPushResponse) this.instance).getChatId();
            }

            @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
            public String getDesc() {
                return ((ForceToastWindowPushResponse) this.instance).getDesc();
            }

            @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
            public ByteString getDescBytes() {
                return ((ForceToastWindowPushResponse) this.instance).getDescBytes();
            }

            @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
            public long getMessageId() {
                return ((ForceToastWindowPushResponse) this.instance).getMessageId();
            }

            @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
            public String getPopType() {
                return ((ForceToastWindowPushResponse) this.instance).getPopType();
            }

            @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
            public ByteString getPopTypeBytes() {
                return ((ForceToastWindowPushResponse) this.instance).getPopTypeBytes();
            }

            @Override // pb.Default.ForceToastWindowPushResponseOrBuilder
            public long getRoomId() {
                return ((ForceToastWindowPushResponse) this.instance).getRoomId();
            }

            public Builder setChatId(long value) {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).setChatId(value);
                return this;
            }

            public Builder setDesc(String value) {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).setDesc(value);
                return this;
            }

            public Builder setDescBytes(ByteString value) {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).setDescBytes(value);
                return this;
            }

            public Builder setMessageId(long value) {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).setMessageId(value);
                return this;
            }

            public Builder setPopType(String value) {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).setPopType(value);
                return this;
            }

            public Builder setPopTypeBytes(ByteString value) {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).setPopTypeBytes(value);
                return this;
            }

            public Builder setRoomId(long value) {
                copyOnWrite();
                ((ForceToastWindowPushResponse) this.instance).setRoomId(value);
                return this;
            }

            private Builder() {
                super(ForceToastWindowPushResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(ForceToastWindowPushResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ForceToastWindowPushResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ForceToastWindowPushResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ForceToastWindowPushResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ForceToastWindowPushResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ForceToastWindowPushResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ForceToastWindowPushResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ForceToastWindowPushResponse parseFrom(InputStream input) throws IOException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ForceToastWindowPushResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ForceToastWindowPushResponse parseFrom(CodedInputStream input) throws IOException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ForceToastWindowPushResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ForceToastWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class PopWindowPushResponse extends GeneratedMessageLite<PopWindowPushResponse, PopWindowPushResponse.Builder> implements PopWindowPushResponseOrBuilder {
        public static final int BOTTOM_BTN_ROUTER_FIELD_NUMBER = 4;
        public static final int BOTTOM_BTN_TEXT_FIELD_NUMBER = 3;
        public static final int DESC_FIELD_NUMBER = 2;
        public static final PopWindowPushResponse DEFAULT_INSTANCE;
        public static final int IMAGE_URL_FIELD_NUMBER = 1;
        public static volatile Parser<PopWindowPushResponse> PARSER;
        public String imageUrl_ = "";
        public String desc_ = "";
        public String bottomBtnText_ = "";
        public String bottomBtnRouter_ = "";

        static {
            PopWindowPushResponse popWindowPushResponse = new PopWindowPushResponse();
            DEFAULT_INSTANCE = popWindowPushResponse;
            GeneratedMessageLite.registerDefaultInstance(PopWindowPushResponse.class, popWindowPushResponse);
        }

        private void clearBottomBtnRouter() {
            this.bottomBtnRouter_ = getDefaultInstance().getBottomBtnRouter();
        }

        private void clearBottomBtnText() {
            this.bottomBtnText_ = getDefaultInstance().getBottomBtnText();
        }

        private void clearDesc() {
            this.desc_ = getDefaultInstance().getDesc();
        }

        private void clearImageUrl() {
            this.imageUrl_ = getDefaultInstance().getImageUrl();
        }

        public static PopWindowPushResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static PopWindowPushResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PopWindowPushResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<PopWindowPushResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setBottomBtnRouter(String value) {
            Objects.requireNonNull(value);
            this.bottomBtnRouter_ = value;
        }

        private void setBottomBtnRouterBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.bottomBtnRouter_ = value.toStringUtf8();
        }

        private void setBottomBtnText(String value) {
            Objects.requireNonNull(value);
            this.bottomBtnText_ = value;
        }

        private void setBottomBtnTextBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.bottomBtnText_ = value.toStringUtf8();
        }

        private void setDesc(String value) {
            Objects.requireNonNull(value);
            this.desc_ = value;
        }

        private void setDescBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.desc_ = value.toStringUtf8();
        }

        private void setImageUrl(String value) {
            Objects.requireNonNull(value);
            this.imageUrl_ = value;
        }

        private void setImageUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.imageUrl_ = value.toStringUtf8();
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new PopWindowPushResponse();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"imageUrl_", "desc_", "bottomBtnText_", "bottomBtnRouter_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<PopWindowPushResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (PopWindowPushResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public String getBottomBtnRouter() {
            return this.bottomBtnRouter_;
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public ByteString getBottomBtnRouterBytes() {
            return ByteString.copyFromUtf8(this.bottomBtnRouter_);
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public String getBottomBtnText() {
            return this.bottomBtnText_;
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public ByteString getBottomBtnTextBytes() {
            return ByteString.copyFromUtf8(this.bottomBtnText_);
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public String getDesc() {
            return this.desc_;
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public ByteString getDescBytes() {
            return ByteString.copyFromUtf8(this.desc_);
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public String getImageUrl() {
            return this.imageUrl_;
        }

        @Override // pb.Default.PopWindowPushResponseOrBuilder
        public ByteString getImageUrlBytes() {
            return ByteString.copyFromUtf8(this.imageUrl_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PopWindowPushResponse, Builder> implements PopWindowPushResponseOrBuilder {
            public Builder clearBottomBtnRouter() {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).clearBottomBtnRouter();
                return this;
            }

            public Builder clearBottomBtnText() {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).clearBottomBtnText();
                return this;
            }

            public Builder clearDesc() {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).clearDesc();
                return this;
            }

            public Builder clearImageUrl() {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).clearImageUrl();
                return this;
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public String getBottomBtnRouter() {
                return ((PopWindowPushResponse) this.instance).getBottomBtnRouter();
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public ByteString getBottomBtnRouterBytes() {
                return ((PopWindowPushResponse) this.instance).getBottomBtnRouterBytes();
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public String getBottomBtnText() {
                return ((PopWindowPushResponse) this.instance).getBottomBtnText();
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public ByteString getBottomBtnTextBytes() {
                return ((PopWindowPushResponse) this.instance).getBottomBtnTextBytes();
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public String getDesc() {
                return ((PopWindowPushResponse) this.instance).getDesc();
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public ByteString getDescBytes() {
                return ((PopWindowPushResponse) this.instance).getDescBytes();
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public String getImageUrl() {
                return ((PopWindowPushResponse) this.instance).getImageUrl();
            }

            @Override // pb.Default.PopWindowPushResponseOrBuilder
            public ByteString getImageUrlBytes() {
                return ((PopWindowPushResponse) this.instance).getImageUrlBytes();
            }

            public Builder setBottomBtnRouter(String value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setBottomBtnRouter(value);
                return this;
            }

            public Builder setBottomBtnRouterBytes(ByteString value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setBottomBtnRouterBytes(value);
                return this;
            }

            public Builder setBottomBtnText(String value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setBottomBtnText(value);
                return this;
            }

            public Builder setBottomBtnTextBytes(ByteString value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setBottomBtnTextBytes(value);
                return this;
            }

            public Builder setDesc(String value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setDesc(value);
                return this;
            }

            public Builder setDescBytes(ByteString value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setDescBytes(value);
                return this;
            }

            public Builder setImageUrl(String value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setImageUrl(value);
                return this;
            }

            public Builder setImageUrlBytes(ByteString value) {
                copyOnWrite();
                ((PopWindowPushResponse) this.instance).setImageUrlBytes(value);
                return this;
            }

            private Builder() {
                super(PopWindowPushResponse.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(PopWindowPushResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static PopWindowPushResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PopWindowPushResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PopWindowPushResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PopWindowPushResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PopWindowPushResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PopWindowPushResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PopWindowPushResponse parseFrom(InputStream input) throws IOException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PopWindowPushResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PopWindowPushResponse parseFrom(CodedInputStream input) throws IOException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PopWindowPushResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PopWindowPushResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class LedBroadcastKeyword extends GeneratedMessageLite<LedBroadcastKeyword, LedBroadcastKeyword.Builder> implements LedBroadcastKeywordOrBuilder {
        public static final int COLOR_FIELD_NUMBER = 3;
        public static final LedBroadcastKeyword DEFAULT_INSTANCE;
        public static final int END_INDEX_FIELD_NUMBER = 2;
        public static volatile Parser<LedBroadcastKeyword> PARSER = null;
        public static final int ROUTER_FIELD_NUMBER = 4;
        public static final int START_INDEX_FIELD_NUMBER = 1;
        public long endIndex_;
        public long startIndex_;
        public String color_ = "";
        public String router_ = "";

        static {
            LedBroadcastKeyword ledBroadcastKeyword = new LedBroadcastKeyword();
            DEFAULT_INSTANCE = ledBroadcastKeyword;
            GeneratedMessageLite.registerDefaultInstance(LedBroadcastKeyword.class, ledBroadcastKeyword);
        }

        private void clearColor() {
            this.color_ = getDefaultInstance().getColor();
        }

        private void clearEndIndex() {
            this.endIndex_ = 0L;
        }

        private void clearRouter() {
            this.router_ = getDefaultInstance().getRouter();
        }

        private void clearStartIndex() {
            this.startIndex_ = 0L;
        }

        public static LedBroadcastKeyword getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static LedBroadcastKeyword parseDelimitedFrom(InputStream input) throws IOException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LedBroadcastKeyword parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<LedBroadcastKeyword> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setColor(String value) {
            Objects.requireNonNull(value);
            this.color_ = value;
        }

        private void setColorBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.color_ = value.toStringUtf8();
        }

        private void setEndIndex(long value) {
            this.endIndex_ = value;
        }

        private void setRouter(String value) {
            Objects.requireNonNull(value);
            this.router_ = value;
        }

        private void setRouterBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.router_ = value.toStringUtf8();
        }

        private void setStartIndex(long value) {
            this.startIndex_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 3:
                    return new LedBroadcastKeyword();
                case 4:
                    return new Builder();
                case 2:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0208\u0004\u0208", new Object[]{"startIndex_", "endIndex_", "color_", "router_"});
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<LedBroadcastKeyword> parser = PARSER;
                    if (parser == null) {
                        synchronized (LedBroadcastKeyword.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override // pb.Default.LedBroadcastKeywordOrBuilder
        public String getColor() {
            return this.color_;
        }

        @Override // pb.Default.LedBroadcastKeywordOrBuilder
        public ByteString getColorBytes() {
            return ByteString.copyFromUtf8(this.color_);
        }

        @Override // pb.Default.LedBroadcastKeywordOrBuilder
        public long getEndIndex() {
            return this.endIndex_;
        }

        @Override // pb.Default.LedBroadcastKeywordOrBuilder
        public String getRouter() {
            return this.router_;
        }

        @Override // pb.Default.LedBroadcastKeywordOrBuilder
        public ByteString getRouterBytes() {
            return ByteString.copyFromUtf8(this.router_);
        }

        @Override // pb.Default.LedBroadcastKeywordOrBuilder
        public long getStartIndex() {
            return this.startIndex_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LedBroadcastKeyword, Builder> implements LedBroadcastKeywordOrBuilder {
            public Builder clearColor() {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).clearColor();
                return this;
            }

            public Builder clearEndIndex() {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).clearEndIndex();
                return this;
            }

            public Builder clearRouter() {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).clearRouter();
                return this;
            }

            public Builder clearStartIndex() {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).clearStartIndex();
                return this;
            }

            @Override // pb.Default.LedBroadcastKeywordOrBuilder
            public String getColor() {
                return ((LedBroadcastKeyword) this.instance).getColor();
            }

            @Override // pb.Default.LedBroadcastKeywordOrBuilder
            public ByteString getColorBytes() {
                return ((LedBroadcastKeyword) this.instance).getColorBytes();
            }

            @Override // pb.Default.LedBroadcastKeywordOrBuilder
            public long getEndIndex() {
                return ((LedBroadcastKeyword) this.instance).getEndIndex();
            }

            @Override // pb.Default.LedBroadcastKeywordOrBuilder
            public String getRouter() {
                return ((LedBroadcastKeyword) this.instance).getRouter();
            }

            @Override // pb.Default.LedBroadcastKeywordOrBuilder
            public ByteString getRouterBytes() {
                return ((LedBroadcastKeyword) this.instance).getRouterBytes();
            }

            @Override // pb.Default.LedBroadcastKeywordOrBuilder
            public long getStartIndex() {
                return ((LedBroadcastKeyword) this.instance).getStartIndex();
            }

            public Builder setColor(String value) {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).setColor(value);
                return this;
            }

            public Builder setColorBytes(ByteString value) {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).setColorBytes(value);
                return this;
            }

            public Builder setEndIndex(long value) {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).setEndIndex(value);
                return this;
            }

            public Builder setRouter(String value) {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).setRouter(value);
                return this;
            }

            public Builder setRouterBytes(ByteString value) {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).setRouterBytes(value);
                return this;
            }

            public Builder setStartIndex(long value) {
                copyOnWrite();
                ((LedBroadcastKeyword) this.instance).setStartIndex(value);
                return this;
            }

            private Builder() {
                super(LedBroadcastKeyword.DEFAULT_INSTANCE);
            }
        }

        public static Builder newBuilder(LedBroadcastKeyword prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static LedBroadcastKeyword parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LedBroadcastKeyword parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LedBroadcastKeyword parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LedBroadcastKeyword parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LedBroadcastKeyword parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LedBroadcastKeyword parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LedBroadcastKeyword parseFrom(InputStream input) throws IOException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LedBroadcastKeyword parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LedBroadcastKeyword parseFrom(CodedInputStream input) throws IOException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LedBroadcastKeyword parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LedBroadcastKeyword) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public static final class LedBroadcastMessage extends GeneratedMessageLite<LedBroadcastMessage, LedBroadcastMessage.Builder> implements LedBroadcastMessageOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 2;
        public static final LedBroadcastMessage DEFAULT_INSTANCE;
        public static final int HEADER_IMAGE_ROUTER_FIELD_NUMBER = 5;
        public static final int HEADER_IMAGE_URL_FIELD_NUMBER = 1;
        public static final int KEYWORD_LIST_FIELD_NUMBER = 3;
        public static final int LOCK_TIME_FIELD_NUMBER = 4;
        public static volatile Parser<LedBroadcastMessage> PARSER;
        public long lockTime_;
        public String headerImageUrl_ = "";
        public String content_ = "";
        public Internal.ProtobufList<LedBroadcastKeyword> keywordList_ = GeneratedMessageLite.emptyProtobufList();
        public String headerImageRouter_ = "";

        static {
            LedBroadcastMessage ledBroadcastMessage = new LedBroadcastMessage();
            DEFAULT_INSTANCE = ledBroadcastMessage;
            GeneratedMessageLite.registerDefaultInstance(LedBroadcastMessage.class, ledBroadcastMessage);
        }

        private void addAllKeywordList(Iterable<? extends LedBroadcastKeyword> values) {
            ensureKeywordListIsMutable();
            AbstractMessageLite.addAll((Iterable) values, (List) this.keywordList_);
        }

        private void addKeywordList(LedBroadcastKeyword value) {
            Objects.requireNonNull(value);
            ensureKeywordListIsMutable();
            this.keywordList_.add(value);
        }

        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void clearHeaderImageRouter() {
            this.headerImageRouter_ = getDefaultInstance().getHeaderImageRouter();
        }

        private void clearHeaderImageUrl() {
            this.headerImageUrl_ = getDefaultInstance().getHeaderImageUrl();
        }

        private void clearKeywordList() {
            this.keywordList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearLockTime() {
            this.lockTime_ = 0L;
        }

        private void ensureKeywordListIsMutable() {
            Internal.ProtobufList<LedBroadcastKeyword> tmp = this.keywordList_;
            if (!tmp.isModifiable()) {
                this.keywordList_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static LedBroadcastMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static LedBroadcastMessage parseDelimitedFrom(InputStream input) throws IOException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LedBroadcastMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<LedBroadcastMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeKeywordList(int index) {
            ensureKeywordListIsMutable();
            this.keywordList_.remove(index);
        }

        private void setContent(String value) {
            Objects.requireNonNull(value);
            this.content_ = value;
        }

        private void setContentBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.content_ = value.toStringUtf8();
        }

        private void setHeaderImageRouter(String value) {
            Objects.requireNonNull(value);
            this.headerImageRouter_ = value;
        }

        private void setHeaderImageRouterBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.headerImageRouter_ = value.toStringUtf8();
        }

        private void setHeaderImageUrl(String value) {
            Objects.requireNonNull(value);
            this.headerImageUrl_ = value;
        }

        private void setHeaderImageUrlBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.headerImageUrl_ = value.toStringUtf8();
        }

        private void setKeywordList(int index, LedBroadcastKeyword value) {
            Objects.requireNonNull(value);
            ensureKeywordListIsMutable();
            this.keywordList_.set(index, value);
        }

        private void setLockTime(long value) {
            this.lockTime_ = value;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            int i = method.ordinal();
            if (i == 3) {
                return new LedBroadcastMessage();
            }
            if (i == 4) {
                return new Builder();
            }
            if (i == 2) {
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0002\u0005\u0208", new Object[]{"headerImageUrl_", "content_", "keywordList_", LedBroadcastKeyword.class, "lockTime_", "headerImageRouter_"});
            } else if (i == 5) {
                return DEFAULT_INSTANCE;
            } else {
                if (i != 6) {
                    if (i == 0) {
                        return (byte) 1;
                    }
                    if (i == 1) {
                        return null;
                    }
                    throw new UnsupportedOperationException();
                }
                Parser<LedBroadcastMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (LedBroadcastMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public String getContent() {
            return this.content_;
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public String getHeaderImageRouter() {
            return this.headerImageRouter_;
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public ByteString getHeaderImageRouterBytes() {
            return ByteString.copyFromUtf8(this.headerImageRouter_);
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public String getHeaderImageUrl() {
            return this.headerImageUrl_;
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public ByteString getHeaderImageUrlBytes() {
            return ByteString.copyFromUtf8(this.headerImageUrl_);
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public LedBroadcastKeyword getKeywordList(int index) {
            return this.keywordList_.get(index);
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public int getKeywordListCount() {
            return this.keywordList_.size();
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public List<LedBroadcastKeyword> getKeywordListList() {
            return this.keywordList_;
        }

        public LedBroadcastKeywordOrBuilder getKeywordListOrBuilder(int index) {
            return this.keywordList_.get(index);
        }

        public List<? extends LedBroadcastKeywordOrBuilder> getKeywordListOrBuilderList() {
            return this.keywordList_;
        }

        @Override // pb.Default.LedBroadcastMessageOrBuilder
        public long getLockTime() {
            return this.lockTime_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LedBroadcastMessage, Builder> implements LedBroadcastMessageOrBuilder {
            public Builder addAllKeywordList(Iterable<? extends LedBroadcastKeyword> values) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).addAllKeywordList(values);
                return this;
            }

            public Builder addKeywordList(LedBroadcastKeyword value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).addKeywordList(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).clearContent();
                return this;
            }

            public Builder clearHeaderImageRouter() {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).clearHeaderImageRouter();
                return this;
            }

            public Builder clearHeaderImageUrl() {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).clearHeaderImageUrl();
                return this;
            }

            public Builder clearKeywordList() {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).clearKeywordList();
                return this;
            }

            public Builder clearLockTime() {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).clearLockTime();
                return this;
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public String getContent() {
                return ((LedBroadcastMessage) this.instance).getContent();
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public ByteString getContentBytes() {
                return ((LedBroadcastMessage) this.instance).getContentBytes();
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public String getHeaderImageRouter() {
                return ((LedBroadcastMessage) this.instance).getHeaderImageRouter();
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public ByteString getHeaderImageRouterBytes() {
                return ((LedBroadcastMessage) this.instance).getHeaderImageRouterBytes();
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public String getHeaderImageUrl() {
                return ((LedBroadcastMessage) this.instance).getHeaderImageUrl();
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public ByteString getHeaderImageUrlBytes() {
                return ((LedBroadcastMessage) this.instance).getHeaderImageUrlBytes();
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public LedBroadcastKeyword getKeywordList(int index) {
                return ((LedBroadcastMessage) this.instance).getKeywordList(index);
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public int getKeywordListCount() {
                return ((LedBroadcastMessage) this.instance).getKeywordListCount();
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public List<LedBroadcastKeyword> getKeywordListList() {
                return Collections.unmodifiableList(((LedBroadcastMessage) this.instance).getKeywordListList());
            }

            @Override // pb.Default.LedBroadcastMessageOrBuilder
            public long getLockTime() {
                return ((LedBroadcastMessage) this.instance).getLockTime();
            }

            public Builder removeKeywordList(int index) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).removeKeywordList(index);
                return this;
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setContent(value);
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setContentBytes(value);
                return this;
            }

            public Builder setHeaderImageRouter(String value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setHeaderImageRouter(value);
                return this;
            }

            public Builder setHeaderImageRouterBytes(ByteString value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setHeaderImageRouterBytes(value);
                return this;
            }

            public Builder setHeaderImageUrl(String value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setHeaderImageUrl(value);
                return this;
            }

            public Builder setHeaderImageUrlBytes(ByteString value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setHeaderImageUrlBytes(value);
                return this;
            }

            public Builder setKeywordList(int index, LedBroadcastKeyword value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setKeywordList(index, value);
                return this;
            }

            public Builder setLockTime(long value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setLockTime(value);
                return this;
            }

            private Builder() {
                super(LedBroadcastMessage.DEFAULT_INSTANCE);
            }

            public Builder addKeywordList(int index, LedBroadcastKeyword value) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).addKeywordList(index, value);
                return this;
            }

            public Builder setKeywordList(int index, LedBroadcastKeyword.Builder builderForValue) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).setKeywordList(index, builderForValue.build());
                return this;
            }

            public Builder addKeywordList(LedBroadcastKeyword.Builder builderForValue) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).addKeywordList(builderForValue.build());
                return this;
            }

            public Builder addKeywordList(int index, LedBroadcastKeyword.Builder builderForValue) {
                copyOnWrite();
                ((LedBroadcastMessage) this.instance).addKeywordList(index, builderForValue.build());
                return this;
            }
        }

        public static Builder newBuilder(LedBroadcastMessage prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static LedBroadcastMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LedBroadcastMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LedBroadcastMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LedBroadcastMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LedBroadcastMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LedBroadcastMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LedBroadcastMessage parseFrom(InputStream input) throws IOException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LedBroadcastMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LedBroadcastMessage parseFrom(CodedInputStream input) throws IOException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LedBroadcastMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (LedBroadcastMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void addKeywordList(int index, LedBroadcastKeyword value) {
            Objects.requireNonNull(value);
            ensureKeywordListIsMutable();
            this.keywordList_.add(index, value);
        }
    }

    public enum DeviceStatus implements Internal.EnumLite {
        DeviceStatus_Unknown(0),
        DeviceStatus_Frontend(1),
        DeviceStatus_Backend(2),
        DeviceStatus_Calling(3),
        UNRECOGNIZED(-1);

        public static final int DeviceStatus_Unknown_VALUE = 0;
        public static final int DeviceStatus_Frontend_VALUE = 1;
        public static final int DeviceStatus_Backend_VALUE = 2;
        public static final int DeviceStatus_Calling_VALUE = 3;
        public static final Internal.EnumLiteMap<DeviceStatus> internalValueMap = new Internal.EnumLiteMap<DeviceStatus>() {
            @Override
            public DeviceStatus findValueByNumber(int number) {
                return DeviceStatus.forNumber(number);
            }
        };
        public final int value;

        DeviceStatus(int value) {
            this.value = value;
        }

        public static DeviceStatus forNumber(int number) {
            switch (number) {
                case 0:
                    return DeviceStatus_Unknown;
                case 1:
                    return DeviceStatus_Frontend;
                case 2:
                    return DeviceStatus_Backend;
                case 3:
                    return DeviceStatus_Calling;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DeviceStatus> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return DeviceStatusVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static DeviceStatus valueOf(int number) {
            return forNumber(number);
        }

        public static final class DeviceStatusVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new DeviceStatusVerifier();

            @Override
            public boolean isInRange(int number) {
                return DeviceStatus.forNumber(number) != null;
            }
        }
    }

    public enum PackageType implements Internal.EnumLite {
        PT_Unknown(0),
        PT_Auth(1),
        PT_ChatMessageSend(2),
        PT_ChatList(3),
        PT_ChatMessageList(4),
        PT_ChatPushNewMessage(5),
        PT_ChatTyping(6),
        PT_ChatPushTyping(7),
        PT_UserIsOnline(8),
        PT_HeartBeat(9),
        PT_NoticePush(10),
        PT_ChatDetail(11),
        PT_InternalNotice(12),
        PT_ChatPushNewSession(13),
        PT_ChatEnter(14),
        PT_ChatPushEnter(15),
        PT_ChatRemove(16),
        PT_DeviceStatus(17),
        PT_UserInfo(18),
        PT_AdvertisingNotice(30),
        PT_IndexLedBroadcast(31),
        PT_PopWindowPushMessage(32),
        PT_ForceToastWindowPushMessage(33),
        PT_HamletChatMessageSend(50),
        PT_HamletChatList(51),
        PT_HamletChatMessageList(52),
        PT_HamletChatPushNewMessge(53),
        PT_HamletChatTyping(54),
        PT_HamletChatDetail(55),
        PT_HamletHeartBeat(60),
        PT_PartyMessageSend(71),
        PT_PartyMessageList(73),
        PT_PartyEnter(74),
        PT_PartyLeave(75),
        PT_PartyDetail(76),
        PT_PartyPushNotice(77),
        PT_PartyPushNewMessage(78),
        PT_PartyBroadcast(79),
        PT_Test(100),
        PT_Chat2_MessageSend(201),
        PT_Chat2_MessageList(202),
        PT_Chat2_MessagePush(203),
        PT_Chat2_MessageAck(204),
        PT_Chat2_List(205),
        PT_Chat2_Typing(206),
        PT_Chat2_TypingPush(207),
        PT_Chat2_Enter(208),
        PT_Chat2_EnterPush(209),
        PT_Chat2_Start(210),
        PT_Chat2_ColdStart(211),
        PT_Chat2_PacketList(212),
        PT_Chat2_PacketAck(213),
        PT_Chat2_IsRead(214),
        UNRECOGNIZED(-1);

        public static final int PT_Unknown_VALUE = 0;
        public static final int PT_Auth_VALUE = 1;
        public static final int PT_ChatMessageSend_VALUE = 2;
        public static final int PT_ChatList_VALUE = 3;
        public static final int PT_ChatMessageList_VALUE = 4;
        public static final int PT_ChatPushNewMessage_VALUE = 5;
        public static final int PT_ChatTyping_VALUE = 6;
        public static final int PT_ChatPushTyping_VALUE = 7;
        public static final int PT_UserIsOnline_VALUE = 8;
        public static final int PT_HeartBeat_VALUE = 9;
        public static final int PT_NoticePush_VALUE = 10;
        public static final int PT_ChatDetail_VALUE = 11;
        public static final int PT_InternalNotice_VALUE = 12;
        public static final int PT_ChatPushNewSession_VALUE = 13;
        public static final int PT_ChatEnter_VALUE = 14;
        public static final int PT_ChatPushEnter_VALUE = 15;
        public static final int PT_ChatRemove_VALUE = 16;
        public static final int PT_DeviceStatus_VALUE = 17;
        public static final int PT_UserInfo_VALUE = 18;
        public static final int PT_AdvertisingNotice_VALUE = 30;
        public static final int PT_IndexLedBroadcast_VALUE = 31;
        public static final int PT_PopWindowPushMessage_VALUE = 32;
        public static final int PT_ForceToastWindowPushMessage_VALUE = 33;
        public static final int PT_HamletChatMessageSend_VALUE = 50;
        public static final int PT_HamletChatList_VALUE = 51;
        public static final int PT_HamletChatMessageList_VALUE = 52;
        public static final int PT_HamletChatPushNewMessge_VALUE = 53;
        public static final int PT_HamletChatTyping_VALUE = 54;
        public static final int PT_HamletChatDetail_VALUE = 55;
        public static final int PT_HamletHeartBeat_VALUE = 60;
        public static final int PT_PartyMessageSend_VALUE = 71;
        public static final int PT_PartyMessageList_VALUE = 73;
        public static final int PT_PartyEnter_VALUE = 74;
        public static final int PT_PartyLeave_VALUE = 75;
        public static final int PT_PartyDetail_VALUE = 76;
        public static final int PT_PartyPushNotice_VALUE = 77;
        public static final int PT_PartyPushNewMessage_VALUE = 78;
        public static final int PT_PartyBroadcast_VALUE = 79;
        public static final int PT_Test_VALUE = 100;
        public static final int PT_Chat2_MessageSend_VALUE = 201;
        public static final int PT_Chat2_MessageList_VALUE = 202;
        public static final int PT_Chat2_MessagePush_VALUE = 203;
        public static final int PT_Chat2_MessageAck_VALUE = 204;
        public static final int PT_Chat2_List_VALUE = 205;
        public static final int PT_Chat2_Typing_VALUE = 206;
        public static final int PT_Chat2_TypingPush_VALUE = 207;
        public static final int PT_Chat2_Enter_VALUE = 208;
        public static final int PT_Chat2_EnterPush_VALUE = 209;
        public static final int PT_Chat2_Start_VALUE = 210;
        public static final int PT_Chat2_ColdStart_VALUE = 211;
        public static final int PT_Chat2_PacketList_VALUE = 212;
        public static final int PT_Chat2_PacketAck_VALUE = 213;
        public static final int PT_Chat2_IsRead_VALUE = 214;
        public static final Internal.EnumLiteMap<PackageType> internalValueMap = new Internal.EnumLiteMap<PackageType>() {
            @Override
            public PackageType findValueByNumber(int number) {
                return PackageType.forNumber(number);
            }
        };
        public final int value;

        PackageType(int value) {
            this.value = value;
        }

        public static PackageType forNumber(int number) {
            switch (number) {
                case 0:
                    return PT_Unknown;
                case 1:
                    return PT_Auth;
                case 2:
                    return PT_ChatMessageSend;
                case 3:
                    return PT_ChatList;
                case 4:
                    return PT_ChatMessageList;
                case 5:
                    return PT_ChatPushNewMessage;
                case 6:
                    return PT_ChatTyping;
                case 7:
                    return PT_ChatPushTyping;
                case 8:
                    return PT_UserIsOnline;
                case 9:
                    return PT_HeartBeat;
                case 10:
                    return PT_NoticePush;
                case 11:
                    return PT_ChatDetail;
                case 12:
                    return PT_InternalNotice;
                case 13:
                    return PT_ChatPushNewSession;
                case 14:
                    return PT_ChatEnter;
                case 15:
                    return PT_ChatPushEnter;
                case 16:
                    return PT_ChatRemove;
                case 17:
                    return PT_DeviceStatus;
                case 18:
                    return PT_UserInfo;
                case 30:
                    return PT_AdvertisingNotice;
                case 31:
                    return PT_IndexLedBroadcast;
                case 32:
                    return PT_PopWindowPushMessage;
                case 33:
                    return PT_ForceToastWindowPushMessage;
                case 50:
                    return PT_HamletChatMessageSend;
                case 51:
                    return PT_HamletChatList;
                case 52:
                    return PT_HamletChatMessageList;
                case 53:
                    return PT_HamletChatPushNewMessge;
                case 54:
                    return PT_HamletChatTyping;
                case 55:
                    return PT_HamletChatDetail;
                case 60:
                    return PT_HamletHeartBeat;
                case 71:
                    return PT_PartyMessageSend;
                case 73:
                    return PT_PartyMessageList;
                case 74:
                    return PT_PartyEnter;
                case 75:
                    return PT_PartyLeave;
                case 76:
                    return PT_PartyDetail;
                case 77:
                    return PT_PartyPushNotice;
                case 78:
                    return PT_PartyPushNewMessage;
                case 79:
                    return PT_PartyBroadcast;
                case 100:
                    return PT_Test;
                case 201:
                    return PT_Chat2_MessageSend;
                case 202:
                    return PT_Chat2_MessageList;
                case 203:
                    return PT_Chat2_MessagePush;
                case 204:
                    return PT_Chat2_MessageAck;
                case 205:
                    return PT_Chat2_List;
                case 206:
                    return PT_Chat2_Typing;
                case 207:
                    return PT_Chat2_TypingPush;
                case 208:
                    return PT_Chat2_Enter;
                case 209:
                    return PT_Chat2_EnterPush;
                case 210:
                    return PT_Chat2_Start;
                case 211:
                    return PT_Chat2_ColdStart;
                case 212:
                    return PT_Chat2_PacketList;
                case 213:
                    return PT_Chat2_PacketAck;
                case 214:
                    return PT_Chat2_IsRead;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PackageType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PackageTypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static PackageType valueOf(int number) {
            return forNumber(number);
        }

        public static final class PackageTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new PackageTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return PackageType.forNumber(number) != null;
            }
        }
    }
}
