/*
 * Passes a tap on a PartyUserDialog's close image to the dialog's navigation host, and can lock
 * out repeat taps. If debounce is on, onClick unsets target's clickable flag. It then launches a
 * main-dispatcher coroutine that makes the same attachFragment call as PartyUserDialog.postAction,
 * but with null as the value. Finally it re-enables target after delayMillis.
 */
package app.session.party.dialog;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.dialog.BaseDialogFragment;
import android.view.View;
import android.widget.ImageView;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class DebouncedClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    /**
     * Cast to ImageView when the task runs; any other view type throws ClassCastException.
     */
    public final View view;
    /**
     * Lockout length in milliseconds; the dialog uses 500.
     */
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        if (this.debounce) {
            // Done before launch so that the lockout also covers the time the task waits on the
            // main queue.
            this.target.setClickable(false);
        }

        @DebugMetadata(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$1$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DismissCoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(final Object result) {
                // Runs on the main thread once the coroutine starts; result is first given to
                // ChatUtilsKt.throwOnFailure.
                ChatUtilsKt.throwOnFailure(result);
                ImageView closeImage = (ImageView) DebouncedClickListener.this.view;
                // Null takes the place of the action string that postAction passes.
                DebouncedClickListener.this.dialog.getNavigationHost().attachFragment(DebouncedClickListener.this.dialog, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(final Object scope, final Object completionObject) {
                Continuation completion = (Continuation) completionObject;
                Intrinsics.checkNotNullParameter(completion, "completion");
                DebouncedClickListener listener = DebouncedClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                ImageView closeImage = (ImageView) listener.view;
                listener.dialog.getNavigationHost().attachFragment(listener.dialog, null);
                return Unit.INSTANCE;
            }

            public DismissCoroutineTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new DismissCoroutineTask(completion);
            }
        }

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissCoroutineTask(null));
        if (this.debounce) {
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // With the dialog's 500 ms, the close image accepts taps again half a second
                    // after the previous one.
                    DebouncedClickListener.this.target.setClickable(true);
                }
            }, this.delayMillis);
        }

    }

    public DebouncedClickListener(View target, boolean debounce, View view, long delayMillis, PartyUserDialog dialog) {
        this.target = target;
        this.debounce = debounce;
        this.view = view;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }
}
