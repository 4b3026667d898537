/*
 * Handles a tap on a withdraw row. It may make targetView unclickable, then launches a coroutine
 * on the main dispatcher that passes the row's WithDrawModel to the adapter's onItemClick, and
 * re-enables the view after delayMillis. The adapter builds one listener per bind with a 500 ms
 * delay.
 */
package app.profit.exchange;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.garrerix.android.features.me.profit.WithDrawModel;

import kotlinx.coroutines.Dispatchers;

public final class WithdrawClickListener implements View.OnClickListener {
  public final View targetView;
  public final boolean disableOnClick;
  public final View clickTarget;
  public final long delayMillis;
  public final WithdrawMoneyAdapter adapter;
  public final WithDrawModel model;

  @Override
  public final void onClick(View it) {
    // Disabled before the launch so repeated taps within the delay start no second callback; the
    // view takes taps again once delayMillis has passed.
    if (this.disableOnClick) {
      this.targetView.setClickable(false);
    }

    // The callback is read from the adapter when the task runs, not when the listener is built, so
    // a handler assigned after binding still receives the click; with none set, the tap does
    // nothing.
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.profit.WithdrawMoneyAdapter$$special$$inlined$OnClick$1$1", f = "WithdrawPage.kt", l = {}, m = "invokeSuspend")
    final class WithdrawClickTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      @Override
      public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        WithdrawClickListener listener = WithdrawClickListener.this;
        View clickTargetView = listener.clickTarget;
        kotlin.jvm.functions.Function1 onItemClick = listener.adapter.onItemClick;
        if (onItemClick != null) {
          onItemClick.invoke(listener.model);
        }
        return kotlin.Unit.INSTANCE;
      }

      // Direct path that repeats the body without create or invokeSuspend; throwOnFailure on Unit
      // never throws.
      @Override
      public final Object invoke(Object value, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        WithdrawClickListener listener = WithdrawClickListener.this;
        completion.getContext();
        ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        View clickTargetView = listener.clickTarget;
        kotlin.jvm.functions.Function1 onItemClick = listener.adapter.onItemClick;
        if (onItemClick != null) {
          onItemClick.invoke(listener.model);
        }
        return kotlin.Unit.INSTANCE;
      }

      WithdrawClickTask(kotlin.coroutines.Continuation completion) {
        super(2, completion);
      }

      // Gives launch a fresh task bound to the given completion.
      @Override
      public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WithdrawClickTask(completion);
      }
    }
    // A new main-dispatcher scope is made per click and is not tied to any lifecycle; the callback
    // runs after onClick returns.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawClickTask(null));
    if (this.disableOnClick) {
      // Only views disabled by this click are re-enabled, on the view's own queue.
      this.targetView.postDelayed(new Runnable() {
        @Override
        public final void run() {
          WithdrawClickListener.this.targetView.setClickable(true);
        }
      }, this.delayMillis);
    }

  }

  public WithdrawClickListener(View targetView, boolean disableOnClick, View clickTarget, long delayMillis, WithdrawMoneyAdapter adapter, WithDrawModel model) {
    this.targetView = targetView;
    this.disableOnClick = disableOnClick;
    this.clickTarget = clickTarget;
    this.delayMillis = delayMillis;
    this.adapter = adapter;
    this.model = model;
  }
}
