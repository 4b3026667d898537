package stubs.server;

import java.io.IOException;

/**
 * Starts the stand-in servers on 127.0.0.1 and free ports: the HTTP API stand-in (ApiServer) and the IM stand-in
 * (ImServer, when the build has it), sharing one account registry; then points the app at them through its one host
 * setting, the system property "garrerix.api.url" (app.api.ApiConfig); the IM address reaches the app in the
 * config/global answer ("connection_info"). Tests call {@link #start()}; by hand:
 * {@code mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.StubServers}.
 */
public final class StubServers {
    /** System property the app reads for its API base URL (and web and upload hosts). */
    public static final String API_URL = "garrerix.api.url";

    public final Accounts accounts = new Accounts();
    public final ApiServer api = new ApiServer(accounts);
    /** The IM stand-in (stubs.server.ImServer, helper core-im's), when the build has it; else null. */
    public Object im;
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
        s.startIm();
        running = s;
        return s;
    }

    /** Starts the IM stand-in on a free port, found by name so that this launcher builds with or without it. */
    private void startIm() {
        Class<?> type;
        try {
            type = Class.forName("stubs.server.ImServer");
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            im = type.getConstructor(Accounts.class).newInstance(accounts);
            type.getField("party").set(im, api.party);
            int port = (Integer) type.getMethod("start", int.class).invoke(im, 0);
            api.imPort = port;
            api.im = im;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stub IM server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (running != null) {
            if (running.im != null) {
                try {
                    running.im.getClass().getMethod("stop").invoke(running.im);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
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
        if (s.im != null) System.out.println("IM stand-in: 127.0.0.1:" + s.api.imPort);
        Thread.currentThread().join();
    }
}
