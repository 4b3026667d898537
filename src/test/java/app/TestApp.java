package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;

import app.party.model.ClientHost;

import app.api.ApiConfig;
import app.common.LoginStorage;
import app.im.AppContainer;
import app.im.client.IMManager;
import app.im.client.ServiceManager;
import app.im.client2.ApiClientImpl;
import app.session.chat.ChatStorage;
import app.login.LoginManager;
import app.navigation.Route;
import com.garrerix.android.features.alert.helper.RealTimePopUpController;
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
        StubServers s = StubServers.start();
        // The app's hosts were read when it started (before the servers): point them at the servers.
        ApiConfig.HOSTS[0] = s.api.url();
        return s;
    }

    /** A registered user of the stand-in, logged in (its session stored where the app's login keeps it), today's home pop-ups behind it. */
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
            // Today's home pop-ups are behind the account: checked in, newbie gift taken.
            u.checkIns.add(java.time.LocalDate.now());
            u.newbieGiftFetched = true;
        }
        LoginStorage.getStore().putString("sid", sid);
        LoginStorage.getStore().putLong("uid", u.id);
        LoginStorage.getStore().putLong("last_login_time", System.currentTimeMillis());
        LoginStorage.getStore().putBoolean("privacy_show", true);
        // ... and behind the device: the teenager-mode reminder and today's location prompt were shown.
        LoginStorage.getStore().putBoolean("teenager_mode_known", true);
        ChatStorage.prefsFor(u.id).putLong("location_alert_show_time", System.currentTimeMillis());
        return u;
    }

    /**
     * Starts the servers and launches MainActivity as the OS launches it, on a device where the privacy terms were
     * accepted and the permissions the app asks for at start granted; runs the launch flow (splash, start tasks,
     * config, login) until it ends: on "home" for a logged-in user (loggedInUser()), else on "register".
     */
    public static MainActivity launch() {
        preparedDevice();
        MainActivity activity = launchAsInstalled();
        String end = LoginStorage.getStore().getString("sid", null) != null ? "home" : "register";
        settle(activity, end, 20_000);
        return activity;
    }

    /** A device where the privacy terms were accepted and the permissions the app asks for at start granted. */
    public static void preparedDevice() {
        LoginStorage.getStore().putBoolean("privacy_show", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ClientHost.requiredPermissions.toArray(new String[0]));
    }

    /** Runs the main thread for [ms] of the app's clock. */
    public static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** No user logged in on this device (the session the login keeps is gone). */
    public static void loggedOut() {
        LoginStorage.getStore().removeValueForKey("sid");
        LoginManager.setSessionId(null);
    }

    /** Starts the servers and launches MainActivity (created, started, resumed, shown) with the device as it is. */
    public static MainActivity launchAsInstalled() {
        servers();
        // A new process: no IM service binding, data layer or IM login, no pop-up of a previous run queued or on screen, and
        // no LED broadcast kept.
        ServiceManager.bound.set(false);
        ServiceManager.service = null;
        if (AppContainer.dataLayer != null) AppContainer.dataLayer.store.clearImService();
        AppContainer.dataLayer = null;
        ((ApiClientImpl) IMManager.DEFAULT.getInstance()).resetSession();
        RealTimePopUpController.popUpQueue.clear();
        RealTimePopUpController.showing = false;
        RealTimePopUpController.showJob = null;
        app.home.HomeCache.items.clear();
        freshChatUseCases();
        // ... and none of the earlier runs' activities listening for the user's props (each MainActivity adds itself).
        LoginManager.INSTANCE.getPropsListeners().clear();
        // The device's microphone: a read waits, as a real one's does, until its samples (silence) are taken. Robolectric's
        // answers at once, and a recorder pulling from it filled hundreds of MB a second (a held voice take's upload missed its wait).
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size * 1000L / (record.getSampleRate() * record.getChannelCount() * 2));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return 0;
                }
                return size;
            }
        });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The lazies of app.message.sender.ChatViewModel as its class made them (their initializers), to build anew. */
    private static final java.util.Map<Object, Object> chatUseCases = new java.util.HashMap<>();

    /**
     * app.message.sender.ChatViewModel builds its use cases once a process, on the data layer of then: a new process
     * builds them again on its own (the lazies go back to uninitialized with their first initializers).
     */
    public static void freshChatUseCases() {
        try {
            java.lang.reflect.Field init = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("initializer");
            java.lang.reflect.Field value = Class.forName("kotlin.SynchronizedLazyImpl").getDeclaredField("_value");
            init.setAccessible(true);
            value.setAccessible(true);
            for (java.lang.reflect.Field f : app.message.sender.ChatViewModel.class.getDeclaredFields()) {
                if (!kotlin.Lazy.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                Object lazy = f.get(null);
                if (!init.getDeclaringClass().isInstance(lazy)) continue;
                if (!chatUseCases.containsKey(lazy)) chatUseCases.put(lazy, init.get(lazy));
                if (chatUseCases.get(lazy) == null) continue;
                init.set(lazy, chatUseCases.get(lazy));
                value.set(lazy, kotlin.UNINITIALIZED_VALUE.INSTANCE);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the app's clock and the servers run until the top route is [path]; returns its page. */
    public static Fragment settle(MainActivity activity, String path, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Route<?> top = activity.getNavigationHost().getCurrentRoute();
            if (top != null && top.getPath().equals(path)) return activity.getNavigationHost().getCurrent();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("route " + path + " not reached; on top: " + (top == null ? null : top.getPath()));
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens [path] (a route of the table, "a/b", "/a", "host@tab") and returns the page on top. With frames that follow
     * the clock (ShadowChoreographer paused) the clock moves on a frame: the main thread's messages, the navigation
     * among them, wait behind the next frame's layout pass.
     */
    public static Fragment open(MainActivity activity, String path) {
        activity.getNavigationHost().navigate(path, null, null, null);
        if (ShadowChoreographer.isPaused()) run(20);
        else idle();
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

    /**
     * Runs the main thread until [condition] holds, failing with [what] after 30 s. Its clock keeps the wall clock's pace:
     * the IM requests the app makes on the main thread time out by that clock while the IM stand-in answers in real time.
     */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
            run(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (!condition.getAsBoolean());
    }

    /** await(what, condition) for a wait whose failure needs no words of its own. */
    public static void await(BooleanSupplier condition) {
        await("timed out", condition);
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
