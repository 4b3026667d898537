/*
 * Failure that holds a numeric code next to its message, both set at construction.
 */
package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

public final class ServerFailure extends Failure {

    public final int code;

    public ServerFailure(int code, String message) {
        super(message);
        this.code = code;
    }
}
