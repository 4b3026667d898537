package app.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.SimpleEpoxyController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.TestApp;
import app.chat.message.model.TextMessageModel;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;

/** A chat row's failed-send retry (BaseMessageModel.bindSendFail) follows the message each time its row is bound. */
@RunWith(RobolectricTestRunner.class)
public class MessageRowTest {
    @Test
    public void aRowReboundAfterASuccessfulResendHidesItsRetry() {
        MainActivity activity = TestApp.launch();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setItemAnimator(null);
        SimpleEpoxyController controller = new SimpleEpoxyController();
        list.setAdapter(controller.getAdapter());
        activity.setContentView(list);
        controller.setModels(Collections.singletonList(new TextMessageModel().withId(1L).text("hi").pending(true).sendFailVisible(true)));
        TestApp.run(500);
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendFail).getVisibility());

        controller.setModels(Collections.singletonList(new TextMessageModel().withId(1L).text("hi").pending(true).sendFailVisible(false)));
        TestApp.run(500);
        assertEquals(row, list.getChildAt(0));
        assertEquals(View.GONE, row.findViewById(R.id.sendFail).getVisibility());
    }
}
