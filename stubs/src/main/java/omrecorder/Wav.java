package omrecorder;

import java.io.File;

/**
 * Stands in for OmRecorder's WAV recorder class (not served on Maven Central): the recorder
 * OmRecorder.wav(transport, file) makes, under the name the callers construct.
 */
public final class Wav implements Recorder {
    private final Recorder recorder;

    public Wav(PullTransport transport, File file) {
        recorder = OmRecorder.wav(transport, file);
    }

    public void startRecording() {
        recorder.startRecording();
    }

    public void stopRecording() throws java.io.IOException {
        recorder.stopRecording();
    }

    public void pauseRecording() {
        recorder.pauseRecording();
    }

    public void resumeRecording() {
        recorder.resumeRecording();
    }
}
