/*
 * Handles a tap on the feedback dialog's cancel button. After an optional debounce, it launches a
 * short main-thread coroutine that hands the modal to its navigation host with a null payload. The
 * host is reached through CallFeedbackModal.access$getPresenter.
 */
package app.call;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

public final class CancelClickListener implements View.OnClickListener {
   /**
    * View whose clickability is switched off for delayMillis after each tap when isDebounce is
    * set.
    */
   public final View thisView;
   public final boolean isDebounce;
   public final View view;
   public final long delayMillis;
   public final CallFeedbackModal modal;

   @Override
   public final void onClick(View clickedView) {
      // Debounce: the view stays unclickable until the delay has passed.
      if (this.isDebounce) {
         this.thisView.setClickable(false);
      }

      // A new main-dispatcher scope is made for each tap and is independent of the fragment
      // lifecycle; the body runs on the main thread after onClick returns.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CancelCoroutine(null));
      if (this.isDebounce) {
         // Re-enables the view after delayMillis; with 500 ms, a second tap inside that window is
         // not delivered as a click.
         this.thisView.postDelayed(new Runnable() {
            @Override
            public final void run() {
               CancelClickListener.this.thisView.setClickable(true);
            }
         }, this.delayMillis);
      }
   }

   public CancelClickListener(View thisView, boolean isDebounce, View view, long delayMillis, CallFeedbackModal modal) {
      this.thisView = thisView;
      this.isDebounce = isDebounce;
      this.view = view;
      this.delayMillis = delayMillis;
      this.modal = modal;
   }

   @DebugMetadata(
      c = "com.garrerix.android.features.session.call.CallFeedbackModal$initView$$inlined$OnClick$1$1",
      f = "CallFeedbackModal.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class CancelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
      CancelCoroutine(Continuation completion) {
         super(2, completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         ChatUtilsKt.throwOnFailure(result);
         // The null fills the payload slot that the red packet send path fills with a
         // RedPacketInfo.
         CallFeedbackModal.access$getPresenter(CancelClickListener.this.modal).attachFragment(CancelClickListener.this.modal, null);
         return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
         // Runs the body at once on a fresh instance; there is no suspension point, so it always
         // completes with Unit.
         return new CancelCoroutine((Continuation)completion).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         // Used when launch starts the coroutine, giving it its own instance bound to the
         // completion.
         return (Continuation<Unit>)(Continuation)new CancelCoroutine(completion);
      }
   }
}
