package app.chat.session;

public final class SessionHolder {

    public static final SessionHolder INSTANCE = new SessionHolder();

    /**
     * Nothing here assigns it, so it stays null until set and must be checked before use.
     */
    public static ChatSessionActions api;

    /** The same actions under the name the call code reads them by (MainActivity sets both). */
    public static ChatSessionActions dependency;
}
