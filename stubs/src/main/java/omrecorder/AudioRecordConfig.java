package omrecorder;

/**
 * Stands in for OmRecorder (not served on Maven Central): the microphone settings: source, encoding, channel mask and sample rate (android.media values).
 */
public interface AudioRecordConfig {
    int audioSource();

    int audioEncoding();

    int channelPositionMask();

    int frequency();

    final class Default implements AudioRecordConfig {
        private final int source, encoding, channels, frequency;

        public Default(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
            this.source = audioSource;
            this.encoding = audioEncoding;
            this.channels = channelPositionMask;
            this.frequency = frequency;
        }

        public int audioSource() { return source; }
        public int audioEncoding() { return encoding; }
        public int channelPositionMask() { return channels; }
        public int frequency() { return frequency; }
    }
}
