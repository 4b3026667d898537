/*
 * Starts and stops a repeating vibration on the app's vibrator. An atomic flag records whether a
 * vibration was started, so stop cancels only after a start.
 */
package app.chat.message;

import android.os.Vibrator;

import app.util.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VibrationHelper {
    public static final VibrationHelper instance = null;
    public static final AtomicBoolean playing = new AtomicBoolean(false);
    /**
     * Alternating off and on durations in milliseconds, as Vibrator.vibrate(long[], int) reads
     * them, starting with a 0 ms wait.
     */
    public static final long[] pattern = {0, 300, 500, 300, 500, 600, 1500};

    public static final void startVibration() {
        // Stopping first cancels any running pattern, so a second start replaces the first.
        stopVibration();
        Vibrator vibrator = AppUtils.getVibrator();
        if (vibrator != null) {
            // repeat the pattern from its first entry until cancelled
            vibrator.vibrate(pattern, 0);
        }
        // The flag is set even when no vibrator exists; stop then looks one up again and finds
        // none.
        playing.set(true);
    }

    public static final void stopVibration() {
        if (playing.get()) {
            playing.set(false);
            Vibrator vibrator = AppUtils.getVibrator();
            if (vibrator != null) {
                vibrator.cancel();
            }
        }
    }
}
