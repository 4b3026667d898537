package app.client;

/** The client identity in use, set at start (TitanApp). */
public final class ClientInfoHolder {
    public static ClientInfo info;

    private ClientInfoHolder() {
    }
}
