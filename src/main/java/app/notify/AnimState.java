/*
 * Holds shared animation state: a static YoYo animator handle and a start timestamp taken when the
 * class is first initialized.
 */
package app.notify;

import android.annotation.SuppressLint;

import com.daimajia.androidanimations.library.YoYo;

@SuppressLint({"StaticFieldLeak"})
public final class AnimState {
   public static YoYo.YoYoString animator;
   public static long startTime;
   public static final AnimState INSTANCE = null;

   static {
      startTime = System.currentTimeMillis();
   }
}
