/*
 * Handles a tap on the sender avatar of a hi message row. If disableDuringClick is set, onClick
 * first makes clickTarget unclickable. It then launches a coroutine on the main dispatcher, and
 * that coroutine casts avatar to MessageAvatar and passes it to the model's onAvatarClick
 * callback. Last, it posts a runnable that makes clickTarget clickable again after delayMillis.
 * The timer starts right after the launch, so a slow callback does not lengthen the lockout.
 */
package app.chat.message.model;

import android.view.View;

import kotlinx.coroutines.Dispatchers;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public final class HiMessageAvatarClickListener implements View.OnClickListener {
  public final HiMessageModel model;
  public final View clickTarget;
  /**
   * When true, clickTarget stays unclickable for delayMillis after each tap, so repeat taps in
   * that window do not trigger another click.
   */
  public final boolean disableDuringClick;
  public final View avatar;
  /**
   * Lockout length in milliseconds; HiMessageModel passes 500.
   */
  public final long delayMillis;

  @Override
  public final void onClick(View view) {
    if (disableDuringClick)
      clickTarget.setClickable(false);
    // Runs the model's avatar click callback from a coroutine.
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "pub.fury.im.features.conversation.session.message.epoxy.HiMessageModel$bind$$inlined$OnClick$1$1", f = "HiMessageModel.kt", l = {}, m = "invokeSuspend")
    final class AvatarClickAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      @Override
      public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        HiMessageAvatarClickListener listener = HiMessageAvatarClickListener.this;
        // The cast runs inside the coroutine, so a view that is not a MessageAvatar fails there
        // and not in onClick.
        MessageAvatar clickedAvatar = (MessageAvatar) listener.avatar;
        kotlin.jvm.functions.Function1 onAvatarClick = listener.model.onAvatarClick;
        // With no callback set, a tap only toggles clickability.
        if (onAvatarClick != null) {
          onAvatarClick.invoke(clickedAvatar);
        }
        return kotlin.Unit.INSTANCE;
      }

      @Override
      public final Object invoke(Object scope, Object completionArg) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        HiMessageAvatarClickListener listener = HiMessageAvatarClickListener.this;
        completion.getContext();
        kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        MessageAvatar clickedAvatar = (MessageAvatar) listener.avatar;
        kotlin.jvm.functions.Function1 onAvatarClick = listener.model.onAvatarClick;
        if (onAvatarClick != null) {
          onAvatarClick.invoke(clickedAvatar);
        }
        return kotlin.Unit.INSTANCE;
      }

      public AvatarClickAction(kotlin.coroutines.Continuation completion) {
        super(2, completion);
      }

      @Override
      public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AvatarClickAction(completion);
      }
    }
    // Dispatchers.Main posts the body to the main looper, so the callback runs after onClick
    // returns rather than inside it.
    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AvatarClickAction(null));
    if (disableDuringClick)
      clickTarget.postDelayed(new Runnable() {
        @Override
        public final void run() {
          clickTarget.setClickable(true);
        }
      }, delayMillis);
  }

  /**
   * HiMessageModel passes the same avatar view as both clickTarget and avatar.
   */
  public HiMessageAvatarClickListener(View m, boolean z, View view, long l, HiMessageModel hiMessageModel) {
    clickTarget = m;
    disableDuringClick = z;
    avatar = view;
    delayMillis = l;
    model = hiMessageModel;
  }
}
