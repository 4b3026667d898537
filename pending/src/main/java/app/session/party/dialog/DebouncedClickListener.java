package app.session.party.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.dialog.BaseDialogFragment;
import android.view.View;
import android.widget.ImageView;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * Close-button listener. It dismisses the dialog from a coroutine. When debounce is set, it blocks
 * clicks on target for delayMillis.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final boolean debounce;
    public final View target;
    public final PartyUserDialog dialog;
    public final View view;
    public final long delayMillis;

    @Override
    public final void onClick(View clicked) {
        // Making the view unclickable before the launch means a fast second tap does not dismiss
        // twice.
        if (this.debounce) {
            this.target.setClickable(false);
        }

        @kotlin.coroutines.jvm.internal.DebugMetadata(
                c = "com.garrerix.android.features.session.party.modal.PartyUserExDialog$initView$$inlined$OnClick$1$1",
                f = "PartyUserExDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class DismissCoroutineTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
            @Override
            public final Object invokeSuspend(final Object result) {
                ResultKt.throwOnFailure(result);
                ImageView closeImage = (ImageView) DebouncedClickListener.this.view;
                DebouncedClickListener.this.dialog.getNavigationHost().attachFragment(DebouncedClickListener.this.dialog, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(final Object scope, final Object completionObject) {
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionObject;
                Intrinsics.checkNotNullParameter(completion, "completion");
                DebouncedClickListener listener = DebouncedClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                ImageView closeImage = (ImageView) listener.view;
                listener.dialog.getNavigationHost().attachFragment(listener.dialog, null);
                return Unit.INSTANCE;
            }

            public DismissCoroutineTask(kotlin.coroutines.Continuation completion) {
                super(2, completion);
            }

            @Override
            public final kotlin.coroutines.Continuation<Unit> create(final Object value, final kotlin.coroutines.Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DismissCoroutineTask(completion);
            }
        }

        // The launch does not block, so onClick returns before the dismissal runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissCoroutineTask(null));
        if (this.debounce) {
            // For example, a delayMillis of 500 makes target clickable again half a second after
            // the tap.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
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
