package app.chat;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import app.TestApp;
import app.chat.message.MessageKey;
import app.chat.message.VoicePlayer;
import app.message.util.ChatUtilsKt;
import stubs.server.User;

/** A chat voice message's play (VoicePlayer.playVoiceMessage, the voice row's tap), run on the player's own threads. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessagePlayTest {
    /** A second tap on the voice message that plays stops it; it does not start it again. */
    @Test
    public void aTapOnThePlayingVoiceMessageStopsIt() throws Exception {
        User me = TestApp.loggedInUser();
        TestApp.launch();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        String url = TestApp.servers().api.url() + "files/voice42.m4a";
        // Fetched before: the player takes it from the cache (audio/<me>/<chat>/<md5 of the url>.<ext>).
        File file = new File((context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir())
                + "/audio/" + me.id + "/42/" + ChatUtilsKt.md5Hex(url) + ".m4a");
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MessageKey key = new MessageKey(42L, 7L, url);

        VoicePlayer.playVoiceMessage(context, key);
        await("not playing", () -> VoicePlayer.mediaPlayer != null && shadowOf(VoicePlayer.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        VoicePlayer.playVoiceMessage(context, key);
        await("the second tap not done", () -> VoicePlayer.playJob.isCompleted());
        TestApp.run(500);
        assertNull(VoicePlayer.currentMessage);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(VoicePlayer.mediaPlayer).getState());
        assertNull(VoicePlayer.playerState.getValue());
    }
}
