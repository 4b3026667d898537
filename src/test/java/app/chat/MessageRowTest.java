/*
 * Tests how Epoxy-built chat rows in a RecyclerView bind their views under Robolectric. Each test
 * hands models to a SimpleEpoxyController, lets the main looper run, and then reads the child
 * views that were bound. The rebinding tests send a second model with the same id. They check that
 * the same View instance is still the first child, so the second bind itself must reset what the
 * first one set. launchList fills the shared list and controller fields, while the first test
 * builds the same setup with locals.
 */
package app.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.SimpleEpoxyController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import app.TestApp;
import app.chat.message.item.GiftModel;
import app.chat.message.item.ImageModel;
import app.chat.message.item.TtuiCallModel;
import app.chat.message.model.GiftMessageModel2;
import app.chat.message.model.TextMessageModel;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.Unit;
import pub.fury.platform.conf.GiftSpec;

/** A chat row's failed-send retry (BaseMessageModel.bindSendFail) follows the message each time its row is bound. */
@RunWith(RobolectricTestRunner.class)
public class MessageRowTest {
    @Test
    public void aRowReboundAfterASuccessfulResendHidesItsRetry() {
        // TestApp.launch supplies the MainActivity whose context builds the list and whose content
        // view hosts it.
        MainActivity activity = TestApp.launch();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, a changed item is rebound into its existing view holder instead
        // of a separate change holder, which the same-row assertion below depends on.
        list.setItemAnimator(null);
        SimpleEpoxyController controller = new SimpleEpoxyController();
        list.setAdapter(controller.getAdapter());
        activity.setContentView(list);
        // The id is 1 here and in the second model, so Epoxy's diff treats the second list as a
        // change to this one item rather than a removal plus an insertion.
        controller.setModels(Collections.singletonList(new TextMessageModel().withId(1L).text("hi").pending(true).sendFailVisible(true)));
        // Gives the adapter's update and the layout pass time to run before the first child is
        // read; getChildAt(0) is null until layout.
        TestApp.run(500);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendFail).getVisibility());

        controller.setModels(Collections.singletonList(new TextMessageModel().withId(1L).text("hi").pending(true).sendFailVisible(false)));
        TestApp.run(500);
        // The identical View object shows the row was rebound, not recreated, so the GONE state
        // below can only come from the second bind.
        assertEquals(row, list.getChildAt(0));
        assertEquals(View.GONE, row.findViewById(R.id.sendFail).getVisibility());
    }

    /** A wide picture (600×200) gets a wide view of its own ratio, a tall one a tall view. */
    @Test
    public void aPictureRowKeepsThePicturesRatio() {
        // Sets the list and controller fields used by the lines below.
        launchList();
        // Different ids give two rows. The first picture is 3:1 wide and the second is 1:2 tall.
        controller.setModels(List.of(picture(1L, 600, 200), picture(2L, 300, 600)));
        TestApp.run(500);
        ViewGroup.LayoutParams wide = list.getChildAt(0).findViewById(R.id.message).getLayoutParams();
        ViewGroup.LayoutParams tall = list.getChildAt(1).findViewById(R.id.message).getLayoutParams();
        // For a laid-out width W the height must be W/3 with integer division; a 600-pixel width
        // would need a height of 200.
        assertEquals(wide.width / 3, wide.height);
        // The tall row is the reverse: its width must be half its height, for example 300 for a
        // height of 600.
        assertEquals(tall.height / 2, tall.width);
    }

    /** A gift row rebound for a gift not in the list shows its own receiver and count, not those of the row's earlier gift. */
    @Test
    public void aReboundGiftRowForAnUnknownGiftShowsItsOwnTexts() {
        launchList();
        // "rose" matches the only GiftSpec that gift() supplies, so the count line can take that
        // spec's name.
        controller.setModels(Collections.singletonList(gift("rose", "Ann", 2)));
        TestApp.run(500);
        View row = list.getChildAt(0);
        // The title is fixed text followed by the receiver name. The count line is the spec's
        // name, then "x", then giftNum.
        assertEquals("送给Ann", ((TextView) row.findViewById(R.id.sendGiftTitle)).getText().toString());
        assertEquals("玫瑰x2", ((TextView) row.findViewById(R.id.sendGiftCountDesc)).getText().toString());

        // "lily" has no spec, so the bind must not keep the name, receiver or count left over from
        // the "rose" row.
        controller.setModels(Collections.singletonList(gift("lily", "Bob", 3)));
        TestApp.run(500);
        assertEquals(row, list.getChildAt(0));
        assertEquals("送给Bob", ((TextView) row.findViewById(R.id.sendGiftTitle)).getText().toString());
        // For an unknown gift, the count line uses fixed fallback text instead of a spec name.
        // Receiver and count both come from the new model.
        assertEquals("礼物x3", ((TextView) row.findViewById(R.id.sendGiftCountDesc)).getText().toString());
    }

    /** A gift-message row that showed a failed send, rebound for a sent gift not in the gift list, hides its retry. */
    @Test
    public void aReboundGiftMessageRowForAnUnknownGiftHidesTheEarlierRetry() {
        launchList();
        // Only "rose" is known; any other giftId finds no spec.
        List<GiftSpec> specs = List.of(new GiftSpec("rose", "玫瑰", 10, null, null, null));
        // This model sets its id through id() rather than withId, but it still keeps the id at 1
        // for both binds.
        controller.setModels(Collections.singletonList(new GiftMessageModel2().id(1L).gifts(specs).giftId("rose").pending(true).sendFailVisible(true)));
        TestApp.run(500);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendFail).getVisibility());

        // With "lily" the spec lookup finds nothing. The retry must still be hidden, so the
        // failed-send reset cannot depend on a gift being found.
        controller.setModels(Collections.singletonList(new GiftMessageModel2().id(1L).gifts(specs).giftId("lily").pending(true).sendFailVisible(false)));
        TestApp.run(500);
        assertEquals(row, list.getChildAt(0));
        assertEquals(View.GONE, row.findViewById(R.id.sendFail).getVisibility());
    }

    /** A tap on a call record's row reaches the row's call click (the page calls the peer again). */
    @Test
    public void aTapOnACallRowReachesItsCallClick() {
        launchList();
        // A one-element array acts as a counter that the lambda can change, because captured
        // locals must be effectively final.
        int[] taps = {0};
        TtuiCallModel call = new TtuiCallModel();
        call.id(1L);
        call.statusText = "来电";
        // The click handler is a Kotlin function type, so the Java lambda must return
        // Unit.INSTANCE.
        call.onCallClick = v -> {
            taps[0]++;
            return Unit.INSTANCE;
        };
        controller.setModels(Collections.singletonList(call));
        TestApp.run(500);
        // The tap goes to the child view R.id.item inside the row, not to the row's root.
        list.getChildAt(0).findViewById(R.id.item).performClick();
        // Exactly one call shows the click reached the handler once.
        assertEquals(1, taps[0]);
    }

    /**
     * Each JUnit test method runs on a new instance, so these fields are never shared between
     * tests; they stay null until launchList runs.
     */
    private RecyclerView list;
    private SimpleEpoxyController controller;

    /**
     * Builds the same setup as the first test, but stores it in the fields.
     */
    private void launchList() {
        MainActivity activity = TestApp.launch();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(null);
        controller = new SimpleEpoxyController();
        list.setAdapter(controller.getAdapter());
        activity.setContentView(list);
    }

    private static ImageModel picture(long id, int width, int height) {
        ImageModel picture = new ImageModel();
        picture.id(id);
        picture.thumbnailUrl = "";
        // The row's size is worked out from these two dimensions alone.
        picture.width = width;
        picture.height = height;
        return picture;
    }

    private static GiftModel gift(String giftId, String receiver, int count) {
        GiftModel gift = new GiftModel();
        // Every gift uses id 1, so successive setModels calls rebind the same row.
        gift.id(1L);
        // A one-spec list, so any giftId other than "rose" is unknown.
        gift.giftSpecs = List.of(new GiftSpec("rose", "玫瑰", 10, null, null, null));
        gift.giftId = giftId;
        gift.receiverName = receiver;
        gift.giftNum = count;
        return gift;
    }
}
