package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

/**
 * No answer came within the given time (milliseconds).
 */
public final class TimeoutFailure extends Failure {

    public final long timeout;

    public TimeoutFailure(long timeout) {
        super("timeout after " + timeout + "ms");
        this.timeout = timeout;
    }
}
