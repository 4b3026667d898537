/*
 * Handles the feedback dialog's submit button. After an optional debounce, a main-thread coroutine
 * reads the label of the chip stored in modal.selectedReason. With no usable label it shows a
 * prompt toast; otherwise it starts SubmitFeedbackCoroutine with the modal and that reason. The
 * sending step runs in the fragment's lifecycle scope, while the tap itself is handled in a scope
 * created for each click.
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

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;

public final class SubmitClickListener implements View.OnClickListener {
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

      // Each tap gets its own main-dispatcher scope, and the reason check runs after onClick
      // returns.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitCoroutine(null));
      if (this.isDebounce) {
         this.thisView.postDelayed(new Runnable() {
            @Override
            public final void run() {
               SubmitClickListener.this.thisView.setClickable(true);
            }
         }, this.delayMillis);
      }
   }

   public SubmitClickListener(View thisView, boolean isDebounce, View view, long delayMillis, CallFeedbackModal modal) {
      this.thisView = thisView;
      this.isDebounce = isDebounce;
      this.view = view;
      this.delayMillis = delayMillis;
      this.modal = modal;
   }

   @DebugMetadata(
      c = "com.garrerix.android.features.session.call.CallFeedbackModal$initView$$inlined$OnClick$2$1",
      f = "CallFeedbackModal.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class SubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
      SubmitCoroutine(Continuation completion) {
         super(2, completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         ChatUtilsKt.throwOnFailure(result);
         CallFeedbackModal modal = SubmitClickListener.this.modal;
         TextView selected = modal.selectedReason;
         CharSequence text;
         String reason;
         // No selected chip, or a chip with null text, yields a null reason.
         if (selected != null && (text = selected.getText()) != null) {
            reason = text.toString();
         } else {
            reason = null;
         }

         // No reason picked: ask for one, otherwise send the feedback.
         if (reason == null || StringsKt.isBlank(reason)) {
            // Example: a chip labelled with only spaces counts as blank and also shows this toast.
            AppUtils.showToastRes(modal.getContext(), 2131886840);
         } else {
            // The lifecycle scope cancels this coroutine when the fragment's lifecycle is
            // destroyed, unlike the per-tap scope above.
            BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(modal), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFeedbackCoroutine(modal, reason, null));
         }

         return Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object completion) {
         // Runs the body immediately with Unit; nothing here suspends, since the send is launched
         // as a separate coroutine.
         return new SubmitCoroutine((Continuation)completion).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         return (Continuation<Unit>)(Continuation)new SubmitCoroutine(completion);
      }
   }
}
