/*
 * Handles a tap on the result page's confirm button. It may make targetView unclickable, then
 * launches a coroutine on the main dispatcher that calls goBack on the page, and makes the view
 * clickable again after delayMillis. The coroutine's scope is created per click and is not tied to
 * the page's lifecycle.
 */
package app.profit.exchange;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.Button;


import kotlinx.coroutines.Dispatchers;

public final class ResultConfirmClickListener implements View.OnClickListener {
  public final View targetView;
  public final boolean disableOnClick;
  public final View button;
  public final long delayMillis;
  public final ProfitExchangeResultPage page;

  @Override
  public final void onClick(View it) {
    // Disabled before the launch, so a second tap within the delay is dropped; with 500 ms, a tap
    // at time 0 blocks further taps until about 500 ms later.
    if (this.disableOnClick) {
      this.targetView.setClickable(false);
    }

    // Coroutine body: invokeSuspend rethrows a failed resume result before going back, and create
    // gives launch a fresh task bound to its completion.
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.profit.ProfitExchangeResultPage$onViewCreated$$inlined$OnClick$1$1", f = "ProfitExchangeResultPage.kt", l = {}, m = "invokeSuspend")
    final class ConfirmClickTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      @Override
      public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        ResultConfirmClickListener listener = ResultConfirmClickListener.this;
        Button button = (Button) listener.button;
        listener.page.goBack();
        return kotlin.Unit.INSTANCE;
      }

      // Does the same work directly, without create or invokeSuspend; throwOnFailure on Unit never
      // throws, as Unit is not a failure.
      @Override
      public final Object invoke(Object value, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        ResultConfirmClickListener listener = ResultConfirmClickListener.this;
        completion.getContext();
        ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        Button button = (Button) listener.button;
        listener.page.goBack();
        return kotlin.Unit.INSTANCE;
      }

      ConfirmClickTask(kotlin.coroutines.Continuation completion) {
        super(2, completion);
      }

      @Override
      public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ConfirmClickTask(completion);
      }
    }
    // Dispatchers.Main posts the task to the main thread, so goBack runs after onClick returns
    // rather than inside it.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmClickTask(null));
    if (this.disableOnClick) {
      // Re-enables only what this click disabled, on the same view's queue after delayMillis.
      this.targetView.postDelayed(new Runnable() {
        @Override
        public final void run() {
          ResultConfirmClickListener.this.targetView.setClickable(true);
        }
      }, this.delayMillis);
    }

  }

  public ResultConfirmClickListener(View targetView, boolean disableOnClick, View button, long delayMillis, ProfitExchangeResultPage page) {
    this.targetView = targetView;
    this.disableOnClick = disableOnClick;
    this.button = button;
    this.delayMillis = delayMillis;
    this.page = page;
  }
}
