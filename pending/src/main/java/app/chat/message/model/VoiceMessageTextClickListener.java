/*
 * Handles a tap on a voice message bubble. If disableDuringClick is set, onClick first makes
 * clickTarget unclickable. It then launches a main-dispatcher coroutine that passes the holder's
 * badge and 300 ms to ChatUtilsKt.fadeOut and then runs the model's onMessageClick. Last, it posts
 * a runnable that restores clickability after delayMillis. The badge is fetched from the holder
 * when the coroutine runs, not when the listener is built.
 */
package app.chat.message.model;

import app.message.util.ChatUtilsKt;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

public final class VoiceMessageTextClickListener implements View.OnClickListener {
  /**
   * Held so the coroutine can reach the badge; VoiceMessageModel passes the holder it is binding.
   */
  public final VoiceMessageModel.VoiceMessageHolder holder;
  public final VoiceMessageModel model;
  public final View clickTarget;
  /**
   * While true, taps within delayMillis of a click do not produce another click.
   */
  public final boolean disableDuringClick;
  public final View text;
  public final long delayMillis;

  @Override
  public final void onClick(View view) {
    if (disableDuringClick)
      clickTarget.setClickable(false);
    // Hides the badge and runs the model's message click callback from a coroutine.
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.features.conversation.session.message.epoxy.VoiceMessageModel$$special$$inlined$OnClick$2$1", f = "VoiceMessageModel.kt", l = {}, m = "invokeSuspend")
    final class TextClickAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      @Override
      public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        VoiceMessageTextClickListener listener = VoiceMessageTextClickListener.this;
        // The fade starts before the callback, so the badge begins hiding even when onMessageClick
        // is null.
        app.message.util.ChatUtilsKt.fadeOut(listener.holder.getBadge(), 300L);
        kotlin.jvm.functions.Function0<kotlin.Unit> onMessageClick = VoiceMessageTextClickListener.this.model.onMessageClick;
        if (onMessageClick != null) {
          onMessageClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object completionArg) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        VoiceMessageTextClickListener listener = VoiceMessageTextClickListener.this;
        completion.getContext();
        kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        // Same steps as invokeSuspend, run directly without building a new instance.
        app.message.util.ChatUtilsKt.fadeOut(listener.holder.getBadge(), 300L);
        kotlin.jvm.functions.Function0<kotlin.Unit> onMessageClick = listener.model.onMessageClick;
        if (onMessageClick != null) {
          onMessageClick.invoke();
        }
        return kotlin.Unit.INSTANCE;
      }

      public TextClickAction(kotlin.coroutines.Continuation completion) {
        super(2, completion);
      }

      @Override
      public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TextClickAction(completion);
      }
    }
    // The main dispatcher posts the body, so the fade and callback start after onClick returns.
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TextClickAction(null));
    // Posted only when the view was disabled above; the delay counts from the tap, not from the
    // end of the fade or callback.
    if (disableDuringClick) {
      clickTarget.postDelayed(new Runnable() {
        @Override
        public final void run() {
          clickTarget.setClickable(true);
        }
      }, delayMillis);
    }
  }

  /**
   * VoiceMessageModel passes the bubble as both clickTarget and text, true, 500 ms, then its
   * holder and itself.
   */
  public VoiceMessageTextClickListener(View m, boolean z, View view, long l, VoiceMessageModel.VoiceMessageHolder voiceMessageHolder, VoiceMessageModel voiceMessageModel) {
    clickTarget = m;
    disableDuringClick = z;
    text = view;
    delayMillis = l;
    holder = voiceMessageHolder;
    model = voiceMessageModel;
  }
}
