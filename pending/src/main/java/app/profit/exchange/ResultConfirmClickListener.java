package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.Button;


import i0.a.q0;

/**
 * Confirm button click wrapper. It optionally disables targetView for delayMillis, then navigates
 * the page back from a launched task.
 */
public final class ResultConfirmClickListener implements View.OnClickListener {
  public final View targetView;
  public final boolean disableOnClick;
  public final View button;
  public final long delayMillis;
  public final ProfitExchangeResultPage page;

  @Override
  public final void onClick(View it) {
    if (this.disableOnClick) {
      // Disabling first makes a second tap inside the delay window a no-op.
      this.targetView.setClickable(false);
    }

    @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.profit.ProfitExchangeResultPage$onViewCreated$$inlined$OnClick$1$1", f = "ProfitExchangeResultPage.kt", l = {}, m = "invokeSuspend")
    final class ConfirmClickTask extends h0.q.k.a.h_2 implements h0.t.c.p {
      @Override
      public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        ResultConfirmClickListener listener = ResultConfirmClickListener.this;
        Button button = (Button) listener.button;
        // Going back is the only effect. The button value read above is not used.
        listener.page.goBack();
        return h0.m.a;
      }

      @Override
      public final Object y(Object value, Object continuation) {
        h0.q.d_2 completion = (h0.q.d_2) continuation;
        h0.t.d.k.e(completion, "completion");
        ResultConfirmClickListener listener = ResultConfirmClickListener.this;
        completion.getContext();
        ResultKt.throwOnFailure(h0.m.a);
        Button button = (Button) listener.button;
        listener.page.goBack();
        return h0.m.a;
      }

      ConfirmClickTask(h0.q.d_2 completion) {
        super(2, completion);
      }

      @Override
      public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
        h0.t.d.k.e(completion, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new ConfirmClickTask(completion);
      }
    }
    // Navigation runs in the launched task, so it happens after onClick returns.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmClickTask(null));
    if (this.disableOnClick) {
      // Clickability is restored after delayMillis only when it was removed. The page passes 500
      // ms.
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
