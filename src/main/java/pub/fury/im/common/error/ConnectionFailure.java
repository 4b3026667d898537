package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

/**
 * The server could not be reached.
 */
public final class ConnectionFailure extends Failure {

    public ConnectionFailure() {
        super("connection failed");
    }
}
