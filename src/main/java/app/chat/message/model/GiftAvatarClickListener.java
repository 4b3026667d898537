/*
 * Click listener for the sender avatar of a gift message. A click launches a main-dispatcher
 * coroutine that passes target to the model's onAvatarClick. With debounce, the view is made
 * unclickable and restored after delayMillis by a delayed post. GiftMessageModel.bind creates a
 * new one on every bind, with the avatar as both view and target and a 500 ms window.
 */
package app.chat.message.model;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class GiftAvatarClickListener implements View.OnClickListener {
  // Runs the avatar click action in a coroutine; with debounce the view stays unclickable for delayMillis.
  @Override
  public final void onClick(View view) {
    // The view is disabled before the launch, so a second tap during the window does not start
    // another coroutine.
    if (debounce) {
      this.view.setClickable(false);
    }

    // A new main-dispatcher scope is made per click, and the avatar action is queued on the main
    // thread instead of running inline.
    BuildersKt.launch(
          CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
          EmptyCoroutineContext.INSTANCE,
          CoroutineStart.DEFAULT,
          new ClickAction(null)
    );
    if (debounce) {
      // The re-enable is posted on the same view; example: with 500 ms, clicks come back about
      // half a second after the tap.
      this.view.postDelayed(
            new Runnable() {
              public final void run() {
                GiftAvatarClickListener.this.view.setClickable(true);
              }
            },
            delayMillis
      );
    }
  }

  @DebugMetadata(
        c = "pub.fury.im.features.conversation.session.message.epoxy.GiftMessageModel$$special$$inlined$OnClick$1$1",
        f = "GiftMessageModel.kt",
        l = {},
        m = "invokeSuspend"
  )
  final class ClickAction extends SuspendLambda
        implements Function2<Object, Object, Object> {
    @Override
    public Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // onAvatarClick is read when the coroutine runs, so a callback changed after binding is
      // still honoured; null means the click only toggles clickability.
      Function1 onAvatarClick = model.onAvatarClick;
      if (onAvatarClick != null) {
        onAvatarClick.invoke(target);
      }

      return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
      // Each call builds a fresh ClickAction for the given completion and runs its body once to
      // completion, since it never suspends.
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

  public GiftAvatarClickListener(
        View view,
        boolean debounce,
        View target,
        long delayMillis,
        GiftMessageModel model,
        GiftMessageModel.GiftHolder holder
  ) {
    this.view = view;
    this.debounce = debounce;
    this.target = target;
    this.delayMillis = delayMillis;
    this.model = model;
  }

  /**
   * view is the one whose clickability is toggled; target is what onAvatarClick receives, and the
   * two may differ.
   */
  public final View view;
  public final boolean debounce;
  public final View target;
  public final long delayMillis;
  public final GiftMessageModel model;
}
