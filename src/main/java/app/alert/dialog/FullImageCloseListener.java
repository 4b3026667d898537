/*
 * Handles taps on the full-image modal's close icon. Each tap launches a coroutine in a newly
 * created main-dispatcher scope. The coroutine passes the modal and a null result to
 * attachFragment on the modal's navigation host. With debounce set, the view is made non-clickable
 * before the launch, and a runnable posted on it restores clickability delayMs later;
 * FullImageAlertModal uses 500 ms.
 */
package app.alert.dialog;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class FullImageCloseListener implements View.OnClickListener {
    /**
     * The view that is toggled for debouncing and that hosts the re-enable runnable; the modal
     * passes the close icon here and as viewRef.
     */
    public final View clickView;
    public final boolean debounce;
    public final View viewRef;
    public final long delayMs;
    public final FullImageAlertModal owner;

    @Override
    public final void onClick(View view) {
        if (this.debounce) {
            clickView.setClickable(false);
        }

        // An arity-2 suspend lambda. Each create builds a new instance, and invokeSuspend
        // completes without suspending.
        final class CloseClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new CloseClickCoroutine(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((CloseClickCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                ImageView clicked = (ImageView) viewRef;
                // The result passed here is null, unlike the image-tap listener, which passes the
                // path.
                FullImageAlertModal.hostOf(owner).attachFragment(owner, null);
                return Unit.INSTANCE;
            }

            CloseClickCoroutine(Continuation $completion) {
                super(2, $completion);
            }
        }

        // The main dispatcher queues the body, so it runs after onClick returns and after the
        // re-enable runnable has been posted.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseClickCoroutine(null));
        // When debounce is false the branch above never disabled the view, so nothing is
        // re-enabled.
        if (debounce) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FullImageCloseListener.this.clickView.setClickable(true);
                }
            }, delayMs);
        }

    }

    public FullImageCloseListener(View clickView, boolean debounce, View viewRef, long delayMs, FullImageAlertModal owner) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.viewRef = viewRef;
        this.delayMs = delayMs;
        this.owner = owner;
    }
}
