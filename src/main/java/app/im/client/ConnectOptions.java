/*
 * Immutable value holding the connect timeout, request timeout and heartbeat interval. A bit mask
 * chooses which of them take their defaults, and equality compares all three fields.
 */
package app.im.client;

public final class ConnectOptions {
    public final int connectTimeout;
    public final long heartbeatInterval;
    public final long requestTimeout;

    /** Each bit set in {@code defaultMask} replaces the matching argument with its default. */
    public ConnectOptions(int connectTimeout, long requestTimeout, long heartbeatInterval, int defaultMask) {
        this.connectTimeout = (defaultMask & 1) != 0 ? 15000 : connectTimeout;
        this.requestTimeout = (defaultMask & 2) != 0 ? 15000L : requestTimeout;
        this.heartbeatInterval = (defaultMask & 4) != 0 ? 60000L : heartbeatInterval;
    }

    public ConnectOptions() {
        // Mask 7 sets all three bits, so the zero arguments are ignored and the result is 15000,
        // 15000 and 60000.
        this(0, 0L, 0L, 7);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ConnectOptions) {
                ConnectOptions other = (ConnectOptions) o;
                if (connectTimeout == other.connectTimeout && requestTimeout == other.requestTimeout
                        && heartbeatInterval == other.heartbeatInterval) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields that equals compares, so equal options hash alike.
        return (connectTimeout * 31 + Long.hashCode(requestTimeout)) * 31 + Long.hashCode(heartbeatInterval);
    }

    @Override
    public String toString() {
        return "IMConnectOptions(connectTimeout=" + connectTimeout + ", requestTimeout=" + requestTimeout
                + ", heartbeatInterval=" + heartbeatInterval + ")";
    }
}
