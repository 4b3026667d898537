package omrecorder;

/**
 * Stands in for OmRecorder (not served on Maven Central): one piece of recorded PCM audio.
 */
public interface AudioChunk {
    byte[] toBytes();

    /** The loudest 16-bit sample of the piece. */
    int maxAmplitude();

    final class Bytes implements AudioChunk {
        public final byte[] bytes;

        public Bytes(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] toBytes() {
            return bytes;
        }

        public int maxAmplitude() {
            int max = 0;
            for (int i = 0; i + 1 < bytes.length; i += 2) {
                max = Math.max(max, Math.abs((short) ((bytes[i] & 0xff) | (bytes[i + 1] << 8))));
            }
            return max;
        }
    }
}
