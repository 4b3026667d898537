package pub.fury.im.common.error;

import pub.fury.lib.meta.Failure;

/**
 * An IM request the server answered with a failure code ([code]; [bizCode] the code of the business rule,
 * e.g. 60102 chat no longer valid, 60302 muted, 60303 sending too fast), for the request [requestId].
 */
public class TcpReqFailure extends Failure {
    public final long code;
    public final long requestId;
    public final long bizCode;

    /** The server's error code under the name the party room reads. */
    public long getErrorCode() {
        return code;
    }

    public TcpReqFailure(String message, long code, long requestId, long bizCode) {
        super(message);
        this.code = code;
        this.requestId = requestId;
        this.bizCode = bizCode;
    }
}
