/*
 * Supplies one of two text colours on demand, chosen by index, as a Function0 that lazy
 * initialisation can use. DARK (index 0) and GREY (index 1) are the instances defined here. Each
 * call returns the parsed colour as a boxed Integer.
 */
package app.payment.coins;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoinTextColor extends Lambda implements Function0 {
   public static final CoinTextColor DARK = new CoinTextColor(0);
   public static final CoinTextColor GREY = new CoinTextColor(1);
   public final int index;

   @Override
   public final Object invoke() {
      Object color;
      switch(this.index) {
      case 0:
         color = Integer.valueOf(Color.parseColor("#333333"));
         break;
      case 1:
         color = Integer.valueOf(Color.parseColor("#999999"));
         break;
      default:
         // Any index other than 0 or 1 ends in an exception.
         throw null;
      }

      return color;
   }

   public CoinTextColor(int index) {
      super(0);
      this.index = index;
   }
}
