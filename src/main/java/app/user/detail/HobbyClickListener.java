/*
 * Handles a tap on a hobby row. When debounce is set it disables the target and launches a
 * main-dispatcher coroutine that passes the stored hobby to the listener function. The target is
 * re-enabled after delayMs. Each tap builds a new coroutine, so the debounce flag is the only
 * thing stopping rapid taps from calling the listener several times.
 */
package app.user.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pub.fury.im.features.user.Hobby;

public final class HobbyClickListener implements View.OnClickListener {
    public final View target;
    public final boolean debounce;
    public final View anchorView;
    public final long delayMs;
    /**
     * Called with the hobby on each accepted tap; its return value is discarded.
     */
    public final Function1 listener;
    public final Hobby hobby;

    public HobbyClickListener(View target, boolean debounce, View anchorView, long delayMs,
                              Function1 listener, HobbyViewHolder holder, HobbyAdapter adapter, Hobby
                                      hobby) {
        this.target = target;
        this.debounce = debounce;
        this.anchorView = anchorView;
        this.delayMs = delayMs;
        this.listener = listener;
        this.hobby = hobby;
    }

    @Override
    public final void onClick(View v) {
        // Disabling happens before the launch, so taps inside the delay window are ignored.
        if (this.debounce) {
            this.target.setClickable(false);
        }
        @DebugMetadata(c = "com.garrerix.android.features.detail.HobbiesAdapter$$special$$inlined$OnClick$1$1", f = "UserDetailPage.kt", l = {}, m = "invokeSuspend")
        final class HobbyClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows the exception if obj is a failed Result.
                ResultKt.throwOnFailure(obj);
                HobbyClickListener clickListener = HobbyClickListener.this;
                View anchorView = clickListener.anchorView;
                // Runs on the main dispatcher, so the listener may update views directly.
                clickListener.listener.invoke(clickListener.hobby);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completionObject) {
                Continuation completion = (Continuation) completionObject;
                HobbyClickListener clickListener = HobbyClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                View anchorView = clickListener.anchorView;
                clickListener.listener.invoke(clickListener.hobby);
                return Unit.INSTANCE;
            }

            HobbyClickAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // A fresh instance per coroutine start, holding only the completion.
                return (Continuation<Unit>) (Continuation) new HobbyClickAction(completion);
            }
        }
        // A new scope on the main dispatcher, bound to no lifecycle; onClick does not wait for the
        // listener.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HobbyClickAction(null));
        if (this.debounce) {
            // Posted to the target's own queue, so clickability returns only after delayMs.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    HobbyClickListener.this.target.setClickable(true);
                }
            }, this.delayMs);
        }
    }
}
