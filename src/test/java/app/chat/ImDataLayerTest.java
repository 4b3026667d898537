/*
 * Tests the IM client and its local storage together against ImServer. logIn points the API host
 * at the test server, runs the app's init and config request, creates the user and a peer,
 * installs a LoggedIn bridge and connects the shared client; logOut undoes that. Tests that need
 * storage call openDataLayer, which builds the per-user database, wires the three services into a
 * DataLayer and publishes it through AppContainer. Suspending app calls run to completion through
 * run, while pushes, syncs and live list updates are polled with await, awaitValue and awaitList.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.garrerix.android.BuildConfig;
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ApiConfig;
import app.bridge.AppBridge;
import app.bridge.BridgeHolder;
import app.chat.model.ChatScene;
import app.chat.model.ChatType;
import app.chat.model.MessageKind;
import app.chat.model.SendStatus;
import app.chat.session4.ChatListViewModel;
import app.db.constants.CommonConstants;
import app.debug.DebugFlags;
import app.domain.usecase.recall.RecallRequest;
import app.db.coroutine.DelegatingDbCallback;
import app.db.model.LocalChange;
import app.im.AppContainer;
import app.im.client.ConnectionCallback;
import app.im.client.IMManager;
import app.im.client.NetworkChangeAction;
import app.im.client.ServiceManager;
import app.im.client2.ApiClientImpl;
import app.message.sender.ChatViewModel;
import app.message.sender.ReSendMessageContinuationKt;
import app.message.sender.SendImageMessageCoroutineKt;
import app.message.sender.SendTextMessageCoroutineKt;
import app.message.sender.SendVoiceMessageCoroutineKt;
import app.message.service.ChatService;
import app.message.service.MessageService;
import app.message.service.UpdateMessageContinuationKt;
import app.message.service.UserService;
import app.party.model.UserSession;
import app.result.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pb.Session;
import pub.fury.base.init.ApiInitTask;
import pub.fury.im.db.IMDB;
import pub.fury.im.domain.entity.EChat;
import pub.fury.im.domain.entity.EMessage;
import pub.fury.im.domain.entity.EUser;
import pub.fury.im.imsdk.IMFGService;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * The IM data layer of the first commit (ApiClientImpl over TcpConnection, DataLayer and its repositories, the IM
 * database) against the stand-in IM server on 127.0.0.1, whose address the app reads from config/global.
 */
@RunWith(RobolectricTestRunner.class)
public class ImDataLayerTest {
    /**
     * Started once for the class and shared by all its tests. Accounts persist between tests, so
     * each test creates its own users.
     */
    private static StubServers servers;
    private static ImServer im;

    private User me;
    private User peer;
    /**
     * Taken from IMManager.DEFAULT, so it is the same object across tests. That is why logIn and
     * logOut both reset its session.
     */
    private ApiClientImpl client;
    /**
     * Null unless the test called openDataLayer; logOut checks for that.
     */
    private DataLayer layer;

    @BeforeClass
    public static void startServers() {
        servers = StubServers.start();
        im = (ImServer) servers.im;
    }

    @Before
    public void logIn() {
        // A data layer that an earlier test's MainActivity left in this JVM would take the pushed packets.
        if (AppContainer.dataLayer != null) AppContainer.dataLayer.store.clearImService();
        // Cleared so a test that never calls openDataLayer sees no data layer.
        AppContainer.dataLayer = null;
        TestApp.freshChatUseCases();
        // As at the app's start, on the main thread.
        Utils.init(RuntimeEnvironment.getApplication());
        // The first API host points at the test API server before the init task runs.
        ApiConfig.HOSTS[0] = servers.api.url();
        ApiInitTask task = new ApiInitTask(BuildConfig.bootHosts, false, () -> null, code -> Unit.INSTANCE,
                apply -> Unit.INSTANCE);
        // The init task and the config request both suspend, so each runs to its end before the
        // users are set up.
        run((scope, cont) -> task.run(RuntimeEnvironment.getApplication(), cont));
        // Asks for config/global with empty strings for all the other parameters.
        run((scope, cont) ->
                UserSession.requestConfig(null, "", "", "", "", "", "", "", "config/global", cont));
        synchronized (servers.accounts) {
            me = servers.accounts.create();
            me.nickname = "me";
            peer = servers.accounts.create();
            peer.nickname = "peer";
            peer.sex = 2;
            // login(me) returns the session id that the bridge hands over as its token, together
            // with the user id.
            BridgeHolder.bridge = new LoggedIn(servers.accounts.login(me), me.id);
        }
        client = (ApiClientImpl) IMManager.DEFAULT.getInstance();
        // Drops any session left by an earlier test before connecting with the new bridge.
        client.resetSession();
        client.connect(null);
    }

