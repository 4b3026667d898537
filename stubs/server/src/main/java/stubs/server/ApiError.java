package stubs.server;

/**
 * Part of the stand-in API server (see ApiServer): a refused request, answered as {"code":code,"msg":message}.
 */
public final class ApiError extends RuntimeException {
    public final int code;
    public final int http;

    public ApiError(int code, String message) {
        this(code, message, 200);
    }

    public ApiError(int code, String message, int http) {
        super(message);
        this.code = code;
        this.http = http;
    }

    /** Codes the app's code tests for. */
    public static final int SESSION_INVALID = 401;
    public static final int BAD_PARAM = 400;
    public static final int NOT_FOUND = 404;
    public static final int SMS_CODE_WRONG = 60014;
    public static final int PHONE_BOUND = 60017;
    public static final int COINS_NOT_ENOUGH = 60041;
    public static final int SCORE_NOT_ENOUGH = 60042;
    public static final int BLOCKED = 60106;
    public static final int REFUSED = 60107;

    static ApiError bad(String message) {
        return new ApiError(BAD_PARAM, message);
    }
}
