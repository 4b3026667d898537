package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.garrerix.android.features.me.profit.WithDrawModel;

import i0.a.q0;

/**
 * Item click wrapper for WithdrawMoneyAdapter. It optionally blocks further taps on targetView for
 * delayMillis, then forwards the model to the adapter's onItemClick.
 */
public final class WithdrawClickListener implements View.OnClickListener {
  public final View targetView;
  public final boolean disableOnClick;
  public final View clickTarget;
  public final long delayMillis;
  public final WithdrawMoneyAdapter adapter;
  public final WithDrawModel model;

  @Override
  public final void onClick(View it) {
    if (this.disableOnClick) {
      // Blocks repeat taps right away, before the task runs, so a quick double tap cannot trigger
      // the handler twice.
      this.targetView.setClickable(false);
    }

    @h0.q.k.a.e_2(c = "com.garrerix.android.features.me.profit.WithdrawMoneyAdapter$$special$$inlined$OnClick$1$1", f = "WithdrawPage.kt", l = {}, m = "invokeSuspend")
    final class WithdrawClickTask extends h0.q.k.a.h_2 implements h0.t.c.p {
      @Override
      public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        WithdrawClickListener listener = WithdrawClickListener.this;
        View clickTargetView = listener.clickTarget;
        // onItemClick is read when the task runs rather than at bind time, so a handler assigned
        // after binding is still used. A null handler makes the click a no-op.
        h0.t.c.l onItemClick = listener.adapter.onItemClick;
        if (onItemClick != null) {
          onItemClick.i(listener.model);
        }
        return h0.m.a;
      }

      @Override
      public final Object y(Object value, Object continuation) {
        // Takes the same path as m, forwarding the model to onItemClick.
        h0.q.d_2 completion = (h0.q.d_2) continuation;
        h0.t.d.k.e(completion, "completion");
        WithdrawClickListener listener = WithdrawClickListener.this;
        completion.getContext();
        ResultKt.throwOnFailure(h0.m.a);
        View clickTargetView = listener.clickTarget;
        h0.t.c.l onItemClick = listener.adapter.onItemClick;
        if (onItemClick != null) {
          onItemClick.i(listener.model);
        }
        return h0.m.a;
      }

      WithdrawClickTask(h0.q.d_2 completion) {
        super(2, completion);
      }

      @Override
      public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
        h0.t.d.k.e(completion, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new WithdrawClickTask(completion);
      }
    }
    // The forward to onItemClick happens inside the launched task, not synchronously in onClick.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawClickTask(null));
    if (this.disableOnClick) {
      // Re-enables clicks only after delayMillis (500 ms from the adapter). Nothing re-enables the
      // view when disableOnClick is false, because it was never disabled.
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
