/*
 * Gives a LocalVideo its two display texts on demand. The kind fixed at construction picks the
 * branch, and target is the video whose fields are read. LocalVideo creates one instance per kind
 * and hands each to its own lazy holder.
 */
package com.garrerix.android.features.me.videobg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

// kind 0 formats the video duration as mm:ss, kind 1 the file size in megabytes
public final class Formatter extends Lambda implements Function0 {
   public final int kind;
   public final Object target;

   public final Object invoke() {
      Object result;
      switch(this.kind) {
         case 0:
            LocalVideo video = (LocalVideo) this.target;
            String durationText;
            // Any duration up to 999 ms, including zero or a negative value, is shown as 00:01
            // rather than 00:00.
            if (video.duration <= (long)999) {
               durationText = "00:01";
            } else {
               // Integer division drops leftover milliseconds. For example, 125400 ms gives 125 s,
               // which is 2 min 5 s, shown as 02:05. Minutes are not capped, so 6000000 ms gives
               // 100:00.
               long durationSeconds = video.duration / (long)1000;
               long minutes = durationSeconds / (long)60;
               long seconds = durationSeconds % (long)60;
               durationText = video.padTwoDigits(minutes) + ':' + video.padTwoDigits(seconds);
            }

            result = durationText;
            break;
         case 1:
            LocalVideo sizedVideo = (LocalVideo) this.target;
            // Divides by 1024 twice, so 5242880 bytes gives 5.0 and the text 5.00M. String.format
            // uses the default locale, which decides the decimal separator.
            double sizeM = (double) sizedVideo.size / (double)1024 / (double)1024;
            String format = "%.2f";
            Object[] args = new Object[]{sizeM};
            String sizeText = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(sizeText, "java.lang.String.format(format, *args)");
            result = sizeText + "M";
            break;
         default:
            // A kind other than 0 or 1 ends here with a NullPointerException.
            throw null;
      }

      return result;
   }

   public Formatter(int kind, Object target) {
      super(0);
      this.kind = kind;
      this.target = target;
   }
}
