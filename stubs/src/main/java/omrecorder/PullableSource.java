/*
 * Reads in pieces of AudioRecord's minimum buffer size, or 4096 bytes when that query reports no
 * positive size.
 */
package omrecorder;

import android.media.AudioRecord;

/**
 * Stands in for OmRecorder (not served on Maven Central): the microphone as android.media.AudioRecord, opened with the config.
 */
public interface PullableSource {
    AudioRecordConfig config();

    /** Opens and starts the microphone. */
    AudioRecord preparedToBePulled();

    int pullSizeInBytes();

    final class Default implements PullableSource {
        private final AudioRecordConfig config;
        private final int size;

        public Default(AudioRecordConfig config) {
            this.config = config;
            int min = AudioRecord.getMinBufferSize(config.frequency(), config.channelPositionMask(), config.audioEncoding());
            this.size = min > 0 ? min : 4096;
        }

        public AudioRecordConfig config() {
            return config;
        }

        public int pullSizeInBytes() {
            return size;
        }

        @SuppressWarnings("MissingPermission")
        public AudioRecord preparedToBePulled() {
            AudioRecord record = new AudioRecord(config.audioSource(), config.frequency(), config.channelPositionMask(),
                    config.audioEncoding(), size);
            record.startRecording();
            return record;
        }
    }
}
