/*
 * Builds a data request from a payload and a type. It stamps the request with a process-wide
 * sequence number, the client's version, id and channel from ClientInfoHolder, and a fresh nonce.
 * The payload must be set before build, which fails without it.
 */
package app.im.client;

import app.message.util.ChatUtilsKt;
import app.client.ClientInfo;
import app.client.ClientInfoHolder;
import app.im.request.DataRequest;
import com.google.protobuf.MessageLite;

import java.util.concurrent.atomic.AtomicLong;

public final class MessageBuilder<T extends MessageLite> {
    /**
     * Shared by all builders, so each build in the process gets a distinct, increasing number
     * starting from 1.
     */
    public static final AtomicLong sequence = new AtomicLong(0L);
    public T data;
    public int messageType;

    public final MessageBuilder<T> setData(T t) {
        this.data = t;
        return this;
    }

    /** setData and messageType under the names the first chat's senders use. */
    public final MessageBuilder<T> setPayload(T t) { return setData(t); }
    public final MessageBuilder<T> setBody(T t) { return setData(t); }
    public final int getPackageType() { return messageType; }
    public final void setPackageType(int type) { messageType = type; }

    public final MessageBuilder<T> setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }

    public final DataRequest<T> build() {
        // The counter advances before the payload check, so a build that throws for missing data
        // still uses up a number. For example, if the third build has no data, the next successful
        // build gets 4.
        long s = sequence.incrementAndGet();
        T msg = this.data;
        if (msg != null) {
            int type = this.messageType;
            ClientInfo vi = ClientInfoHolder.info;
            String version = vi != null ? vi.getVersion() : null;
            // Missing client info or missing fields become empty strings, so the request never
            // carries null for version, user id or app id.
            if (version == null) {
                version = "";
            }

            String userId = (vi != null ? vi.getId() : null);
            if (userId == null) {
                userId = "";
            }

            String appId = vi != null ? vi.getChannel() : null;

            if (appId == null) {
                appId = "";
            }

            // Derived from System.nanoTime alone, turned into a hex digest by md5Hex.
            String nonce = ChatUtilsKt.md5Hex(String.valueOf(System.nanoTime()));
            return new DataRequest<>(s, msg, type, version, userId, appId, nonce, null, 128);
        }
        throw new IllegalStateException("data");
    }
}
