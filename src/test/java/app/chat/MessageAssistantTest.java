/*
 * Drives the message assistant and its say-hi editors through the main activity's navigation host
 * against the stub API. The tests open routes directly or through the assistant page, enter text,
 * record voice or pick a picture, then poll until the page closes and read the stored greetings
 * back through a fresh SayHiMessageViewModel or a reopened page. Results of chooser and alert
 * routes come back through navigateWithCallback into a one-slot array. The private helpers idle
 * the main thread in short sleeps with 10 s deadlines, and their failure messages carry the app's
 * latest toast text.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.TestApp;
import com.garrerix.android.R;
import app.api.ViewIds;
import app.chat.voice.MessageAssistantPage;
import app.chat.voice.SayHiMessageEditPage;
import app.chat.voice.SayHiMessageViewModel;
import app.chat.voice.SayHiReplyEditPage;
import app.chat.voice.UploadTextPage;
import app.chat.voice.UploadVoicePage;
import app.chat.wantchat.EditSayHiMsgPage;
import com.garrerix.android.features.me.setting.msgass.HelloMessageModel;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.User;

/** The message assistant (route messageAssistant) and the say-hi text editors (uploadText, editOneClickSayHiMsg), the upload chooser and the say-hi-to-all question against the stand-in API. */
@RunWith(RobolectricTestRunner.class)
public class MessageAssistantTest {
    @Test
    public void aSayHiTextIsSavedAndAnEmptyOneShowsTheAppsMessage() throws Exception {
        User me = TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        // Slot sn 2 is read back at list index 1 below, while the voice test's sn 1 is read at
        // index 0.
        activity.getNavigationHost().navigate("uploadText", Map.of("sn", 2, "fromSayHi", true), null, null);
        Fragment page = TestApp.waitFor(activity, "uploadText", 5_000);
        assertTrue(page instanceof UploadTextPage);
        TextView text = page.requireView().findViewById(ViewIds.contentEditText);
        // Tapping upload with nothing typed gives the empty-content toast.
        page.requireView().findViewById(ViewIds.upload).performClick();
        TestApp.idle();
        assertEquals("请输入内容", latestToast());
        assertEquals("uploadText", activity.getNavigationHost().getCurrentRoute().getPath());

        text.setText("  你好呀  ");
        page.requireView().findViewById(ViewIds.upload).performClick();
        awaitClosed(activity, "uploadText");
        // A fresh view model loads the saved greetings from the server, independent of the closed
        // page's state.
        SayHiMessageViewModel items = new SayHiMessageViewModel();
        items.getHelloList();
        String saved = null;
        long end = System.currentTimeMillis() + 10_000;
        while (saved == null && System.currentTimeMillis() < end) {
            TestApp.idle();
            List<HelloMessageModel> list = items.getHelloMessages().getValue();
            // The list arrives asynchronously through LiveData, so the loop waits for a non-null
            // value before reading slot 1.
            if (list != null) saved = list.get(1).content;
            Thread.sleep(20);
        }
        // The two leading and two trailing spaces typed above are gone from the stored text.
        assertEquals("你好呀", saved);
    }

