package app.chat.message.model;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import i0.a.q0;

import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

/**
 * Runs model.onAvatarClick on each tap. When disableDuringClick is set, clickTarget stays
 * unclickable for delayMillis after the tap.
 */
public final class VoiceMessageAvatarClickListener implements View.OnClickListener {
  public final VoiceMessageModel model;
  public final View clickTarget;
  public final boolean disableDuringClick;
  public final View avatar;
  public final long delayMillis;

  @Override
  public final void onClick(View var1) {
    // Clicks are turned off before the action is launched, so a quick second tap cannot start a
    // second action.
    if (disableDuringClick)
      clickTarget.setClickable(false);
    // Runs the model's avatar click callback from a coroutine.
    @h0.q.k.a.e_2(c = "pub.fury.im.features.conversation.session.message.epoxy.VoiceMessageModel$$special$$inlined$OnClick$1$1", f = "VoiceMessageModel.kt", l = {}, m = "invokeSuspend")
    final class AvatarClickAction extends h0.q.k.a.h_2 implements h0.t.c.p {
      @Override
      public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        VoiceMessageAvatarClickListener listener = VoiceMessageAvatarClickListener.this;
        MessageAvatar clickedAvatar = (MessageAvatar) listener.avatar;
        h0.t.c.l onAvatarClick = listener.model.onAvatarClick;
        // If no callback is set, the tap does nothing, but clicks are still turned off and turned
        // back on.
        if (onAvatarClick != null) {
          onAvatarClick.i(clickedAvatar);
        }
        return h0.m.a;
      }

      @Override
      public final Object y(Object scope, Object completionArg) {
        h0.q.d_2 completion = (h0.q.d_2) completionArg;
        h0.t.d.k.e(completion, "completion");
        VoiceMessageAvatarClickListener listener = VoiceMessageAvatarClickListener.this;
        completion.getContext();
        ResultKt.throwOnFailure(h0.m.a);
        MessageAvatar clickedAvatar = (MessageAvatar) listener.avatar;
        h0.t.c.l onAvatarClick = listener.model.onAvatarClick;
        if (onAvatarClick != null) {
          onAvatarClick.i(clickedAvatar);
        }
        return h0.m.a;
      }

      public AvatarClickAction(h0.q.d_2 completion) {
        super(2, completion);
      }

      @Override
      public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
        h0.t.d.k.e(completion, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new AvatarClickAction(completion);
      }
    }
    // onClick does not wait for the action. The re-enable delay counts from the tap, not from the
    // end of the callback.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AvatarClickAction(null));
    if (disableDuringClick) {
      clickTarget.postDelayed(new Runnable() {
        @Override
        public final void run() {
          clickTarget.setClickable(true);
        }
      }, this.delayMillis);
    }
  }

  /**
   * The argument order is clickTarget, disableDuringClick, avatar, delay, model. avatar must be a
   * MessageAvatar, because the action casts it to that type.
   */
  public VoiceMessageAvatarClickListener(View m, boolean z, View view, long l, VoiceMessageModel voiceMessageModel) {
    this.clickTarget = m;
    this.disableDuringClick = z;
    this.avatar = view;
    this.delayMillis = l;
    this.model = voiceMessageModel;
  }
}
