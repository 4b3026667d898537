/*
 * start runs the pull loop on the caller's thread until stop clears the volatile flag, sleeping 20
 * ms while paused or when a read yields nothing. Each piece is copied, given to the listener, then
 * written, and the microphone is stopped and released when the loop ends.
 */
package omrecorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for OmRecorder (not served on Maven Central): pulls pieces from the source into the file until stopped, telling the listener of each piece.
 */
public interface PullTransport {
    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    void start(OutputStream out) throws IOException;

    void pause();

    void resume();

    void stop();

    PullableSource source();

    class Default implements PullTransport {
        private final PullableSource source;
        private final OnAudioChunkPulledListener listener;
        private final WriteAction writeAction;
        private volatile boolean pulling, paused;

        public Default(PullableSource source, OnAudioChunkPulledListener listener, WriteAction writeAction) {
            this.source = source;
            this.listener = listener;
            this.writeAction = writeAction == null ? new WriteAction.Default() : writeAction;
        }

        public Default(PullableSource source, OnAudioChunkPulledListener listener) {
            this(source, listener, new WriteAction.Default());
        }

        public PullableSource source() {
            return source;
        }

        public void start(OutputStream out) throws IOException {
            AudioRecord record = source.preparedToBePulled();
            pulling = true;
            byte[] buffer = new byte[source.pullSizeInBytes()];
            try {
                while (pulling) {
                    if (paused) {
                        Thread.sleep(20);
                        continue;
                    }
                    int n = record.read(buffer, 0, buffer.length);
                    if (n <= 0) {
                        Thread.sleep(20);
                        continue;
                    }
                    AudioChunk chunk = new AudioChunk.Bytes(java.util.Arrays.copyOf(buffer, n));
                    if (listener != null) listener.onAudioChunkPulled(chunk);
                    writeAction.execute(chunk, out);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                record.stop();
                record.release();
            }
        }

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
        }

        public void stop() {
            pulling = false;
        }
    }
}
