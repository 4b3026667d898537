package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

/**
 * A business failure answered by the HTTP API: the reply's code (not 0) and its message.
 */
public final class ApiFailure extends Failure {

    public final int code;

    public ApiFailure(int code, String message) {
        super(message);
        this.code = code;
    }
}