    @After
    public void logOut() {
        if (layer != null) {
            // Detaches this test's data layer, for the same reason logIn clears one left behind.
            layer.store.clearImService();
            AppContainer.dataLayer = null;
        }
        BridgeHolder.bridge = null;
        // Leaves the shared client without a session for the next test.
        client.resetSession();
    }

    @Test
    public void connectsAndAuthenticatesWithTheSession() {
        // Authorization completes after connect returns, so it is polled.
        await(() -> client.isAuthorized());
        assertEquals(me.id, client.getCurrentUserId().get());
        // The server must also count the user as online.
        await(() -> im.isOnline(me.id));
    }

    @Test
    public void anUnknownSessionIsRefused() {
        List<Object> failures = new CopyOnWriteArrayList<>();
        ConnectionCallback listener = new FailureListener(failures);
        // ConnectionCallback.DEFAULT is shared, so the listener is removed in finally even when a
        // check fails.
        ConnectionCallback.DEFAULT.addListener(listener);
        try {
            // The valid session is authorized first, so the awaited failure follows the token swap
            // below.
            await(() -> client.isAuthorized());
            BridgeHolder.bridge = new LoggedIn("not-a-session", me.id);
            // The bridge now hands out a session id the server never issued. After the reset, the
            // test expects a failure on the listener and no authorization.
            client.resetSession();
            await(() -> !failures.isEmpty());
            assertFalse(client.isAuthorized());
        } finally {
            ConnectionCallback.DEFAULT.removeListener(listener);
        }
    }

    @Test
    public void theClientConnectsAgainWhenTheNetworkComesBack() {
        await(() -> client.isAuthorized());
        // The IM service is bound, as while the app is in use.
        ServiceManager.service = new IMFGService();
        try {
            // Losing the network must drop authorization at once, since the check follows without
            // waiting. Regaining it must reconnect, which is polled.
            new NetworkChangeAction(false).invoke();
            assertFalse(client.isAuthorized());
            new NetworkChangeAction(true).invoke();
            await(() -> client.isAuthorized());
        } finally {
            // Reset so later tests do not see a bound service.
            ServiceManager.service = null;
        }
    }

    @Test
    public void chatListIsSyncedIntoTheDatabase() {
        // Delivered before the data layer exists, so the message reaches storage through the sync
        // that follows.
        im.deliver(peer.id, me.id, text("hello"), MessageKind.Text.code);
        openDataLayer();
        List<EChat> chats = awaitValue(() -> {
            // Fetches the home scene's chats with arguments 0 and 200. A result that is not
            // Success, or that lacks the last message, maps to null, so awaitValue polls again.
            Result<List<EChat>> r = run((scope, cont) ->
                    layer.chatRepository.fetchChatsForScene(0, 200, ChatScene.HomeScene.INSTANCE, (Continuation) cont));
            // The cold start stores the chat before its messages: wait for the chat with its last message.
            return r instanceof Result.Success && !((Result.Success<List<EChat>>) r).value.isEmpty()
                    && ((Result.Success<List<EChat>>) r).value.get(0).lastMessage != null
                    ? ((Result.Success<List<EChat>>) r).value : null;
        });
        EChat chat = chats.get(0);
        assertEquals(peer.id, chat.user.id);
        assertEquals("peer", chat.user.nickname);
        assertNotNull(chat.lastMessage);
        assertEquals("hello", chat.lastMessage.content().getText().getText());
        // No packets left pending for the user shows the client acknowledged the synced message.
        await(() -> im.pendingPackets(me.id) == 0);
    }

