package app;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README "Start"): runs the program in its host, Robolectric, through StartRun.
 * Routes to open after the launch flow settles ("home@me", "user", ...): the arguments, or the property start.routes
 * (space-separated; Maven's exec.args would also reach the build's own exec steps); "--login" or -Dstart.login=true
 * first logs in a user of the stand-in servers (else the launch is a new user's).
 */
public final class Start {
    public static void main(String[] args) {
        StringBuilder routes = new StringBuilder(System.getProperty("start.routes", ""));
        for (String a : args) {
            if (a.equals("--login")) System.setProperty("start.login", "true");
            else routes.append(routes.length() == 0 ? "" : " ").append(a);
        }
        System.setProperty("start.routes", routes.toString());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        String arch = System.getProperty("os.arch"), os = System.getProperty("os.name").toLowerCase();
        // Robolectric's native graphics (real pixels in the pictures) ship for x86-64 Linux and for macOS.
        if (os.contains("mac") || arch.equals("amd64") || arch.equals("x86_64")) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
