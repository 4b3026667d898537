package omrecorder;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for OmRecorder (not served on Maven Central): writes a recorded piece to the file.
 */
public interface WriteAction {
    void execute(AudioChunk chunk, OutputStream out) throws IOException;

    final class Default implements WriteAction {
        public void execute(AudioChunk chunk, OutputStream out) throws IOException {
            out.write(chunk.toBytes());
        }
    }
}
