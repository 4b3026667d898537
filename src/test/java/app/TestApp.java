package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

import app.common.LoginStorage;
import app.navigation.Route;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * How a test runs the app: the stand-in servers, a user logged in through them, MainActivity launched as the OS
 * launches it, a route opened and its page found. Tests run in Robolectric (@RunWith(RobolectricTestRunner.class)).
 */
public final class TestApp {
    private TestApp() {
    }

    /** The stand-in servers (started once per JVM; the app's host setting points at them). */
    public static StubServers servers() {
        return StubServers.start();
    }

    /** A registered user of the stand-in, logged in: its session is stored where the app's login keeps it. */
    public static User loggedInUser() {
        StubServers s = servers();
        User u;
        String sid;
        synchronized (s.accounts) {
            u = s.accounts.create();
            u.phone = "138" + String.format("%08d", u.id);
            u.sex = 1;
            u.nickname = "用户" + u.id;
            u.age = 25;
            u.registered = true;
            sid = s.accounts.login(u);
        }
        LoginStorage.getStore().putString("sid", sid);
        LoginStorage.getStore().putLong("uid", u.id);
        LoginStorage.getStore().putLong("last_login_time", System.currentTimeMillis());
        LoginStorage.getStore().putBoolean("privacy_show", true);
        return u;
    }

    /** Starts the servers and launches MainActivity (created, started, resumed, shown). */
    public static MainActivity launch() {
        servers();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Opens [path] (a route of the table, "a/b", "/a", "host@tab") and returns the page on top. */
    public static Fragment open(MainActivity activity, String path) {
        activity.getNavigationHost().navigate(path, null, null, null);
        idle();
        return activity.getNavigationHost().getCurrent();
    }

    /** Runs the main thread (and waits for the servers' answers) until the top route is [path]; returns its page. */
    public static Fragment waitFor(MainActivity activity, String path, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            Route<?> top = activity.getNavigationHost().getCurrentRoute();
            if (top != null && top.getPath().equals(path)) return activity.getNavigationHost().getCurrent();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("route " + path + " not reached; on top: " + (top == null ? null : top.getPath()));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
