/*
 * Checks the match-related lists by driving their view models against a local API server whose
 * accounts the test creates, each user placed at a chosen latitude and longitude. Each test first
 * runs the app's API start task pointed at that server and signs in a fresh user through a Session
 * bridge. It then seeds other users and likes or match requests, runs a view model's suspending
 * refresh to completion, and compares the user ids it exposes. Blocking coroutine calls and
 * main-looper idling go through the run and await helpers. Changes to the shared accounts object
 * are made only while holding its lock.
 */
package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.garrerix.android.BuildConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ApiConfig;
import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.match.video.VideoMatchHistoryViewModel;
import app.voice.match.MatchHistoryViewModel;
import app.voice.match.VoiceMatchViewModel;
import com.garrerix.android.features.match.MatchRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pub.fury.base.init.ApiInitTask;
import pub.fury.im.features.user.UserInfo;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * The lists of the local tab (city, like), the voice-match radar and the match histories: their view models of the
 * first commit through the app's API set-up against the stand-in server, which places users by the location sent.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchListsTest {
    /**
     * The location every list request sends. Users at about 0.01 from it in each coordinate count
     * as near; users several degrees away count as far.
     */
    private static final String LAT = "31.23", LNG = "121.47";

    private final StubServers servers = TestApp.servers();
    /**
     * The signed-in user, created fresh by logIn for each test.
     */
    private User me;

    @Before
    public void logIn() {
        // Utils has to be initialised before the start task runs. The host is swapped before the
        // task, so its requests and the later ones reach the local server.
        Utils.init(RuntimeEnvironment.getApplication());
        ApiConfig.HOSTS[0] = servers.api.url();
        ApiInitTask task = new ApiInitTask(BuildConfig.bootHosts, false, () -> null, code -> Unit.INSTANCE,
                apply -> Unit.INSTANCE);
        run(cont -> task.run(RuntimeEnvironment.getApplication(), cont));
        synchronized (servers.accounts) {
            me = woman(0, 0);
            me.sex = 1;
            // The session id from login becomes the token the bridge hands to every request.
            BridgeHolder.bridge = new Session(servers.accounts.login(me), me.id);
        }
    }

    @After
    public void logOut() {
        // Clears the bridge so no later test in the same JVM inherits this session.
        BridgeHolder.bridge = null;
    }

    @Test
    public void cityListShowsTheUsersNearTheLocationSent() {
        // near is 0.01 off in both coordinates; far is about 8.7 degrees of latitude away.
        User near = woman(31.24, 121.48), far = woman(39.90, 116.40);
        SameCityViewModel model = new SameCityViewModel();
        run(cont -> model.doRealRefresh(true, LAT, LNG, cont));
        // ids turns a null list into an empty one, so a missing result fails the assertion below
        // instead of throwing.
        List<Long> ids = ids(model.usersLiveData.getValue());
        assertTrue(ids.contains(near.id));
        assertFalse(ids.contains(far.id));
    }

    @Test
    public void likeListShowsWhoLikesMe() {
        User fan = woman(0, 0);
        synchronized (servers.accounts) {
            // Records that fan likes me; the fan's own location is irrelevant to this list.
            servers.accounts.like(fan, me, true);
        }
        LikeViewModel model = new LikeViewModel();
        run(cont -> model.doRealRefresh(true, LAT, LNG, cont));
        LikeData data = model.uiState.getValue();
        assertNotNull(data);
        // Exact equality: the list must hold the fan and nobody else.
        assertEquals(List.of(fan.id), ids(data.likes));
    }

    @Test
    public void radarAsksAroundLatitudeAndLongitude() {
        // swapped has the request's latitude and longitude exchanged, so finding her would mean
        // the two parameters were sent the wrong way round.
        User near = woman(31.235, 121.475), swapped = woman(121.47, 31.23);
        VoiceMatchViewModel model = new VoiceMatchViewModel();
        run(cont -> model.getNearData(LAT, LNG, cont));
        List<Long> ids = ids(model.getUsers());
        assertTrue(ids.contains(near.id));
        assertFalse(ids.contains(swapped.id));
    }

    @Test
    public void aVideoMatchShowsInTheVideoHistoryOnly() {
        User peer = woman(31.24, 121.48);
        synchronized (servers.accounts) {
            servers.accounts.login(peer);
        }
        // The request the background matching sends for a video match.
        MatchApi api = (MatchApi) run(cont -> MatchApi.Companion.get(cont));
        try {
            // execute sends the request synchronously, so the match exists on the server before
            // either history is refreshed.
            api.fetchMatchVideo(BridgeHolder.bridge.getToken(), LAT, LNG, 1, "s").execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        VideoMatchHistoryViewModel video = new VideoMatchHistoryViewModel();
        run(cont -> video.doRealRefresh(true, cont));
        MatchHistoryViewModel voice = new MatchHistoryViewModel();
        run(cont -> voice.doRealRefresh(true, cont));
        // Both histories must have published a value before the assertions; await polls for up to
        // five seconds.
        await(() -> video.matchRecords.getValue() != null && voice.getMatchRecords().getValue() != null);
        List<MatchRecord> records = video.matchRecords.getValue();
        // The video history's first record is the peer just matched, while the voice history stays
        // empty.
        assertEquals(peer.id, records.get(0).userInfo.userId);
        assertTrue(voice.getMatchRecords().getValue().isEmpty());
    }

    /** A load-more before any page is shown (the first refresh failed) still shows the records fetched. */
    @Test
    public void loadingMoreBeforeAnyPageShowsTheRecords() throws java.io.IOException {
        User peer = woman(31.24, 121.48);
        synchronized (servers.accounts) {
            servers.accounts.login(peer);
        }
        MatchApi api = (MatchApi) run(cont -> MatchApi.Companion.get(cont));
        // This time a voice match is requested, then refreshed with false in place of the first
        // refresh.
        api.fetchMatchUsers(BridgeHolder.bridge.getToken(), LAT, LNG, 1, "s").execute();
        MatchHistoryViewModel voice = new MatchHistoryViewModel();
        run(cont -> voice.doRealRefresh(false, cont));
        await(() -> voice.getMatchRecords().getValue() != null);
        assertFalse(voice.getMatchRecords().getValue().isEmpty());
    }

    /**
     * Creates a registered user with sex 2 at the given position. The nickname is built from the
     * id, so each one differs.
     */
    private User woman(double lat, double lng) {
        synchronized (servers.accounts) {
            User u = servers.accounts.create();
            u.sex = 2;
            u.nickname = "用户" + u.id;
            u.registered = true;
            u.latitude = lat;
            u.longitude = lng;
            return u;
        }
    }

    private static List<Long> ids(List<UserInfo> users) {
        List<Long> out = new ArrayList<>();
        if (users != null) for (UserInfo u : users) out.add(u.userId);
        return out;
    }

    /**
     * Lets a Java lambda stand in for a suspending call by taking the continuation explicitly.
     */
    private interface Block {
        Object invoke(Continuation<? super Object> cont);
    }

    private static Object run(Block block) {
        try {
            // runBlocking returns once the suspending block completes. Idling afterwards runs
            // main-looper work the call posted, such as LiveData updates.
            Object value = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> block.invoke(cont));
            TestApp.idle();
            return value;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier done) {
        // Checks the condition before the clock, so a condition already true returns at once. Past
        // the five-second limit it fails instead of idling again.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            TestApp.idle();
        }
    }

    /** The signed-in session as the app's bridge hands it to the requests. */
    private static final class Session implements AppBridge {
        private final String sid;
        private final long uid;

        Session(String sid, long uid) {
            this.sid = sid;
            this.uid = uid;
        }

        /**
         * Fixed values: isLogin is always true and the token is always the sid given to the
         * constructor.
         */
        @Override public String getAppName() { return "test"; }
        @Override public String getAvatarUrl() { return ""; }
        @Override public String getChannel() { return "test"; }
        @Override public Intent getLaunchIntent() { return new Intent(); }
        @Override public String getToken() { return sid; }
        @Override public Long getUserId() { return uid; }
        @Override public boolean isDebug() { return false; }
        @Override public boolean isLogin() { return true; }
        @Override public boolean isOnline() { return true; }
        @Override public boolean isVip() { return false; }
    }
}
