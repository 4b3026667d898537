package omrecorder;

/**
 * Stands in for OmRecorder (not served on Maven Central): a recording that can be started, paused, resumed and stopped.
 */
public interface Recorder {
    void startRecording();

    void stopRecording() throws java.io.IOException;

    void pauseRecording();

    void resumeRecording();
}