    @Test
    public void chatListShowsLastMessageAndUnreadPinsFirstAndDeletes() {
        User other;
        synchronized (servers.accounts) {
            other = servers.accounts.create();
        }
        im.deliver(peer.id, me.id, text("first"), MessageKind.Text.code);
        im.deliver(other.id, me.id, text("second"), MessageKind.Text.code);
        openDataLayer();
        ChatListViewModel list = new ChatListViewModel();
        // Both chats must carry their last message and one unread each. Their order is not relied
        // on, so the peer's chat is picked by user id.
        List<EChat> chats = awaitList(list, l -> l.size() == 2 && l.get(0).lastMessage != null && l.get(1).lastMessage != null
                && l.get(0).unreadCount == 1 && l.get(1).unreadCount == 1);
        EChat withPeer = chats.get(0).user.id == peer.id ? chats.get(0) : chats.get(1);
        assertEquals("first", withPeer.lastMessage.content().getText().getText());
        assertEquals(1, withPeer.unreadCount);
        // pinChat suspends; loadChats then reloads the list, where the pinned chat must come
        // first.
        assertTrue(run((scope, cont) -> list.pinChat(withPeer, cont)) instanceof Result.Success);
        list.loadChats(null);
        EChat pinned = awaitList(list, l -> l.get(0).chatId == withPeer.chatId && l.get(0).isPin).get(0);
        assertTrue(run((scope, cont) -> list.unpinChat(pinned, cont)) instanceof Result.Success);
        list.loadChats(null);
        // After unpinning, neither of the two chats may be pinned.
        awaitList(list, l -> !l.get(0).isPin && !l.get(1).isPin);
        // The deletion callback's result is ignored; the list must then hold only the chat with
        // other.
        list.deleteChat(withPeer.chatId, r -> null);
        awaitList(list, l -> l.size() == 1 && l.get(0).user.id == other.id);
    }

    @Test
    public void aPushedMessageUpdatesTheChatListLive() {
        openDataLayer();
        await(() -> client.isAuthorized());
        // Created before the pushes, so both must reach it live: unread 1 after the first push, 2
        // after the second, with the second text as last message.
        ChatListViewModel list = new ChatListViewModel();
        im.deliver(peer.id, me.id, text("first"), MessageKind.Text.code);
        awaitList(list, l -> l.size() == 1 && l.get(0).unreadCount == 1);
        im.deliver(peer.id, me.id, text("again"), MessageKind.Text.code);
        EChat chat = awaitList(list, l -> l.get(0).unreadCount == 2).get(0);
        assertEquals("again", chat.lastMessage.content().getText().getText());
    }

    @Test
    public void readingAChatClearsItsUnreadCount() {
        im.deliver(peer.id, me.id, text("one"), MessageKind.Text.code);
        im.deliver(peer.id, me.id, text("two"), MessageKind.Text.code);
        openDataLayer();
        ChatListViewModel list = new ChatListViewModel();
        EChat chat = awaitList(list, l -> l.size() == 1 && l.get(0).unreadCount == 2).get(0);
        Result<Object> read = run((scope, cont) ->
                ChatViewModel.INSTANCE.getNotifyChatLazy().getValue().execute(chat, (Continuation) cont));
        assertTrue(read instanceof Result.Success);
        awaitList(list, l -> l.get(0).unreadCount == 0);
        Result<List<EMessage>> stored = run((scope, cont) ->
                layer.messageRepository.getMessagesByKind(chat.chatId, MessageKind.Text, 10, (Continuation) cont));
        for (EMessage m : ((Result.Success<List<EMessage>>) stored).value) assertTrue(m.isRead);
    }

