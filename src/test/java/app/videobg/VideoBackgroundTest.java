/*
 * Walks the video background flow from the profile page and checks the result on the server. A
 * video row is inserted into MediaStore through the Robolectric resolver, with its three bytes
 * registered for its Uri, so the app's picker lists and reads it. The test goes profile,
 * editVideoBg, selectVideo, videoSelectPreview and back to editVideoBg, submits, and waits for the
 * route to return to profile. It then checks the duration and height stored for the user and the
 * bytes served from the stored URL. Reopening editVideoBg shows the approved status. Each click
 * idles the looper; until polls for up to 10 s.
 */
package app.videobg;

import static android.provider.MediaStore.Video.Media.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import app.TestApp;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The video background from the profile page: pick a device video, preview it, submit it, and see it read back. */
@RunWith(RobolectricTestRunner.class)
public class VideoBackgroundTest {
    private final StubServers s = TestApp.servers();
    private final User u = TestApp.loggedInUser();
    private final MainActivity activity = TestApp.launch();

    /** profile -> editVideoBg -> selectVideo -> videoSelectPreview (confirm) -> submit: the server keeps the upload. */
    @Test
    public void pickedVideoIsUploadedSubmittedAndShownAgain() throws Exception {
        // The row's metadata is what the app reads: duration 8 000 ms, height 1280, and size 3,
        // matching the three bytes registered below.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(DISPLAY_NAME, "bg.mp4");
        row.put(MIME_TYPE, "video/mp4");
        row.put(RESOLUTION, "720x1280");
        row.put(SIZE, 3L);
        row.put(DURATION, 8_000L);
        row.put(WIDTH, 720);
        row.put(HEIGHT, 1280);
        Uri video = resolver.insert(EXTERNAL_CONTENT_URI, row);
        // The shadow resolver hands out this stream when the app opens the inserted Uri.
        shadowOf(resolver).registerInputStream(video, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        Fragment profile = TestApp.open(activity, "profile");
        // The profile's video background entry is tapped only once it has a click listener.
        until(() -> profile.requireView().findViewById(R.id.videoBg).hasOnClickListeners());
        click(profile, R.id.videoBg);
        // The page first shows the prompt to add a video, since none was uploaded yet.
        Fragment page = TestApp.waitFor(activity, "editVideoBg", 5_000);
        assertEquals("点击加号上传背景视频", text(page, R.id.status));
        click(page, R.id.add);
        Fragment picker = TestApp.waitFor(activity, "selectVideo", 5_000);
        RecyclerView list = picker.requireView().findViewById(R.id.recyclerView);
        // The picker lists exactly the one inserted video.
        until(() -> list.getChildCount() == 1);
        // 8 000 ms is 8 seconds, shown as "00:08".
        assertEquals("00:08", ((TextView) list.getChildAt(0).findViewById(R.id.duration_tv)).getText().toString());
        list.getChildAt(0).performClick();
        Fragment preview = TestApp.waitFor(activity, "videoSelectPreview", 5_000);
        click(preview, R.id.confirm);
        TestApp.waitFor(activity, "editVideoBg", 5_000);
        // Submit is tapped only after it becomes enabled on the page the preview returned to.
        until(() -> page.requireView().findViewById(R.id.submit).isEnabled());
        click(page, R.id.submit);
        until(() -> {
            TestApp.run(100); // the page closes half a second after the server took the video
            return "profile".equals(activity.getNavigationHost().getCurrentRoute().getPath());
        });
        String url;
        // The user's fields are read under the accounts lock. Duration and height must be the 8
        // 000 and 1280 from the MediaStore row.
        synchronized (s.accounts) {
            url = u.videoBackgroundUrl;
            assertEquals(8_000, u.videoTime);
            assertEquals(1280, u.videoHeight);
        }
        // Fetches the stored URL over HTTP; the server must return exactly the three bytes the
        // resolver gave the app.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        Fragment again = TestApp.open(activity, "editVideoBg");
        // Reopened, the page now shows the approved status instead of the upload prompt.
        assertEquals("视频背景审核通过！快去拨打语音电话吧～", text(again, R.id.status));
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
        TestApp.idle();
    }

    /**
     * Polls for up to 10 000 ms, idling the main looper then sleeping 20 ms each round. An
     * interrupt becomes an assertion failure.
     */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            TestApp.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
