package app.chat.message.model;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.message.util.ChatUtilsKt;
import android.view.View;

import i0.a.q0;

/**
 * Handles taps on the voice text. It acts on the holder's badge and then runs
 * model.onMessageClick.
 */
public final class VoiceMessageTextClickListener implements View.OnClickListener {
  public final VoiceMessageModel.VoiceMessageHolder holder;
  public final VoiceMessageModel model;
  public final View clickTarget;
  public final boolean disableDuringClick;
  public final View text;
  public final long delayMillis;

  @Override
  public final void onClick(View view) {
    // Clicks are turned off before the action is launched, so a quick second tap cannot run the
    // badge step and the callback twice.
    if (disableDuringClick)
      clickTarget.setClickable(false);
    // Hides the badge and runs the model's message click callback from a coroutine.
    @h0.q.k.a.e_2(c = "pub.fury.im.features.conversation.session.message.epoxy.VoiceMessageModel$$special$$inlined$OnClick$2$1", f = "VoiceMessageModel.kt", l = {}, m = "invokeSuspend")
    final class TextClickAction extends h0.q.k.a.h_2 implements h0.t.c.p {
      @Override
      public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        VoiceMessageTextClickListener listener = VoiceMessageTextClickListener.this;
        ChatUtilsKt.fadeOut(listener.holder.getBadge(), 300L);
        h0.t.c.a<h0.m> onMessageClick = VoiceMessageTextClickListener.this.model.onMessageClick;
        // The badge step always runs. If no callback is set, it is skipped.
        if (onMessageClick != null) {
          onMessageClick.b();
        }
        return h0.m.a;
      }

      @Override
      public final Object y(Object scope, Object completionArg) {
        h0.q.d_2 completion = (h0.q.d_2) completionArg;
        h0.t.d.k.e(completion, "completion");
        VoiceMessageTextClickListener listener = VoiceMessageTextClickListener.this;
        completion.getContext();
        ResultKt.throwOnFailure(h0.m.a);
        ChatUtilsKt.fadeOut(listener.holder.getBadge(), 300L);
        h0.t.c.a<h0.m> onMessageClick = listener.model.onMessageClick;
        if (onMessageClick != null) {
          onMessageClick.b();
        }
        return h0.m.a;
      }

      public TextClickAction(h0.q.d_2 completion) {
        super(2, completion);
      }

      @Override
      public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
        h0.t.d.k.e(completion, "completion");
        return (h0.q.d_2<h0.m>) (h0.q.d_2) new TextClickAction(completion);
      }
    }
    // onClick does not wait for the action. The re-enable delay counts from the tap, not from the
    // end of the callback.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextClickAction(null));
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
   * The argument order is clickTarget, disableDuringClick, text, delay, holder, model. The holder
   * must be the one bound to this row, because its badge is the one changed.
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