    @Test
    public void textMessageIsSentAndStoredWithItsSentState() {
        openDataLayer();
        Result<EChat> started = run((scope, cont) ->
                layer.chatRepository.startChat(peer.id, cont));
        EChat chat = ((Result.Success<EChat>) started).value;
        List<Object> results = new CopyOnWriteArrayList<>();
        run((scope, cont) ->
                SendTextMessageCoroutineKt.sendTextMessage("hi there", chat, r -> {
                    results.add(r);
                    return Unit.INSTANCE;
                }, cont));
        EMessage sent = ((Result.Success<EMessage>) results.get(0)).value;
        List<Session.Chat2Message> onServer = im.messages(chat.chatId);
        // The newest server message is the one just sent.
        assertEquals("hi there", onServer.get(onServer.size() - 1).getContent().getText().getText());
        Result<List<EMessage>> stored = run((scope, cont) ->
                layer.messageRepository.getMessagesByKind(chat.chatId, MessageKind.Text, 10, (Continuation) cont));
        EMessage row = ((Result.Success<List<EMessage>>) stored).value.get(0);
        assertEquals(SendStatus.FINISHED, row.sendState);
        // The stored row must carry the server's message id, the same id the callback's message
        // reports, together with FINISHED state.
        assertEquals(onServer.get(onServer.size() - 1).getMessageId(), row.messageId);
        assertEquals(sent.messageId, row.messageId);
        assertEquals(me.id, row.sender.id);
        assertEquals("hi there", row.content().getText().getText());
    }

    @Test
    public void messagesOfAKindAreFoundWithVerboseLoggingOn() {
        openDataLayer();
        EChat chat = ((Result.Success<EChat>) run((scope, cont) -> layer.chatRepository.startChat(peer.id, cont))).value;
        run((scope, cont) -> SendTextMessageCoroutineKt.sendTextMessage("logged", chat, r -> Unit.INSTANCE, cont));
        // A static flag, reset in finally so later tests in the JVM run with it off.
        DebugFlags.verbose = true;
        try {
            Result<List<EMessage>> stored = run((scope, cont) ->
                    layer.messageRepository.getMessagesByKind(chat.chatId, MessageKind.Text, 10, (Continuation) cont));
            assertEquals("logged", ((Result.Success<List<EMessage>>) stored).value.get(0).content().getText().getText());
        } finally {
            DebugFlags.verbose = false;
        }
    }

