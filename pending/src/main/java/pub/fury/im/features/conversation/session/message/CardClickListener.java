/*
 * Handles taps on a notice card and hands them to the NoticeView's onCardClick callback through a
 * coroutine on the main dispatcher. With debounce set, the target view stops being clickable
 * during the tap. It becomes clickable again delayMillis later, through a Runnable posted to that
 * view. The notice supplies the callback, and card must be a CardView because the coroutine casts
 * it.
 */
package pub.fury.im.features.conversation.session.message;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import androidx.cardview.widget.CardView;


import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardClickListener implements View.OnClickListener {

  public final View target;
  public final boolean debounce;
  public final View card;
  public final long delayMillis;
  public final NoticeView notice;

  public CardClickListener(View target, boolean debounce, View card, long delayMillis,
      NoticeView notice) {
    super();
    this.target = target;
    this.debounce = debounce;
    this.card = card;
    this.delayMillis = delayMillis;
    this.notice = notice;
  }

  @Override public final void onClick(View v) {
    // Taps that arrive before the delayed Runnable restores clickability are ignored; NoticeView
    // passes 500 ms.
    if (debounce) {
      target.setClickable(false);
    }
    @DebugMetadata(c = "pub.fury.im.features.conversation.session.message.NoticeView$$special$$inlined$OnClick$1$1", f = "NoticeView.kt", l = {}, m = "invokeSuspend")
    final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

      ClickCoroutine(Continuation completion) {
        super(2, completion);
      }

      // Runs the body directly and returns Unit, without going through create or invokeSuspend.
      @Override public final Object invoke(Object p1, Object p2) {
        Continuation value =
            (Continuation) p2;
        CardClickListener self = CardClickListener.this;
        value.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        CardView card = ((CardView) self.card);
        NoticeView notice = self.notice;
        Function1<? super NoticeView, Unit> onCardClick = notice.onCardClick;
        // A null callback makes the tap do nothing beyond the debounce.
        if (onCardClick != null) {
          Unit invoke = onCardClick.invoke(notice);
        }
        return Unit.INSTANCE;
      }

      @Override public final Object invokeSuspend(Object $result) {
        // The resume path the coroutine machinery drives; a failed $result is rethrown before the
        // callback runs.
        ResultKt.throwOnFailure($result);
        CardClickListener self = CardClickListener.this;
        CardView card = ((CardView) self.card);
        NoticeView notice = self.notice;
        Function1<? super NoticeView, Unit> onCardClick = notice.onCardClick;
        if (onCardClick != null) {
          Unit invoke = onCardClick.invoke(notice);
        }
        return Unit.INSTANCE;
      }

      @Override public final Continuation<Unit> create(Object value,
          Continuation<?> completion) {
        // launch asks for a fresh instance tied to its own completion, so the null-completion
        // instance passed to launch only acts as a factory.
        Continuation<Unit> completion2 =
            (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
        return completion2;
      }
    }
    // Dispatchers.Main posts the block rather than running it inline, so the callback runs after
    // onClick returns; each tap builds a new scope.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
    if (debounce) {
      target.postDelayed(new Runnable() {
        @Override
        public final void run() {
          target.setClickable(true);
        }
      }, delayMillis);
    }
  }
}
