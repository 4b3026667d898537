package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.TestApp;
import app.call.billing.CallManager;
import app.call.billing.CallManager2;
import app.call.billing.CallNotifyFilter;
import app.call.rtc.CallController;
import app.engine.EngineFactoryImpl;
import pb.Session;
import pub.fury.im.features.conversation.session.call.service.RtcFGService;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;
import app.chat.model.ChatScene;
import app.result.Result;
import com.garrerix.android.call.CallLauncher;
import core.chat.query.ChatRequest;
import core.chat.store.ChatLoad;
import core.chat.store.ChatStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import pub.fury.im.domain.entity.EChat;
import com.garrerix.android.features.session.call.CallFab;
import com.nex3z.flowlayout.FlowLayout;
import java.util.concurrent.atomic.AtomicBoolean;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Calls between two users of the stand-in servers: the app's user (A) on this device, the other (B) acting through the
 * IM stand-in and the RTC engine stand-in as B's app would. The call screen opens through the app's own route
 * (ttCall) when the IM hands the call message on.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    private StubServers servers;
    private ImServer im;
    private User a, b;
    private MainActivity activity;

    /** A logged in on this device, B another user; the device grants the call's permissions and runs its services. */
    private void launch() {
        // The call state lives in objects of the process; a test starts with no call running.
        if (CallManager2.instance.isCallActive()) CallManager2.instance.stopCall();
        servers = TestApp.servers();
        im = (ImServer) servers.im;
        a = TestApp.loggedInUser();
        synchronized (servers.accounts) {
            b = servers.accounts.create();
            b.nickname = "用户" + b.id;
            b.sex = 2;
            b.registered = true;
            servers.accounts.login(b);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The OS creates the bound call service: here Robolectric's, handed to the app's bindService.
        RtcFGService service = Robolectric.buildService(RtcFGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RtcFGService.class),
                service.onBind(new Intent(app, RtcFGService.class)));
        activity = TestApp.launch();
    }

    private Session.Chat2Message lastCall() {
        List<Session.Chat2Message> list = im.messages(servers.accounts.chatId(a, b));
        return list.get(list.size() - 1);
    }

    private void click(Fragment page, int id) {
        View v = page.requireView().findViewById(id);
        assertEquals(View.VISIBLE, ((View) v.getParent()).getVisibility());
        v.performClick();
        TestApp.run(600);
    }

    private void waitUntil(java.util.function.BooleanSupplier done, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
            TestApp.run(100);
            Thread.sleep(20);
        }
    }

    /** The chat with [userId] as a page holds it (the server's chat id, the IM data layer's chat). */
    @SuppressWarnings("unchecked")
    private EChat chatWith(long userId) throws InterruptedException {
        Deferred<Object> load = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> ChatStore.INSTANCE.loadChat(new ChatRequest(userId, true, new ChatScene.CustomScene("")), cont));
        waitUntil(load::isCompleted, "the chat loaded");
        return ((ChatLoad) ((Result.Success<Object>) load.getCompleted()).value).chat;
    }

    @Test
    public void callStartedFromAPageRingsThePeerAndEndsWhenRefused() throws InterruptedException {
        launch();
        // The user page's call start (the chat page's sends the same request).
        CallLauncher.INSTANCE.start(activity, chatWith(b.id), false);
        Fragment page = TestApp.settle(activity, "ttCall", 40_000);
        assertTrue(page instanceof CallFragment);
        Session.Chat2Message call = lastCall();
        assertEquals(a.id, call.getSenderId());
        assertFalse(call.getContent().getCall().getIsVideo());
        assertTrue(im.pendingPackets(b.id) > 0);

        // B's app refuses: the call ends here too.
        im.callStatus(b.id, call, Session.Chat2CallStatus.Chat2CallStatus_Refused, "CLICK_REFUSE");
        waitUntil(() -> !CallManager2.instance.isCallActive() && !activity.getNavigationHost().isRegistered("ttCall"),
                "the call ended on the caller's device");
    }

    @Test
    public void callFromAPageWithoutCoinsIsSentToCharge() throws InterruptedException {
        launch();
        synchronized (servers.accounts) {
            b.voicePrice = 30;
        }
        EChat chat = chatWith(b.id);
        int sent = im.messages(servers.accounts.chatId(a, b)).size();
        CallLauncher.INSTANCE.start(activity, chat, false);
        TestApp.waitFor(activity, "chargeCoins", 20_000);
        // Unpaid: no call went out.
        assertEquals(sent, im.messages(servers.accounts.chatId(a, b)).size());
        assertFalse(CallManager2.instance.isCallActive());
    }

    @Test
    public void callGoesOnInTheFloatingButtonAndEndsWithFeedback() throws InterruptedException {
        launch();
        AtomicBoolean billed = new AtomicBoolean();
        servers.accounts.listeners.add((event, f) -> billed.compareAndSet(false, event.equals("call_consume")));
        CallLauncher.INSTANCE.start(activity, chatWith(b.id), false);
        Fragment page = TestApp.settle(activity, "ttCall", 40_000);
        Session.Chat2Message call = lastCall();
        // B's app answers and enters the room.
        im.callStatus(b.id, call, Session.Chat2CallStatus.Chat2CallStatus_Received, "");
        TestApp.run(600);
        EngineFactoryImpl.peerJoin(String.valueOf(call.getContent().getCall().getRoomId()), a.id);
        waitUntil(() -> page.requireView().findViewById(R.id.voiceConnectedBtns).getVisibility() == View.VISIBLE, "connected");
        waitUntil(billed::get, "the first minute billed");

        // The call screen is left for the floating button: the call goes on, its timer runs there.
        click(page, R.id.voiceToggleFab);
        waitUntil(() -> !activity.getNavigationHost().isRegistered("ttCall"), "the call screen closed");
        CallFab fab = (CallFab) CallManager2.fab;
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertTrue(CallManager2.instance.isCallActive());
        TestApp.run(2000);
        assertTrue(fab.getDurationText().getText().toString().matches("\\d+:\\d+"));
        // A tap opens the call screen again, still connected; it is left again for the button.
        fab.performClick();
        Fragment again = TestApp.settle(activity, "ttCall", 20_000);
        TestApp.run(600);
        assertEquals(View.VISIBLE, again.requireView().findViewById(R.id.voiceConnectedBtns).getVisibility());
        click(again, R.id.voiceToggleFab);
        waitUntil(() -> !activity.getNavigationHost().isRegistered("ttCall"), "the call screen closed again");

        // B hangs up: the button goes, the call's feedback is asked for; a reason is sent.
        im.callStatus(b.id, call, Session.Chat2CallStatus.Chat2CallStatus_Cancel, "CLICK_CANCEL");
        Fragment modal = TestApp.waitFor(activity, "callFeedback", 20_000);
        assertEquals(View.GONE, fab.getVisibility());
        FlowLayout reasons = modal.requireView().findViewById(R.id.reasonFlowLayout);
        reasons.getChildAt(0).performClick();
        TestApp.run(600);
        modal.requireView().findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> !activity.getNavigationHost().isRegistered("callFeedback"), "the feedback sent");
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomingCallAnsweredConnectsAndHangsUp() throws InterruptedException {
        launch();
        Session.Chat2Message call = im.call(b.id, a.id, false);
        Fragment page = TestApp.settle(activity, "ttCall", 40_000);
        TestApp.run(600);
        assertTrue(page instanceof CallFragment);

        click(page, R.id.voiceAnswer);
        waitUntil(() -> lastCall().getContent().getCall().getStatus() == Session.Chat2CallStatus.Chat2CallStatus_Received,
                "the answer reached the server");
        String room = String.valueOf(call.getContent().getCall().getRoomId());
        // B's app enters the room (its engine joins under the other side's id, as the call service does).
        EngineFactoryImpl.peerJoin(room, a.id);
        TestApp.run(1500);
        assertEquals(View.VISIBLE, page.requireView().findViewById(R.id.voiceConnectedBtns).getVisibility());
        assertTrue(CallManager2.instance.isCallActive());

        click(page, R.id.voiceCancel);
        waitUntil(() -> lastCall().getContent().getCall().getEndStatus() == Session.Chat2CallStatus.Chat2CallStatus_Cancel,
                "the hang-up reached the server");
        waitUntil(() -> !CallManager2.instance.isCallActive(), "the call ended on this device");
        assertFalse(activity.getNavigationHost().isRegistered("ttCall"));
        assertEquals(a.id, lastCall().getContent().getCall().getEndUserId());
        assertEquals(1, EngineFactoryImpl.usersIn(room).size());
    }

    @Test
    public void callDurationGoesOnWhenTheAppComesBack() throws InterruptedException {
        launch();
        Session.Chat2Message call = im.call(b.id, a.id, false);
        Fragment page = TestApp.settle(activity, "ttCall", 40_000);
        TestApp.run(600);
        click(page, R.id.voiceAnswer);
        waitUntil(() -> lastCall().getContent().getCall().getStatus() == Session.Chat2CallStatus.Chat2CallStatus_Received,
                "the answer reached the server");
        EngineFactoryImpl.peerJoin(String.valueOf(call.getContent().getCall().getRoomId()), a.id);
        waitUntil(() -> page.requireView().findViewById(R.id.voiceConnectedBtns).getVisibility() == View.VISIBLE, "connected");

        // The app goes to the background for a while and comes back: the call's duration counts on.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        TestApp.run(2000);
        instrumentation.callActivityOnResume(activity);
        ReflectionHelpers.callInstanceMethod(activity, "onPostResume");
        TestApp.run(1500);
        TextView duration = page.requireView().findViewById(R.id.voiceDuration);
        String shown = duration.getText().toString();
        Thread.sleep(1500); // the label counts by the wall clock
        TestApp.run(2000);
        assertTrue(duration.getText().toString().matches("\\d+:\\d+:\\d+"));
        assertFalse(shown.equals(duration.getText().toString()));

        CallManager2.instance.cancelCall();
        waitUntil(() -> !CallManager2.instance.isCallActive(), "the call ended on this device");
    }

    @Test
    public void callerWithoutCoinsIsSentToCharge() throws InterruptedException {
        launch();
        synchronized (servers.accounts) {
            b.voicePrice = 30;
        }
        // A reverse call (a match's): A is the one who called, at B's price, with an empty purse.
        im.call(b.id, a.id, false, 2);
        Fragment page = TestApp.settle(activity, "ttCall", 40_000);
        TestApp.run(600);

        click(page, R.id.voiceAnswer);
        TestApp.waitFor(activity, "chargeCoinsInCall", 20_000);
        // Unpaid: nothing was answered, the call still waits.
        assertEquals(Session.Chat2CallStatus.Chat2CallStatus_Normal, lastCall().getContent().getCall().getStatus());
        CallManager2.instance.cancelCall();
        waitUntil(() -> !CallManager2.instance.isCallActive(), "the call ended on this device");
    }

    @Test
    public void refusedCallEndsOnBothSides() throws InterruptedException {
        launch();
        im.call(b.id, a.id, true);
        Fragment page = TestApp.settle(activity, "ttCall", 40_000);
        TestApp.run(600);

        click(page, R.id.videoRefuse);
        waitUntil(() -> lastCall().getContent().getCall().getStatus() == Session.Chat2CallStatus.Chat2CallStatus_Refused,
                "the refusal reached the server");
        waitUntil(() -> !CallManager2.instance.isCallActive(), "the call ended on this device");
        assertFalse(activity.getNavigationHost().isRegistered("ttCall"));
        // B's app is told: the refused call waits for it among its packets.
        assertTrue(im.pendingPackets(b.id) > 0);
    }

    @Test
    public void videoCallOnTheOtherCallScreenConnectsAndLeavesTheRoomOnHangUp() throws InterruptedException {
        launch();
        // CallStatusHandler opens a new call on ttCall in this build (its flavour check); its other branch opens it on
        // ttCallUIFu. A filter ahead of it takes that branch, as the handler would.
        CallNotifyFilter otherScreen = (context, message) -> CallManager.instance.canStartBilling()
                && CallManager2.instance.startCall(message, "ttCallUIFu");
        CallManager.INSTANCE.getListeners().add(0, otherScreen);
        try {
            Session.Chat2Message call = im.call(b.id, a.id, true);
            Fragment page = TestApp.settle(activity, "ttCallUIFu", 40_000);
            TestApp.run(600);
            assertTrue(page instanceof CallUiFragment);

            click(page, R.id.videoAnswer);
            String room = String.valueOf(call.getContent().getCall().getRoomId());
            EngineFactoryImpl.peerJoin(room, a.id);
            waitUntil(() -> page.requireView().findViewById(R.id.videoConnectedBtns).getVisibility() == View.VISIBLE, "connected");
            assertEquals(2, EngineFactoryImpl.usersIn(room).size());

            click(page, R.id.cancel);
            waitUntil(() -> !CallManager2.instance.isCallActive(), "the call ended on this device");
            assertFalse(activity.getNavigationHost().isRegistered("ttCallUIFu"));
            assertEquals(Session.Chat2CallStatus.Chat2CallStatus_Cancel, lastCall().getContent().getCall().getEndStatus());
            assertEquals(1, EngineFactoryImpl.usersIn(room).size());
        } finally {
            CallManager.INSTANCE.getListeners().remove(otherScreen);
        }
    }

    @Test
    public void videoCallScreenLeavesTheRoomBeforeReleasingTheEngineOnHangUp() throws InterruptedException {
        launch();
        CallNotifyFilter otherScreen = (context, message) -> CallManager.instance.canStartBilling()
                && CallManager2.instance.startCall(message, "ttCallUIFu");
        CallManager.INSTANCE.getListeners().add(0, otherScreen);
        try {
            Session.Chat2Message call = im.call(b.id, a.id, true);
            CallUiFragment page = (CallUiFragment) TestApp.settle(activity, "ttCallUIFu", 40_000);
            TestApp.run(600);
            click(page, R.id.videoAnswer);
            EngineFactoryImpl.peerJoin(String.valueOf(call.getContent().getCall().getRoomId()), a.id);
            waitUntil(() -> page.requireView().findViewById(R.id.videoConnectedBtns).getVisibility() == View.VISIBLE, "connected");
            // A real engine draws the remote user's video into remoteVideo (the stand-in draws nothing); the screen's
            // calls onto its engine are recorded on their way to it.
            ((FrameLayout) page.requireView().findViewById(R.id.remoteVideo)).addView(new View(activity));
            CallController engine = ReflectionHelpers.getField(page, "engine");
            List<String> calls = new ArrayList<>();
            page.setCallback((CallController) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CallController.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("leaveRoom") || method.getName().equals("release")) calls.add(method.getName());
                        return method.invoke(engine, args);
                    }));

            click(page, R.id.cancel);
            waitUntil(() -> !CallManager2.instance.isCallActive(), "the call ended on this device");
            TestApp.run(600);
            assertEquals(List.of("leaveRoom", "release"), calls);
        } finally {
            CallManager.INSTANCE.getListeners().remove(otherScreen);
        }
    }
}