    @Test
    public void aRecordedVoiceIsSavedAndATooShortOneShowsTheAppsMessage() throws Exception {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        // Recording needs the RECORD_AUDIO permission granted before the page starts the
        // microphone.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The microphone hands over silence at its own pace (the emulated one answers at once, without end).
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Claims the whole buffer was filled, leaving its bytes untouched, after a 20 ms
                // pause.
                return size;
            }
        });
        activity.getNavigationHost().navigate("uploadVoice", Map.of("sn", 1, "fromSayHi", true), null, null);
        Fragment page = TestApp.waitFor(activity, "uploadVoice", 5_000);
        assertTrue(page instanceof UploadVoicePage);
        View recorder = page.requireView().findViewById(R.id.voiceRecord);
        recorder.findViewById(R.id.startRecord).performClick();
        // Stopping at once gives a take under five seconds, which the page refuses with its toast.
        recorder.findViewById(R.id.stopRecord).performClick();
        TestApp.idle();
        assertEquals("请录制5s以上的语音", latestToast());

        recorder.findViewById(R.id.startRecord).performClick();
        Thread.sleep(5_100); // the page times the take by the wall clock
        recorder.findViewById(R.id.stopRecord).performClick();
        // Finish uploads the take and closes the page.
        recorder.findViewById(R.id.finish).performClick();
        awaitClosed(activity, "uploadVoice");
        SayHiMessageViewModel items = new SayHiMessageViewModel();
        items.getHelloList();
        HelloMessageModel saved = null;
        long end = System.currentTimeMillis() + 10_000;
        while (saved == null && System.currentTimeMillis() < end) {
            TestApp.idle();
            List<HelloMessageModel> list = items.getHelloMessages().getValue();
            if (list != null) saved = list.get(0);
            Thread.sleep(20);
        }
        assertEquals("voice", saved.msgType);
        // Reads the uploaded file's first four bytes and expects the RIFF header of a WAV file.
        try (java.io.InputStream in = new java.net.URL(saved.voiceUrl).openStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4), java.nio.charset.StandardCharsets.US_ASCII));
        }
        // The 5.1 s take is stored with a duration of 5.
        assertEquals(5, saved.voiceTime);
    }

    @Test
    public void theOneClickGreetingIsSavedAndAnEmptyOneShowsTheAppsMessage() throws Exception {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        Fragment page = TestApp.open(activity, "editOneClickSayHiMsg");
        assertTrue(page instanceof EditSayHiMsgPage);
        // The page's load of the saved greeting answers before typing (a late one would put its text back in the field).
        letLoadsAnswer();
        TextView text = page.requireView().findViewById(ViewIds.editText);
        text.setText("");
        page.requireView().findViewById(ViewIds.saveAndSendBtn).performClick();
        TestApp.idle();
        // Saving an empty greeting keeps the page open and shows the app's empty-greeting toast.
        assertEquals("搭讪语不能为空", latestToast());

        text.setText("一起喝杯咖啡吗");
        page.requireView().findViewById(ViewIds.saveAndSendBtn).performClick();
        awaitClosed(activity, "editOneClickSayHiMsg");
        // Reopening the editor shows the greeting as loaded back from the server, proving it was
        // saved.
        Fragment again = TestApp.open(activity, "editOneClickSayHiMsg");
        TextView shown = again.requireView().findViewById(ViewIds.editText);
        long end = System.currentTimeMillis() + 10_000;
        while (!"一起喝杯咖啡吗".equals(shown.getText().toString())) {
            assertTrue("the saved greeting is not shown", System.currentTimeMillis() < end);
            TestApp.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void theAssistantSwitchTurnsTheMessengerOffAndTheCardsOpenTheEditors() throws Exception {
        User me = TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        Fragment page = TestApp.open(activity, "messageAssistant");
        assertTrue(page instanceof MessageAssistantPage);
        CompoundButton assistant = page.requireView().findViewById(ViewIds.switchMessageAssistant);
        long end = System.currentTimeMillis() + 10_000;
        // The switch starts unchecked and turns on only once the server's setting arrives.
        while (!assistant.isChecked()) {
            assertTrue("the switch does not show the server's setting", System.currentTimeMillis() < end);
            TestApp.idle();
            Thread.sleep(20);
        }
        // The launch's other profile loads answer before the finger comes (a late one would set the switch back).
        letLoadsAnswer();
        assistant.setPressed(true);
        assistant.performClick();
        // The finger lifts: a later settings answer that sets the switch is not taken as a tap.
        assistant.setPressed(false);
        end = System.currentTimeMillis() + 10_000;
        // Waits for both the server-side user to have the messenger off and the success toast.
        while (me.messengerEnabled || !"设置成功".equals(latestToast())) {
            assertTrue("the messenger stays on", System.currentTimeMillis() < end);
            TestApp.idle();
            Thread.sleep(20);
        }
        // The switch must stay off after the server answers.
        assertFalse(assistant.isChecked());

        // The say-hi card opens the greeting list editor.
        page.requireView().findViewById(ViewIds.editSayHiMessage).performClick();
        TestApp.waitFor(activity, "sayHiMessageEdit", 5_000);
    }

    @Test
    public void theUploadChooserAnswersTheKindPickedAndNothingOnCancel() throws Exception {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        // Starts as "none" so a null answer from cancel is distinguishable from no answer at all.
        Object[] result = {"none"};
        activity.getNavigationHost().navigateWithCallback("uploadReplySelection", null, null, null, r -> {
            result[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        Fragment chooser = TestApp.waitFor(activity, "uploadReplySelection", 5_000);
        // Without show_image_selection the image option is hidden.
        assertEquals(View.GONE, chooser.requireView().findViewById(ViewIds.uploadImageContainer).getVisibility());
        chooser.requireView().findViewById(ViewIds.cancel).performClick();
        awaitClosed(activity, "uploadReplySelection");
        // Cancel answers null to the callback.
        assertEquals(null, result[0]);

        activity.getNavigationHost().navigateWithCallback("uploadReplySelection", Map.of("show_image_selection", true), null, null, r -> {
            result[0] = r;
            return kotlin.Unit.INSTANCE;
        });
        chooser = TestApp.waitFor(activity, "uploadReplySelection", 5_000);
        assertEquals(View.VISIBLE, chooser.requireView().findViewById(ViewIds.uploadImageContainer).getVisibility());
        chooser.requireView().findViewById(ViewIds.uploadTextContainer).performClick();
        awaitClosed(activity, "uploadReplySelection");
        // Picking the text option answers 1.
        assertEquals(1, result[0]);
    }

    @Test
    public void theSayHiToAllQuestionAnswersEditOrSendAtOnce() throws Exception {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        Object[] result = {"none"};
        // Each button is tried on a freshly opened alert: positive must answer true, negative
        // false.
        for (int button : new int[]{ViewIds.positive, ViewIds.negative}) {
            activity.getNavigationHost().navigateWithCallback("editSayHiAlert", null, null, null, r -> {
                result[0] = r;
                return kotlin.Unit.INSTANCE;
            });
            Fragment alert = TestApp.waitFor(activity, "editSayHiAlert", 5_000);
            alert.requireView().findViewById(button).performClick();
            awaitClosed(activity, "editSayHiAlert");
            assertEquals(button == ViewIds.positive, result[0]);
        }
    }

    @Test
    public void aGreetingSlotIsEditedFromTheListThroughTheUploadChooser() throws Exception {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        Fragment assistant = TestApp.open(activity, "messageAssistant");
        letLoadsAnswer();
        assistant.requireView().findViewById(ViewIds.editSayHiMessage).performClick();
        Fragment page = TestApp.waitFor(activity, "sayHiMessageEdit", 5_000);
        assertTrue(page instanceof SayHiMessageEditPage);
        // Row 1 of the greeting list must show its default text before it is edited.
        awaitRow(page, 1, "点击编辑").performClick();
        Fragment chooser = TestApp.waitFor(activity, "uploadReplySelection", 5_000);
        chooser.requireView().findViewById(ViewIds.uploadTextContainer).performClick();
        Fragment editor = TestApp.waitFor(activity, "uploadText", 5_000);
        ((TextView) editor.requireView().findViewById(ViewIds.contentEditText)).setText("晚上好，聊聊吗");
        editor.requireView().findViewById(ViewIds.upload).performClick();
        awaitClosed(activity, "uploadText");
        // After the editor closes, the list page reloads and row 1 shows the new text.
        awaitRow(TestApp.waitFor(activity, "sayHiMessageEdit", 5_000), 1, "晚上好，聊聊吗");
    }

    @Test
    public void aReplySlotTakesThePicturePickedInTheAlbum() throws Exception {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        Fragment assistant = TestApp.open(activity, "messageAssistant");
        letLoadsAnswer();
        assistant.requireView().findViewById(ViewIds.editSayHiReplyMessage).performClick();
        Fragment page = TestApp.waitFor(activity, "sayHiReplyEdit", 5_000);
        assertTrue(page instanceof SayHiReplyEditPage);
        // row 0 is the greeting, the reply slots follow
        awaitRow(page, R.id.replyRecyclerView, 1, R.id.contentTextView).performClick();
        ShadowActivity.IntentForResult album = null;
        long end = System.currentTimeMillis() + 10_000;
        while (album == null) {
            assertTrue("the album does not open", System.currentTimeMillis() < end);
            TestApp.idle();
            // The reply slot starts an activity for a result; polling catches it once the main
            // thread has run the click.
            album = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        java.io.File picture = new java.io.File(activity.getCacheDir(), "reply.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // Writes an 8 by 8 PNG into the cache directory so the album result points at a real
            // image file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file URI back as if the album returned RESULT_OK, which the page must turn
        // into an image in that row.
        Shadows.shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Success is row 1 now holding a contentImage view.
        awaitRow(page, R.id.replyRecyclerView, 1, R.id.contentImage);
    }

    /** Runs the main thread until row [position] of the greeting list shows [text]; answers that row's text view. */
    private static TextView awaitRow(Fragment page, int position, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The list and its row are looked up anew on every pass, since
            // findViewHolderForAdapterPosition answers null until the row is laid out.
            RecyclerView list = page.requireView().findViewById(R.id.sayHiMsgRecyclerView);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView shown = row == null ? null : row.itemView.findViewById(R.id.contentTextView);
            if (shown != null && text.equals(shown.getText().toString())) return shown;
            // Fails once the deadline passes, reporting what the row showed instead and the latest
            // toast.
            assertTrue("row " + position + " shows " + (shown == null ? null : shown.getText()) + "; last toast: " + latestToast(),
                    System.currentTimeMillis() < end);
            TestApp.idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main thread until row [position] of the [list] holds a view [id]; answers that view. */
    private static View awaitRow(Fragment page, int list, int position, int id) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Same polling as the text variant, but any list id is accepted and the row only needs
            // to contain the given view.
            RecyclerView.ViewHolder row = ((RecyclerView) page.requireView().findViewById(list)).findViewHolderForAdapterPosition(position);
            View shown = row == null ? null : row.itemView.findViewById(id);
            if (shown != null) return shown;
            assertTrue("row " + position + " holds no view " + id + "; last toast: " + latestToast(), System.currentTimeMillis() < end);
            TestApp.idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main thread for about a second, so that the loads a launch or a page started have answered. */
    private static void letLoadsAnswer() throws InterruptedException {
        // Fifty passes of idle plus 20 ms sleep, so at least one second of wall clock.
        for (int i = 0; i < 50; i++) {
            TestApp.idle();
            Thread.sleep(20);
        }
    }

    /** The text of the app's latest toast (its own view, R.id.info). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // The app's toasts carry their own view, so the text is read from its R.id.info child;
        // null when no toast has been shown.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.info)).getText().toString();
    }

    /** Runs the main thread until the page of [path] (and the loading dialog over it) has closed. */
    private static void awaitClosed(MainActivity activity, String path) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The loading dialog is its own route, so closing counts only once the current route is
        // neither the page nor "loading".
        while (path.equals(activity.getNavigationHost().getCurrentRoute().getPath())
                || "loading".equals(activity.getNavigationHost().getCurrentRoute().getPath())) {
            assertTrue(path + " stays open; last toast: " + latestToast(), System.currentTimeMillis() < end);
            // TestApp.run(20) advances the main thread by 20 ms each pass, and the sleep lets
            // background work answer in between.
            TestApp.run(20);
            Thread.sleep(20);
        }
    }
}
