/*
 * The WAV recorder reserves 44 zero bytes at the file start and streams PCM on its own thread
 * through the transport. On stop it ends pulling, waits up to two seconds for that thread, closes
 * the file, then writes the header over the reserved bytes.
 */
package omrecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Stands in for OmRecorder (not served on Maven Central): makes recorders. A WAV recorder pulls PCM from the microphone on its own thread into the file and writes the
 * WAV header when stopped.
 */
public final class OmRecorder {
    private OmRecorder() {
    }

    public static Recorder wav(PullTransport transport, File file) {
        return new Wav(transport, file);
    }

    static class Wav implements Recorder {
        private final PullTransport transport;
        private final File file;
        private Thread thread;
        private OutputStream out;

        Wav(PullTransport transport, File file) {
            this.transport = transport;
            this.file = file;
        }

        public void startRecording() {
            try {
                out = new FileOutputStream(file);
                out.write(new byte[44]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            thread = new Thread(() -> {
                try {
                    transport.start(out);
                } catch (IOException e) {
                    transport.stop();
                }
            }, "omrecorder");
            thread.start();
        }

        public void stopRecording() throws IOException {
            transport.stop();
            try {
                if (thread != null) thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            out.close();
            finish();
        }

        /** Writes the 44-byte WAV header over the space kept for it. */
        void finish() throws IOException {
            AudioRecordConfig c = transport.source().config();
            int channels = c.channelPositionMask() == android.media.AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
            int bits = c.audioEncoding() == android.media.AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
            long dataLen = file.length() - 44;
            int rate = c.frequency(), byteRate = rate * channels * bits / 8;
            try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
                java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                h.put("RIFF".getBytes()).putInt((int) (dataLen + 36)).put("WAVE".getBytes()).put("fmt ".getBytes())
                        .putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(byteRate)
                        .putShort((short) (channels * bits / 8)).putShort((short) bits).put("data".getBytes()).putInt((int) dataLen);
                f.seek(0);
                f.write(h.array());
            }
        }

        public void pauseRecording() {
            transport.pause();
        }

        public void resumeRecording() {
            transport.resume();
        }
    }
}