    @Test
    public void imageAndVoiceAreUploadedAndSentWithTheirUrls() throws Exception {
        openDataLayer();
        EChat chat = ((Result.Success<EChat>) run((scope, cont) -> layer.chatRepository.startChat(peer.id, cont))).value;
        Context context = RuntimeEnvironment.getApplication();
        java.io.File image = new java.io.File(context.getCacheDir(), "photo.png");
        // The file contents only matter in that they must equal the downloaded bytes.
        java.nio.file.Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        java.io.File voice = new java.io.File(context.getCacheDir(), "voice.wav");
        java.nio.file.Files.write(voice.toPath(), new byte[]{'R', 'I', 'F', 'F', 4, 5});
        List<Object> results = new CopyOnWriteArrayList<>();
        run((scope, cont) -> SendImageMessageCoroutineKt.sendImageMessage(image.getPath(), chat, context, r -> {
            results.add(r);
            return Unit.INSTANCE;
        }, cont));
        // 7L is the voice duration, which must reach the server unchanged.
        run((scope, cont) -> SendVoiceMessageCoroutineKt.sendVoiceMessage(7L, chat, voice.getPath(), context, r -> {
            results.add(r);
            return Unit.INSTANCE;
        }, cont));
        assertTrue(results.get(0) instanceof Result.Success && results.get(1) instanceof Result.Success);
        List<Session.Chat2Message> onServer = im.messages(chat.chatId);
        // Sent in order, so the image is the second-to-last server message and the voice the last.
        Session.Chat2CT_Image sentImage = onServer.get(onServer.size() - 2).getContent().getImage();
        Session.Chat2CT_Voice sentVoice = onServer.get(onServer.size() - 1).getContent().getVoice();
        assertEquals(7L, sentVoice.getDuration());
        // Each URL is fetched, and its bytes must equal the local file's, so the upload stored
        // each file exactly as written.
        try (java.io.InputStream in = new java.net.URL(sentImage.getUrl()).openStream()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(image.toPath()), in.readAllBytes()));
        }
        try (java.io.InputStream in = new java.net.URL(sentVoice.getUrl()).openStream()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(voice.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void aRefusedMessageIsKeptFailedAndSentAgainInItsRow() {
        openDataLayer();
        EChat chat = ((Result.Success<EChat>) run((scope, cont) -> layer.chatRepository.startChat(peer.id, cont))).value;
        // The peer blocks the user on the server, so the send is refused and reports a Failure.
        servers.accounts.block(peer, me, true);
        List<Object> results = new CopyOnWriteArrayList<>();
        run((scope, cont) -> SendTextMessageCoroutineKt.sendTextMessage("blocked?", chat, r -> {
            results.add(r);
            return Unit.INSTANCE;
        }, cont));
        assertTrue(results.get(0) instanceof Result.Failure);
        Result<List<EMessage>> stored = run((scope, cont) ->
                layer.messageRepository.getMessagesByKind(chat.chatId, MessageKind.Text, 10, (Continuation) cont));
        // The refused message is still stored, in FAILED state.
        EMessage failed = ((Result.Success<List<EMessage>>) stored).value.get(0);
        assertEquals(SendStatus.FAILED, failed.sendState);

        // Unblocked before resending; reSendMessage is given the stored row.
        servers.accounts.block(peer, me, false);
        run((scope, cont) -> ReSendMessageContinuationKt.reSendMessage(failed, r -> {
            results.add(r);
            return Unit.INSTANCE;
        }, cont));
        assertTrue(results.get(1) instanceof Result.Success);
        stored = run((scope, cont) ->
                layer.messageRepository.getMessagesByKind(chat.chatId, MessageKind.Text, 10, (Continuation) cont));
        List<EMessage> rows = ((Result.Success<List<EMessage>>) stored).value;
        // A single row with the failed message's local id and FINISHED state shows the resend
        // updated that row instead of adding one.
        assertEquals(1, rows.size());
        assertEquals(failed.id, rows.get(0).id);
        assertEquals(SendStatus.FINISHED, rows.get(0).sendState);
        assertEquals("blocked?", im.messages(chat.chatId).get(0).getContent().getText().getText());
    }

    @Test
    public void aSentMessageIsRecalledButNotThePeersOne() {
        openDataLayer();
        EChat chat = ((Result.Success<EChat>) run((scope, cont) -> layer.chatRepository.startChat(peer.id, cont))).value;
        List<Object> results = new CopyOnWriteArrayList<>();
        run((scope, cont) -> SendTextMessageCoroutineKt.sendTextMessage("oops", chat, r -> {
            results.add(r);
            return Unit.INSTANCE;
        }, cont));
        EMessage sent = ((Result.Success<EMessage>) results.get(0)).value;
        // Recalling the user's own message must flag both the server copy and the stored copy, and
        // the stored type becomes Revoke.
        Result<EMessage> recalled = run((scope, cont) ->
                ChatViewModel.INSTANCE.getChatService().recall(new RecallRequest(sent), cont));
        assertTrue(recalled instanceof Result.Success);
        assertTrue(im.messages(chat.chatId).get(0).getIsRevoke());
        Result<EMessage> stored = run((scope, cont) -> layer.messageRepository.getMessage(sent.id, cont));
        assertTrue(((Result.Success<EMessage>) stored).value.isRevoke);
        assertEquals(MessageKind.Revoke, ((Result.Success<EMessage>) stored).value.type);
        // im.deliver returns the pushed message, which supplies the peer's server message id.
        Session.Chat2Message fromPeer = im.deliver(peer.id, me.id, text("mine"), MessageKind.Text.code);
        // A copy of sent with local id 0 and the peer's message id. Recalling it must fail and
        // leave the server's second message unrevoked.
        EMessage peers = sent.copy(0L, fromPeer.getMessageId(), sent.chatId, sent.seq, sent.contentData, sent.type,
                sent.chatType, sent.sendTime, sent.sender, sent.receiver, false, false, true, sent.sendState, null);
        Result<EMessage> refused = run((scope, cont) ->
                ChatViewModel.INSTANCE.getChatService().recall(new RecallRequest(peers), cont));
        assertTrue(refused instanceof Result.Failure);
        assertFalse(im.messages(chat.chatId).get(1).getIsRevoke());
    }

    @Test
    public void pushedMessageArrivesInTheRepositoryAndIsAcked() {
        openDataLayer();
        await(() -> client.isAuthorized());
        List<EMessage> arrived = new CopyOnWriteArrayList<>();
        // Registered before the push so the arrival cannot be missed.
        layer.messageRepository.addMessageListener(m -> {
            arrived.add(m);
            return Unit.INSTANCE;
        });
        Session.Chat2Message pushed = im.deliver(peer.id, me.id, text("are you there"), MessageKind.Text.code);
        await(() -> !arrived.isEmpty());
        EMessage message = arrived.get(0);
        assertEquals(pushed.getMessageId(), message.messageId);
        assertEquals(peer.id, message.sender.id);
        assertEquals("are you there", message.content().getText().getText());
        // A positive local id shows the message was stored in its own row.
        assertTrue(message.id > 0);
        // The server has nothing left to deliver, so the client acknowledged the push.
        await(() -> im.pendingPackets(me.id) == 0);
    }

    @Test
    public void aMessageStoredAgainKeepsItsRow() {
        openDataLayer();
        MessageService service = layer.store.messageService;
        EUser sender = new EUser(peer.id, "peer", null, "", null, 0, null, false, false, false, false, false, false,
                false, false, 0, 0, 0L, 0x3fffc);
        EUser receiver = layer.store.user;
        // The two messages share local id 0 and message id 501, and differ only in the third
        // boolean before the send status.
        EMessage unread = new EMessage(0L, 501L, 7L, 1L, text("x").toByteArray(), MessageKind.Text, ChatType.WithUser,
                100L, sender, receiver, false, false, false, SendStatus.FINISHED, null);
        EMessage read = new EMessage(0L, 501L, 7L, 1L, text("x").toByteArray(), MessageKind.Text, ChatType.WithUser,
                100L, sender, receiver, false, false, true, SendStatus.FINISHED, null);
        // Storing the same message again gives Ignore with the first Insert's primary id. Storing
        // the changed one gives Update of that same id.
        LocalChange first = run((scope, cont) -> UpdateMessageContinuationKt.updateMessage(service, unread, cont));
        LocalChange again = run((scope, cont) -> UpdateMessageContinuationKt.updateMessage(service, unread, cont));
        LocalChange changed = run((scope, cont) -> UpdateMessageContinuationKt.updateMessage(service, read, cont));
        assertTrue(first instanceof LocalChange.Insert);
        assertEquals(new LocalChange.Ignore(first.getPrimaryId()), again);
        assertEquals(new LocalChange.Update(first.getPrimaryId()), changed);
    }

    /** Opens the user's IM database as the login does (LoginStateHandler) and hands its services to the data layer. */
    private void openDataLayer() {
        Context context = RuntimeEnvironment.getApplication();
        // A new DataLayer per call; assigning AppContainer.dataLayer makes it the one the app code
        // reaches.
        layer = new DataLayer(context);
        AppContainer.dataLayer = layer;
        // One database file per user id, so user 42 gets imdb_42.db. It is built through WCDB's
        // open helper with the project's migrations and a callback given layer.store.
        IMDB imdb = Room.databaseBuilder(context, IMDB.class, "imdb_" + me.id + ".db")
                .openHelperFactory(new WCDBOpenHelperFactory().passphrase("".getBytes(StandardCharsets.UTF_8))
                        .writeAheadLoggingEnabled(false).asyncCheckpointEnabled(true))
                .addMigrations(CommonConstants.ENTRIES)
                .addCallback(new DelegatingDbCallback(layer.store))
                .build();
        // Built in dependency order: the chat service takes the user service, and the message
        // service takes both. Each one then receives the database in onCreate.
        UserService userService = new UserService();
        ChatService chatService = new ChatService(userService);
        MessageService messageService = new MessageService(chatService, userService);
        userService.onCreate(imdb);
        chatService.onCreate(imdb);
        messageService.onCreate(imdb);
        // The store's user and uid are set before the services are announced through
        // onServiceReady, and the database is assigned last.
        layer.store.user = new EUser(me.id, "me", null, "", null, 0, null, false, false, false, false, false, false,
                false, false, 0, 0, 0L, 0x3fffc);
        layer.store.uid = me.id;
        layer.store.userService = userService;
        layer.store.chatService = chatService;
        layer.store.messageService = messageService;
        layer.store.onServiceReady.invoke(userService, chatService, messageService);
        layer.store.database = imdb;
    }

    /** Runs a suspending call of the app to its end on this thread. */
    @SuppressWarnings("unchecked")
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            // runBlocking runs the block on this thread until it completes. The raw Function2 cast
            // lets Java lambdas with any continuation type through, and the result is cast to what
            // the caller expects.
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) block);
        } catch (InterruptedException e) {
            // Interrupting the waiting thread fails the test.
            throw new AssertionError(e);
        }
    }

    private static Session.Chat2MessageContent text(String text) {
        return Session.Chat2MessageContent.newBuilder().setText(Session.Chat2CT_Text.newBuilder().setText(text)).build();
    }

    /** Runs the main thread until the chat list holds what [test] expects; returns it. */
    private static List<EChat> awaitList(ChatListViewModel list, java.util.function.Predicate<List<EChat>> test) {
        return awaitValue(() -> {
            // Runs queued main-thread tasks first, so view-model updates posted to the main looper
            // land in the LiveData before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            List<EChat> chats = list.getChatList().getValue();
            // Null means not yet, so awaitValue keeps polling.
            return chats != null && test.test(chats) ? chats : null;
        });
    }

    private static void await(BooleanSupplier condition) {
        // Maps false to null so that it counts as not yet.
        awaitValue(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    private static <T> T awaitValue(java.util.function.Supplier<T> value) {
        // Polls every 50 ms for up to 20 seconds and returns the first non-null value; a timeout
        // fails with an AssertionError.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            T v = value.get();
            if (v != null) return v;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The logged-in user as the app's bridge hands it to the IM client (session id and user id). */
    private static final class LoggedIn implements AppBridge {
        /**
         * Returned as the token. anUnknownSessionIsRefused passes one the server never issued.
         */
        private final String sid;
        private final long uid;

        LoggedIn(String sid, long uid) {
            this.sid = sid;
            this.uid = uid;
        }

        @Override public String getAppName() { return "test"; }
        @Override public String getAvatarUrl() { return ""; }
        @Override public String getChannel() { return "test"; }
        @Override public Intent getLaunchIntent() { return new Intent(); }
        @Override public String getToken() { return sid; }
        @Override public Long getUserId() { return uid; }
        @Override public boolean isDebug() { return false; }
        /**
         * Always reports logged in; the remaining flags are fixed values.
         */
        @Override public boolean isLogin() { return true; }
        @Override public boolean isOnline() { return false; }
        @Override public boolean isVip() { return false; }
    }

    /** Collects the failures the IM client reports to its listeners. */
    private static final class FailureListener implements ConnectionCallback {
        private final List<Object> failures;

        FailureListener(List<Object> failures) {
            this.failures = failures;
        }

        @Override public void onClosed() { }
        /**
         * Only failures are recorded; every other event is ignored.
         */
        @Override public void onFailure(pub.fury.lib.meta.Failure error) { failures.add(error); }
        @Override public void onHeartBeat(pb.Default.HeartBeatResponse hb) { }
        @Override public void onMessage(app.im.request.Response<com.google.protobuf.MessageLite> message) { }
        @Override public void onPing(long timestamp) { }
        @Override public void onStateChanged(app.im.client.Channel.ConnectionState state) { }
    }
}
