/*
 * Logs a loudness figure for each recorded audio chunk, derived from the chunk's largest sample.
 */
package app.chat.sender;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class VolumeLevelListener implements omrecorder.PullTransport.OnAudioChunkPulledListener {
      public static final VolumeLevelListener INSTANCE = new VolumeLevelListener();

      @Override
      public final void onAudioChunkPulled(omrecorder.AudioChunk audioChuck) {
        byte[] bytes = ((omrecorder.AudioChunk.Bytes)audioChuck).toBytes();

        int shortsLen = bytes.length / 2;
        short[] shorts = new short[shortsLen];
        // Bytes are read as little-endian 16-bit samples; an odd trailing byte is dropped by the
        // division above.
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);
        int i = 0;

        short maxAmp;
        for(maxAmp = 0; i < shortsLen; ++i) {
          short sample = shorts[i];
          // Negative samples never raise the peak, because it starts at zero.
          if (sample >= maxAmp) {
            maxAmp = sample;
          }
        }

        double refAmp = 0.6;
        // The peak is turned into decibels against 0.6, cut to whole units, then divided by 200: a
        // peak of 6000 gives 20 × log10(10000) = 80, then 0.4.
        double result = Math.log10((double)maxAmp / refAmp) * 20.0;
        result = (double) ((int) result);
        result = result / 200;
        Log.d("animateVoice", String.valueOf(result));
      }

      VolumeLevelListener() {
      }
    }
