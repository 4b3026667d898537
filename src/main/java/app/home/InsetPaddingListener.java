/*
 * Sets a view's top padding from the system window top inset, except in the "me" and "match"
 * modes, where top padding becomes 0. Left, right and bottom padding keep the view's current
 * values, and the insets are returned unchanged.
 */
package app.home;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.drawable.PaddingParams;

public final class InsetPaddingListener extends Lambda implements Function3 {
   public final String $requiredMode;

   public final WindowInsetsCompat invoke(View v, WindowInsetsCompat insets, PaddingParams padding) {
      boolean applyTop;
      WindowInsets windowInsets = insets.toWindowInsets();
      // The "me" and "match" pages draw behind the status bar
      applyTop = Intrinsics.areEqual((Object) this.$requiredMode, (Object) "me");
      // Intrinsics.areEqual is null-safe, so a null mode matches neither value and gets the inset;
      // for mode "chat" with a 24 px inset, top padding becomes 24.
      if (!applyTop) {
         applyTop = Intrinsics.areEqual((Object) this.$requiredMode, (Object) "match");
         if (!applyTop) {
            applyTop = true;
         } else {
            applyTop = false;
         }
      } else {
         applyTop = false;
      }

      int top = applyTop ? windowInsets.getSystemWindowInsetTop() : 0;
      v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
      return insets;
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      return this.invoke((View) first, (WindowInsetsCompat) second, (PaddingParams) third);
   }

   public InsetPaddingListener(String requiredMode) {
      super(3);
      this.$requiredMode = requiredMode;
   }
}
