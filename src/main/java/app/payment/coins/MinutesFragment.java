/*
 * A ChargeCoinsDialog variant that fills its description from an int "minutes" fragment argument,
 * shown visible and centred. The argument is read through a lazy holder created in the
 * constructor, so requireArguments runs only when the value is first needed. Views are cached by
 * id in a map that onDestroyView empties after the base class has torn the view down.
 */
package app.payment.coins;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;


public final class MinutesFragment extends ChargeCoinsDialog {
   public static final MinutesFragment.Companion Companion = new MinutesFragment.Companion(null);
   public final Lazy minutes$delegate;
   public HashMap _$_findViewCache;

   /**
    * A null entry is treated as a miss, so an id that cannot be resolved is searched again on each
    * call; when there is no root view, nothing is cached.
    */
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      if (cached == null) {
         View root = getView();
         if (root == null) {
            return null;
         }

         cached = root.findViewById(id);
         this._$_findViewCache.put(id, cached);
      }

      return cached;
   }

   @Override
   public void setDescription(TextView desc) {
      // The format argument is the stored minutes plus one; for example, an argument of 4 displays
      // 5.
      desc.setText(this.getString(2131886270, new Object[]{((Number)this.minutes$delegate.getValue()).intValue() + 1}));
      desc.setVisibility(0);
      // 4 is View.TEXT_ALIGNMENT_CENTER.
      desc.setTextAlignment(4);
   }

   public MinutesFragment() {
      // Reads the "minutes" argument on first use.
      final class MinutesLambda extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            MinutesFragment.Companion companion = MinutesFragment.Companion;
            // requireArguments throws IllegalStateException when no arguments were set, and a
            // missing "minutes" key reads as 0.
            return MinutesFragment.this.requireArguments().getInt("minutes");
         }

         MinutesLambda() {
            super(0);
         }
      }

      this.minutes$delegate = ChatUtilsKt.lazy(new MinutesLambda());
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
