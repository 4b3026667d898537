package stubs.server;

import java.io.IOException;

/**
 * Starts the stand-in servers on 127.0.0.1 and free ports: the HTTP API stand-in (ApiServer) and, once it exists,
 * the IM stand-in, sharing one account registry; then points the app at them through the setting the app reads
 * (system properties, see /work/notes/stubs.md and the README). Tests call {@link #start()}; by hand:
 * {@code mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.StubServers}.
 */
public final class StubServers {
    /** System property the app reads for its API base URL (and web and upload hosts). */
    public static final String API_URL = "garrerix.api.url";
    public static final String IM_HOST = "garrerix.im.host";
    public static final String IM_PORT = "garrerix.im.port";

    public final Accounts accounts = new Accounts();
    public final ApiServer api = new ApiServer(accounts);
    private static StubServers running;

    private StubServers() {
    }

    /** Starts both servers once per JVM (later calls return the running ones) and sets the app's setting. */
    public static synchronized StubServers start() {
        if (running != null) return running;
        StubServers s = new StubServers();
        try {
            s.api.start(0);
        } catch (IOException e) {
            throw new IllegalStateException("stub API server did not start", e);
        }
        System.setProperty(API_URL, s.api.url());
        running = s;
        return s;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.api.stop();
            running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServers s = start();
        // The SMS a real server would send goes to the console.
        s.accounts.listeners.add((event, f) -> {
            if (event.equals("sms")) System.out.println("SMS to " + f.get("phone") + ": " + f.get("code"));
        });
        System.out.println("API stand-in: " + s.api.url());
        System.out.println(API_URL + "=" + s.api.url());
        Thread.currentThread().join();
    }
}
