/*
 * Handles taps on the reason chips in CallFeedbackModal and keeps at most one chip selected. Each
 * tap is optionally debounced, then a main-thread coroutine clears the selected state of the chip
 * stored in modal.selectedReason. It then selects the tapped chip and stores it in that field for
 * SubmitClickListener to read.
 */
package app.call;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

public final class ReasonClickListener implements View.OnClickListener {
   public final View thisView;
   public final boolean isDebounce;
   /**
    * Chip whose selected state changes; the coroutine casts it to TextView, so it must be one.
    */
   public final View view;
   public final long delayMillis;
   public final CallFeedbackModal modal;

   @Override
   public final void onClick(View clickedView) {
      // Debounce: the view stays unclickable until the delay has passed.
      if (this.isDebounce) {
         this.thisView.setClickable(false);
      }

      // Posted to the main dispatcher in a scope made for this tap, so the selection changes after
      // onClick returns.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectReasonCoroutine(null));
      if (this.isDebounce) {
         // Restores clickability after delayMillis, ending the debounce window.
         this.thisView.postDelayed(new Runnable() {
            @Override
            public final void run() {
               ReasonClickListener.this.thisView.setClickable(true);
            }
         }, this.delayMillis);
      }
   }

   public ReasonClickListener(View thisView, boolean isDebounce, View view, long delayMillis, String reason, CallFeedbackModal modal) {
      this.thisView = thisView;
      this.isDebounce = isDebounce;
      this.view = view;
      this.delayMillis = delayMillis;
      this.modal = modal;
   }

   @DebugMetadata(
      c = "com.garrerix.android.features.session.call.CallFeedbackModal$$special$$inlined$OnClick$1$1",
      f = "CallFeedbackModal.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class SelectReasonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
      SelectReasonCoroutine(Continuation completion) {
         super(2, completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         ChatUtilsKt.throwOnFailure(result);
         TextView reasonView = (TextView)ReasonClickListener.this.view;
         TextView previous = ReasonClickListener.this.modal.selectedReason;
         // Example: tap A, then B, and A is deselected while B is selected and stored. Tapping B
         // again deselects and reselects it, so it stays chosen.
         if (previous != null) {
            previous.setSelected(false);
         }

         reasonView.setSelected(true);
         // This stored view is the only link between the chips and the submit button.
         ReasonClickListener.this.modal.selectedReason = reasonView;
         return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
         // Runs the body immediately with Unit; nothing in it suspends.
         return new SelectReasonCoroutine((Continuation)completion).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         return (Continuation<Unit>)(Continuation)new SelectReasonCoroutine(completion);
      }
   }
}
