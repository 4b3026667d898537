/*
 * Turns a tap on the payment confirmation's retry button into PayAction.RETRY sent through the
 * fragment's navigation host. onClick disables clicks on the view, launches a coroutine on the
 * main dispatcher that gets the host through PayConfirmFragment.getPresenter and calls
 * attachFragment with the fragment and RETRY, then posts a delayed task that makes the view
 * clickable again. When enabled is false, neither the lock nor the unlock happens.
 */
package app.payment;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import core.drawable.dialog.result.PayAction;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class RetryClickListener implements View.OnClickListener {
   /**
    * View that gets locked; PayConfirmFragment passes the retry button both here and as
    * buttonView.
    */
   public final View view;
   /**
    * False skips both setClickable calls, so repeated taps are not blocked.
    */
   public final boolean enabled;
   public final View buttonView;
   /**
    * Milliseconds before clicks are accepted again; PayConfirmFragment supplies 500.
    */
   public final long delayMillis;
   public final PayConfirmFragment fragment;

   @Override
   public final void onClick(View it) {
      // Blocks repeated clicks until the delay has passed.
      if (this.enabled) {
         this.view.setClickable(false);
      }

      // Coroutine body for the retry action. launch runs invokeSuspend on an instance made by
      // create, and invoke runs the same steps when the object is called directly.
      @DebugMetadata(
         c = "com.example.android.payment.PayConfirm$onViewCreated$$inlined$OnClick$3$1",
         f = "PayConfirm.kt",
         l = {},
         m = "invokeSuspend"
      )
      final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
         @Override
         public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            MaterialButton button = (MaterialButton)RetryClickListener.this.buttonView;
            // Fetching the host inside the coroutine means RETRY goes to whichever host the
            // fragment has when the body runs.
            PayConfirmFragment.getPresenter(RetryClickListener.this.fragment).attachFragment(RetryClickListener.this.fragment, PayAction.RETRY);
            return Unit.INSTANCE;
         }

         @Override
         public final Continuation create(Object value, Continuation completion) {
            // Returns a fresh instance tied to completion; this is what launch resumes. value is
            // ignored.
            return (Continuation)(new RetryCoroutine(completion));
         }

         @Override
         public final Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation)completion;
            continuation.getContext();
            ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
            MaterialButton button = (MaterialButton)RetryClickListener.this.buttonView;
            PayConfirmFragment.getPresenter(RetryClickListener.this.fragment).attachFragment(RetryClickListener.this.fragment, PayAction.RETRY);
            return Unit.INSTANCE;
         }

         RetryCoroutine(Continuation completion) {
            super(2, completion);
         }
      }

      // Builds a new main-dispatcher scope per tap. With CoroutineStart.DEFAULT the body is
      // dispatched later on the main thread, not run inline during onClick.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryCoroutine(null));
      if (this.enabled) {
         // The unlock is posted on the view, so it runs on the main thread; with 500 ms, a second
         // tap within half a second never reaches onClick.
         this.view.postDelayed(new Runnable() {
            public final void run() {
               RetryClickListener.this.view.setClickable(true);
            }
         }, this.delayMillis);
      }

   }

   /**
    * Keeps each argument as given, without validation.
    */
   public RetryClickListener(View view, boolean enabled, View buttonView, long delayMillis, PayConfirmFragment fragment) {
      this.view = view;
      this.enabled = enabled;
      this.buttonView = buttonView;
      this.delayMillis = delayMillis;
      this.fragment = fragment;
   }
}
