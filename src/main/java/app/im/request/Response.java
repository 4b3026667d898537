/*
 * Decodes server responses. readResponse reads a varint length prefix, then exactly that many
 * bytes, and parses them as a Default.Response envelope. The private parseResponse passes the
 * envelope's data bytes through u.dd. It then picks the concrete body message class from the
 * package type and wraps code, message, request id, body and type number in a Response. A zero or
 * negative length, an empty frame or a socket read timeout yields null. Other IOExceptions,
 * including protobuf parse failures, reach the caller.
 */
package app.im.request;

import android.util.Log;

import app.debug.DebugFlags;

import com.blankj.utilcode.util.Utils;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import h.a.r.d.e.n.u;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.Conversation;
import pb.Default;
import pb.Group;
import pb.Notice;
import pb.Other;
import pb.Session;
import pb.User;

public final class Response<T extends MessageLite> extends Packet {
	public final long code;
	@NotNull
	public final String message;
	@Nullable
	public final T data;

	public Response(long code, @NotNull String message, long requestId, T data, int typeCode) {
		super(requestId, typeCode);

		this.code = code;
		this.message = message;
		this.data = data;
	}

	public final boolean isFailure() {
		return !isSuccess();
	}

	/**
	 * Only code 1 counts as success; every other value, including 0, is a failure.
	 */
	public final boolean isSuccess() {
		return code == 1L;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Response(code=");
		sb.append(code).append(", message='").append(message).append("', requestId=");
		sb.append(requestId).append(", type=").append(typeCode).append(", data=");
		sb.append(data).append(')');
		return sb.toString();
	}

	// ===========================
	//        Static Utils
	// ===========================

	@NotNull
	public static Response<MessageLite> parseResponse(@NotNull byte[] rawBytes) throws IOException {
		// The envelope is parsed first; the body is parsed later from the envelope's data field.
		Default.Response rawResponse = Default.Response.parseFrom(rawBytes);
		return parseResponse(rawResponse);
	}

	@Nullable
	public static Response<MessageLite> readResponse(CodedInputStream codedInputStream) throws IOException {
		try {
			// The varint is the byte length of the frame that follows.
			int packetSize = codedInputStream.readRawVarint32();
			// A large varint read into an int can come out negative, so any non-positive size ends
			// the read with null.
			if (packetSize <= 0) {
				return null;
			}

			// If the stream ends before packetSize bytes arrive, the protobuf reader throws an
			// IOException, which propagates.
			byte[] bytes = codedInputStream.readRawBytes(packetSize);
			if (bytes == null || bytes.length == 0) {
				return null;
			}

			Response<MessageLite> response = parseResponse(bytes);
			// Logging uses getType, which resolves the type enum at this point.
			if (DebugFlags.packetLogEnabled) {
				Log.v("OKIM/TCP", "pkg " + response.getType().name() + " received. requestId: " + response.requestId);
			}
			return response;
		} catch (SocketTimeoutException timeout) {
			if (DebugFlags.packetLogEnabled) {
				Log.v("OKIM/TCP", "socket read timeout");
			}
			// A read timeout gives null just like an empty frame, so callers can't tell the two
			// apart by the return value.
			return null;
		}
	}

	@NotNull
	private static Response<MessageLite> parseResponse(@NotNull Default.Response rawResponse) throws IOException {
		ByteString originData = rawResponse.getData();
		// The bytes returned by u.dd, not the raw data field, are what the body is parsed from.
		byte[] dataBytes = u.dd(Utils.getApp(), originData.toByteArray());

		Default.PackageType pbType = rawResponse.getType();
		// The stored type is the proto number, while the switch below uses the enum ordinal; the
		// two need not match.
		int type = pbType.getNumber();
		String message = rawResponse.getMsg();
		long code = rawResponse.getCode();
		long requestId = rawResponse.getRequestId();

		ByteString rawData = ByteString.copyFrom(dataBytes);

		// Adding or reordering PackageType constants shifts ordinals, so every case label here has
		// to be checked after such a change.
		MessageLite body;
		// case labels are PackageType ordinals
		switch (pbType.ordinal()) {
			case 1:
				body = User.UserAuthResponse.parseFrom(rawData);
				break;
			case 2:
				body = Conversation.ChatMessageSendResponse.parseFrom(rawData);
				break;
			case 3:
				body = Conversation.ChatListResponse.parseFrom(rawData);
				break;
			case 4:
				body = Conversation.ChatMessageListResponse.parseFrom(rawData);
				break;
			case 5:
				body = Conversation.ChatPushNewMessageResponse.parseFrom(rawData);
				break;
			case 6:
				body = Conversation.ChatTypingResponse.parseFrom(rawData);
				break;
			case 7:
				body = Conversation.ChatPushTypingResponse.parseFrom(rawData);
				break;
			case 9:
				body = Default.HeartBeatResponse.parseFrom(rawData);
				break;
			case 10:
				body = Notice.NoticePushResponse.parseFrom(rawData);
				break;
			case 11:
				body = Conversation.ChatDetailResponse.parseFrom(rawData);
				break;
			case 13:
				body = Conversation.ChatPushNewSessionResponse.parseFrom(rawData);
				break;
			case 14:
				body = Conversation.ChatEnterResponse.parseFrom(rawData);
				break;
			case 16:
				body = Conversation.ChatRemoveResponse.parseFrom(rawData);
				break;
			case 17:
				body = Default.DeviceStatusResponse.parseFrom(rawData);
				break;
			case 18:
				body = User.UserInfoResponse.parseFrom(rawData);
				break;
			case 19:
				body = Other.AdvertisingNoticeResponse.parseFrom(rawData);
				break;
			case 20:
				body = Default.LedBroadcastMessage.parseFrom(rawData);
				break;
			// Ordinals 21 and 22 both carry a PopWindowPushResponse body.
			case 21:
			case 22:
				body = Default.PopWindowPushResponse.parseFrom(rawData);
				break;
			case 30:
				body = Group.PartyMessageSendResponse.parseFrom(rawData);
				break;
			case 31:
				body = Group.PartyMessageListResponse.parseFrom(rawData);
				break;
			case 32:
				body = Group.PartyEnterResponse.parseFrom(rawData);
				break;
			case 33:
				body = Group.PartyLeaveResponse.parseFrom(rawData);
				break;
			case 34:
				body = Group.PartyDetailResponse.parseFrom(rawData);
				break;
			case 35:
				body = Group.PartyPushNoticeResponse.parseFrom(rawData);
				break;
			case 36:
				body = Group.PartyPushNewMessageResponse.parseFrom(rawData);
				break;
			case 37:
				body = Group.PartyBroadcast.parseFrom(rawData);
				break;
			case 38:
				body = Default.TestResponse.parseFrom(rawData);
				break;
			case 39:
				body = Session.Chat2MessageSendResponse.parseFrom(rawData);
				break;
			case 40:
				body = Session.Chat2MessageListResponse.parseFrom(rawData);
				break;
			case 41:
				body = Session.Chat2MessagePush.parseFrom(rawData);
				break;
			case 42:
				body = Session.Chat2MessageAckResponse.parseFrom(rawData);
				break;
			case 43:
				body = Session.Chat2ListResponse.parseFrom(rawData);
				break;
			case 44:
				body = Session.Chat2TypingResponse.parseFrom(rawData);
				break;
			case 45:
				body = Session.Chat2PushTypingResponse.parseFrom(rawData);
				break;
			case 46:
				body = Session.Chat2EnterResponse.parseFrom(rawData);
				break;
			case 48:
				body = Session.Chat2StartResponse.parseFrom(rawData);
				break;
			case 49:
				body = Session.Chat2ColdStartResponse.parseFrom(rawData);
				break;
			case 50:
				body = Session.Chat2_PacketListResponse.parseFrom(rawData);
				break;
			case 51:
				body = Session.Chat2_PacketAckResponse.parseFrom(rawData);
				break;
			case 52:
				body = Session.Chat2_IsReadResponse.parseFrom(rawData);
				break;
			// Ordinals with no case, such as 8, 12, 15, 23 to 29 and 47, give a null body but
			// still a full Response with code, message and id.
			default:
				body = null;
		}

		return new Response<>(code, message, requestId, body, type);
	}
}
