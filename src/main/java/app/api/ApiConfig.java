package app.api;

public final class ApiConfig {
    /**
     * One host. Final fixes the array reference, not its elements.
     * The one host setting of the app: the base URL of the API server (ending in "/"), read from the system property
     * "garrerix.api.url" (tests and the start command point it at the stand-in server on 127.0.0.1); the boot hosts,
     * the web pages' host and the upload host all derive from it. A test may also assign HOSTS[0] before the API starts.
     */
    public final static String[] HOSTS = new String[]{System.getProperty("garrerix.api.url", "http://127.0.0.1:8080/")};
}
