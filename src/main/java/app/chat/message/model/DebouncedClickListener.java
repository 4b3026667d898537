/*
 * Click listener for the retry control of a failed outgoing message. Each click launches a
 * coroutine on the main dispatcher that calls the model's onRetry. When debounce is set, the
 * clicked view is made unclickable and is re-enabled after delayMillis by a delayed post.
 * bindSendFail in BaseMessageModel builds one with a 500 ms window.
 */
package app.chat.message.model;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DebouncedClickListener implements View.OnClickListener {
  public final View view;
  public final boolean debounce;
  public final View target;
  public final long delayMillis;
  public final BaseMessageModel model;

  // Runs the retry action in a coroutine; with debounce the view stays unclickable for delayMillis.
  @Override
  public final void onClick(View view) {
    // The view is disabled before the launch, so the window covers the whole time until the posted
    // re-enable; with debounce false its clickable state is never touched.
    if (debounce) {
      this.view.setClickable(false);
    }

    // Each click makes a new scope on Dispatchers.Main, and the action is dispatched to the main
    // thread instead of running inside onClick.
    BuildersKt.launch(
          CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
          EmptyCoroutineContext.INSTANCE,
          CoroutineStart.DEFAULT,
          new ClickAction(null)
    );
    if (debounce) {
      // Example: with delayMillis 500, a tap at t=0 leaves the view unclickable until about t=500
      // ms, whether or not onRetry has finished by then.
      this.view.postDelayed(
            new Runnable() {
              public final void run() {
                DebouncedClickListener.this.view.setClickable(true);
              }
            },
            delayMillis
      );
    }
  }

  @DebugMetadata(
        c = "pub.fury.im.features.conversation.session.message.epoxy.BaseMessageModel$bindSendFail$$inlined$OnClick$1$1",
        f = "BaseMessageModel.kt",
        l = {},
        m = "invokeSuspend"
  )
  final class ClickAction extends SuspendLambda
        implements Function2<Object, Object, Object> {
    @Override
    public Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // onRetry is read when the coroutine runs, not when the listener was built, so a callback
      // set or cleared after binding is the one used; null does nothing.
      Function0 onRetry = model.onRetry;
      if (onRetry != null) {
        onRetry.invoke();
      }

      return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
      // Each call builds a fresh ClickAction tied to the given completion and runs its body once;
      // the body has no suspension point, so it finishes within this call.
      return ((ClickAction) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ClickAction(Continuation continuation) {
      super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) (new ClickAction(completion));
    }
  }

  public DebouncedClickListener(
      View view,
      boolean debounce,
      View target,
      long delayMillis,
      BaseMessageModel model
  ) {
    this.view = view;
    this.debounce = debounce;
    this.target = target;
    this.delayMillis = delayMillis;
    this.model = model;
  }
}
