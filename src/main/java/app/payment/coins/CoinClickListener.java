/*
 * Handles a tap on one diamond commodity row by making it the only selected item in its
 * DiamondCommodityAdapter. onClick locks the row, launches a main-dispatcher coroutine that walks
 * the adapter's items and sets selected to true only at the stored position, calls
 * notifyDataSetChanged so every row is bound again with its new highlight, and finally posts a
 * task that unlocks the row after delayMillis. The adapter's items list is shared state: this
 * listener writes to it and the adapter reads it while binding.
 */
package app.payment.coins;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class CoinClickListener implements View.OnClickListener {
   public final View view;
   public final boolean enabled;
   public final View buttonView;
   public final long delayMillis;
   /**
    * Adapter whose items are rewritten; DiamondCommodityAdapter passes itself.
    */
   public final DiamondCommodityAdapter adapter;
   /**
    * The commodity bound to this row. Selection is decided by position, not by this object.
    */
   public final CoinCommodity item;
   /**
    * Position captured at bind time. The adapter installs a new listener on every bind, so after
    * notifyDataSetChanged each row's listener holds its current position.
    */
   public final int position;

   @Override
   public final void onClick(View it) {
      // Blocks repeated clicks until the delay has passed.
      if (this.enabled) {
         this.view.setClickable(false);
      }

      // Runs the selection update. invokeSuspend holds the steps that launch runs through an
      // instance built by create, and invoke repeats them for a direct call.
      @DebugMetadata(
         c = "com.example.android.payment.coins.CoinCommodityRectAdapter$$special$$inlined$OnClick$1$1",
         f = "ChargeCoinsFragment.kt",
         l = {},
         m = "invokeSuspend"
      )
      final class SelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         @Override
         public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            CoinClickListener listener = CoinClickListener.this;
            View button = listener.buttonView;
            DiamondCommodityAdapter target = listener.adapter;
            // A null adapter ends the coroutine with an exception before any item changes.
            if (target == null) {
               throw null;
            }

            int selectedIndex = listener.position;
            // A negative position is treated as 0, so the first commodity is selected; for example
            // -1 selects item 0.
            if (selectedIndex < 0) {
               selectedIndex = 0;
            }

            // Marks only the commodity at the clicked position as selected.
            Iterator<CoinCommodity> iterator = target.items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               CoinCommodity commodity = iterator.next();
               int next = index + 1;
               // Fires only if the counter has wrapped past Integer.MAX_VALUE; in that case the
               // loop stops with an exception.
               if (index < 0) {
                  ChatUtilsKt.throwIndexOverflow();
                  throw null;
               }

               // Every item is written, which also clears the old selection. With items A, B, C
               // and position 1 the flags become false, true, false. A position at or beyond the
               // list size leaves nothing selected.
               commodity.selected = selectedIndex == index;
               index = next;
            }

            // A full refresh is used because both the old and the new selected rows need their
            // colours redrawn, and rebinding also refreshes every row's listener.
            target.notifyDataSetChanged();
            return Unit.INSTANCE;
         }

         @Override
         public final Continuation create(Object value, Continuation completion) {
            return (Continuation)(new SelectCoroutine(completion));
         }

         @Override
         public final Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation)completion;
            CoinClickListener listener = CoinClickListener.this;
            continuation.getContext();
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            View button = listener.buttonView;
            DiamondCommodityAdapter target = listener.adapter;
            if (target == null) {
               throw null;
            }

            int selectedIndex = listener.position;
            if (selectedIndex < 0) {
               selectedIndex = 0;
            }

            Iterator<CoinCommodity> iterator = target.items.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               CoinCommodity commodity = iterator.next();
               int next = index + 1;
               if (index < 0) {
                  ChatUtilsKt.throwIndexOverflow();
                  throw null;
               }

               commodity.selected = selectedIndex == index;
               index = next;
            }

            target.notifyDataSetChanged();
            return Unit.INSTANCE;
         }

         SelectCoroutine(Continuation completion) {
            super(2, completion);
         }
      }

      // The main dispatcher runs the update on the main thread, the same thread on which
      // RecyclerView binds rows.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectCoroutine(null));
      if (this.enabled) {
         // The row unlocks after delayMillis, which the adapter sets to 500 ms.
         this.view.postDelayed(new Runnable() {
            public final void run() {
               CoinClickListener.this.view.setClickable(true);
            }
         }, this.delayMillis);
      }

   }

   public CoinClickListener(View view, boolean enabled, View buttonView, long delayMillis, DiamondCommodityAdapter adapter, CoinCommodity item, int position) {
      this.view = view;
      this.enabled = enabled;
      this.buttonView = buttonView;
      this.delayMillis = delayMillis;
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
