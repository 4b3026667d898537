package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import kotlin.ranges.LongRange;
import java.util.List;

import app.TestApp;
import app.im.client.ImChatPresenter;
import app.im.client.MessageBuilder;
import app.party.cache.PMsgPage;
import app.party.session.PartySessionStepsKt;
import app.party.session.PartySessionVM;
import pub.fury.im.imsdk.session.party.PartyInfo;
import app.party.cache.PartyVM;
import app.result.Result;
import com.garrerix.android.features.home.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import pb.Conversation;
import pb.Default;
import pb.Group;
import stubs.server.ImServer;
import stubs.server.StubServers;
import stubs.server.User;

/**
 * Two members of one party room over the IM stand-in. The app's IM client is process-wide: this test runs in a JVM of
 * its own (surefire execution party-im), as the app's own process.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyRoomImTest {
    private final User user = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();

    /** Runs a suspending call of the app on the main thread and waits for its result. */
    private Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) {
        Deferred<Object> d = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, call);
        TestApp.await("no answer", d::isCompleted);
        return d.getCompleted();
    }

    private static Conversation.ChatMessage text(long partyId, String text) {
        return Conversation.ChatMessage.newBuilder().setPartyId(partyId).setType(Conversation.ChatMessageType.CMT_Text)
                .setContent(Conversation.ChatMessageContent.newBuilder().setText(Conversation.ChatCT_Text.newBuilder().setText(text))).build();
    }

    private static List<String> texts(List<Conversation.ChatMessage> list) {
        List<String> out = new ArrayList<>();
        for (Conversation.ChatMessage m : list) out.add(m.getSenderId() + ":" + m.getContent().getText().getText());
        return out;
    }

    private static List<String> lastTwo(List<String> list) {
        return list.subList(list.size() - 2, list.size());
    }

    /** The room's data over the IM stand-in (PartyVM, the room's view model of the activity): enter, send, load. */
    @Test
    public void twoMembersOfARoomSeeEachOthersMessages() {
        StubServers s = TestApp.servers();
        ImServer im = (ImServer) s.im;
        PartyVM vm = new ViewModelProvider(activity).get(PartyVM.class);
        // Until the app's IM connection has logged in, a request fails at once: enter when it takes requests.
        TestApp.await("not entered", () -> await((scope, cont) -> vm.enterParty(1L, (Continuation) cont)) instanceof Result.Success);
        User other;
        int before;
        synchronized (s.accounts) {
            before = im.rooms.messages(1L).size();
            other = s.accounts.create();
            s.api.party.enter(other.id, 1L);
            im.rooms.send(other, text(1L, "大家好"));
        }
        MessageBuilder<Group.PartyMessageSendRequest> req = new MessageBuilder<Group.PartyMessageSendRequest>()
                .setData(Group.PartyMessageSendRequest.newBuilder().setChatMessage(text(1L, "你好")).build())
                .setMessageType(Default.PackageType.PT_PartyMessageSend.getNumber());
        Object sent = await((scope, cont) -> vm.sendMessageAsync(1L, req.build(), (Continuation) cont));
        assertEquals(before + 2L, ((Group.PartyMessageSendResponse) ((Result.Success<?>) sent).value).getMessageId());
        // The app's member loads the room: the other's message and its own.
        Object page = await((scope, cont) -> vm.loadLatestMessages(1L, true, (Continuation) cont));
        assertTrue(String.valueOf(page), page instanceof Result.Success);
        List<Conversation.ChatMessage> seen = ((Group.PartyMessageListResponse) ((Result.Success<?>) page).value).getChatMessageListList();
        assertEquals(List.of(other.id + ":大家好", user.id + ":你好"), lastTwo(texts(seen)));
        // The room as the server keeps it for the other member's client.
        synchronized (s.accounts) {
            assertEquals(List.of(other.id + ":大家好", user.id + ":你好"), lastTwo(texts(im.rooms.messages(1L))));
        }
    }

    /** The room's message list (PartySessionVM over the activity's presenter): a member sends a text and sees it after the room's others. */
    @Test
    public void aMemberSendsATextAndSeesItInTheRoom() {
        StubServers s = TestApp.servers();
        ImServer im = (ImServer) s.im;
        PartyVM rooms = new ViewModelProvider(activity).get(PartyVM.class);
        TestApp.await("not entered", () -> await((scope, cont) -> rooms.enterParty(1L, (Continuation) cont)) instanceof Result.Success);
        User other;
        synchronized (s.accounts) {
            other = s.accounts.create();
            s.api.party.enter(other.id, 1L);
            im.rooms.send(other, text(1L, "大家好"));
        }
        // The room as the app's room list hands it on (PartyVM's list, filled by the list page).
        TestApp.open(activity, "parties");
        TestApp.await("the room not listed", () -> rooms.findParty(1L) != null);
        PartyInfo party = rooms.findParty(1L);
        ImChatPresenter presenter = new ViewModelProvider(activity).get(ImChatPresenter.class);
        PartySessionVM room = new ViewModelProvider(activity).get(PartySessionVM.class);
        await((scope, cont) -> room.init(activity, party, presenter, 0L, (Continuation) cont));
        Object sent = await((scope, cont) -> PartySessionStepsKt.sendTextMessage(room, "你好", false, List.of(), (Continuation) cont));
        assertTrue(String.valueOf(sent), sent instanceof Result.Success);
        List<String> want = List.of(other.id + ":大家好", user.id + ":你好");
        TestApp.await("the room does not show " + want, () -> {
            PMsgPage page = room.getPageLiveData().getValue();
            return page != null && page.data.size() >= 2 && lastTwo(texts(page.data)).equals(want);
        });
        // A later message of the other member reaches the list by the room's push.
        synchronized (s.accounts) {
            im.rooms.send(other, text(1L, "再见"));
        }
        List<String> later = List.of(user.id + ":你好", other.id + ":再见");
        TestApp.await("the room does not show " + later, () -> {
            PMsgPage page = room.getPageLiveData().getValue();
            return page != null && page.data.size() >= 2 && lastTwo(texts(page.data)).equals(later);
        });
        // Past 100 messages the list keeps the newest 100, oldest first.
        List<Conversation.ChatMessage> many = new ArrayList<>();
        for (long id = 1; id <= 120; id++) many.add(text(1L, "m" + id).toBuilder().setMessageId(id).build());
        PMsgPage kept = room.shrinkMsgList$app(new PMsgPage(120L, new LongRange(1, 120), many, null));
        assertEquals(many.subList(20, 120), kept.data);
        assertEquals(new LongRange(21, 120), kept.range);
    }
}
