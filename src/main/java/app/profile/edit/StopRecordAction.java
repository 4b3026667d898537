/*
 * Stop-recording callback for VoiceSignPage that returns true only when microphone permission was
 * granted, stopping raised no IOException or IllegalStateException, and the recording lasted at
 * least five whole seconds; in every other case it returns false. It reads the page's recorder and
 * start time and writes the measured duration back to the page.
 */
package app.profile.edit;

import app.debug.DebugFlags;
import android.util.Log;

import com.garrerix.android.widget.VoiceRecorderView;
import app.util.AppUtils;


import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopRecordAction extends Lambda implements Function0 {
    public final VoiceSignPage page;
    public final VoiceRecorderView view;

    public StopRecordAction(VoiceRecorderView voiceRecorderView, VoiceSignPage voiceSignPage) {
        super(0);
        this.view = voiceRecorderView;
        this.page = voiceSignPage;
    }

    @Override
    public Boolean invoke() {
        boolean z = false;
        if (this.page.microphonePermissionGranted) {
            if (DebugFlags.enabled) {
                Log.e("VOICE", "stop!", (Throwable) null);
            }

            try {
                // lets javac accept the IOException handler below
                if (false) {
                    throw (IOException) null;
                }
                omrecorder.Recorder recorder = this.page.recorder;
                // A missing recorder is skipped, yet the duration is still measured from
                // recordStartTime.
                if (recorder != null) {
                    recorder.stopRecording();
                }

                // Integer division truncates: 4999 ms gives 4 seconds and a toast with false,
                // while 5000 ms gives 5 and true.
                this.page.recordDurationSeconds = (System.currentTimeMillis() - this.page.recordStartTime) / 1000;
                if (this.page.recordDurationSeconds < 5) {
                    AppUtils.showToast(view.getContext(), "请录制5s以上的语音");
                } else {
                    z = true;
                }
            } catch (IOException e) {
                // Stop failures are only logged, and only when DebugFlags.enabled is set, so the
                // result stays false.
                if (DebugFlags.enabled) {
                    String msg = "recorder stop exception " + e.getLocalizedMessage();
                    Log.e("VOICE", String.valueOf((msg == null) ? e.getMessage() : msg), e);
                }
            } catch (IllegalStateException e5) {
                if (DebugFlags.enabled) {
                    String msg2 = "recorder stop exception " + e5.getLocalizedMessage();
                    Log.e("VOICE", String.valueOf((msg2 == null) ? e5.getMessage() : msg2), e5);
                }
            }
        }

        return z;
    }
}
