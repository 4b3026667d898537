/*
 * Holds an outgoing packet: a protobuf payload plus the client version, id, product and uuid
 * strings, and a request type. The public constructor takes a Kotlin-style defaults bit mask that
 * can override the request type. The request id and type code are kept by Packet.
 */
package app.im.request;

import com.google.protobuf.MessageLite;

import org.jetbrains.annotations.NotNull;

public final class DataRequest<T extends MessageLite> extends Packet {

	public final T data;
	public final String clientVersion;
	public final String clientId;
	public final String clientProduct;
	public final String uuid;
	public RequestType reqType;

	private DataRequest(long requestId, T data, int typeCode,
	            @NotNull String clientVersion,
	            @NotNull String clientId,
	            @NotNull String clientProduct,
	            @NotNull String uuid,
	            @NotNull RequestType reqType) {
		super(requestId, typeCode);
		this.data = data;
		this.clientVersion = clientVersion;
		this.clientId = clientId;
		this.clientProduct = clientProduct;
		this.uuid = uuid;
		this.reqType = reqType;
	}

	public DataRequest(long requestId, T data, int typeCode,
	            String clientVersion,
	            String clientId,
	            String clientProduct,
	            String uuid,
	            RequestType reqType,
	            int defaults) {
		// Bit 0x80 of defaults forces the type to RequestType.Request and ignores the passed
		// reqType. For example, defaults 0x80 with Flow still gives Request, while defaults 0
		// keeps Flow.
		this(requestId, data, typeCode, clientVersion, clientId, clientProduct, uuid,
				(defaults & 0x80) != 0 ? RequestType.Request : reqType
		);
	}

	/**
	 * reqType is the only mutable field, so the type can still change after construction.
	 */
	public final void setReqType(@NotNull RequestType reqType) {
		this.reqType = reqType;
	}

	@Override
	public String toString() {
		// reqType is left out of this text.
		return "Request(requestId=" + requestId + ", data=" + data + ", type=" + typeCode + ", clientVersion='" + clientVersion + "', clientId='" + clientId + "', uuid='" + uuid + "', product='" + this.clientProduct + "')";
	}
}
