package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

/**
 * The user or the caller cancelled the action.
 */
public final class CancelFailure extends Failure {

    public CancelFailure() {
        super("cancelled");
    }
}
