/*
 * A click listener that runs a BaseSystemNoticeModel's onClickAction in a coroutine on the main
 * dispatcher. When debounce is set, it also makes button unclickable for delayMs after each click,
 * so repeated taps are dropped.
 */
package app.chat.session3;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


public final class ClickListener implements View.OnClickListener {
  public final View $this_debounceClick;
  public final View button;
  /**
   * When false, clicks are never blocked and no re-enable is posted.
   */
  public final boolean debounce;
  public final long delayMs;
  public final BaseSystemNoticeModel model;

  public ClickListener(View view, boolean debounce, View view2, long delayMs, BaseSystemNoticeModel baseSystemNoticeModel) {
    this.button = view;
    this.debounce = debounce;
    this.$this_debounceClick = view2;
    this.delayMs = delayMs;
    this.model = baseSystemNoticeModel;
  }

  @Override
  public final void onClick(View view) {
    if (this.debounce) {
      // The button is disabled before the launch, so a second tap that arrives before the action
      // runs is already ignored.
      this.button.setClickable(false);
    }
    // A fresh scope on Dispatchers.Main with default start dispatches the body instead of running
    // it inline, so onClickAction runs after onClick has returned.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
    if (this.debounce) {
      // Clickability is restored by a message posted through the button, for example 500 ms later
      // for notice rows.
      this.button.postDelayed(new Runnable() {
        @Override
        public final void run() {
          ClickListener.this.button.setClickable(true);
        }
      }, this.delayMs);
    }
  }

  @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.session.ChatSystemNoticeViewModel$$special$$inlined$OnClick$1$1", f = "ChatSystemNoticeViewModel.kt", l = {}, m = "invokeSuspend")
  public final class ClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ClickCoroutine(kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ChatUtilsKt.throwOnFailure(obj);
      View view = ClickListener.this.$this_debounceClick;
      // The action is read when the coroutine runs, not at click time, so a value set in between
      // is the one used. A null action does nothing.
      kotlin.jvm.functions.Function0<kotlin.Unit> function0 = ClickListener.this.model.onClickAction;
      if (function0 != null) {
        function0.invoke();
      }
      return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
      // Makes a new instance for each launch, and invoke then runs its body with Unit.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClickCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      return ((ClickCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
  }
}
