package app.api;

public final class ApiConfig {
    /**
     * One host. Final fixes the array reference, not its elements.
     */
    public final static String[] HOSTS = new String[]{"api.host.example"};
}
