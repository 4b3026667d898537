/*
 * Serves the root FrameLayout of ChatActionDialog, so a tap outside the action entries closes the
 * dialog. The order in onClick is: block the target, launch the coroutine on a new
 * Dispatchers.getMain() scope, then post the re-enable. Since Dispatchers.Main posts the
 * coroutine, dialog.dismiss() runs on a later main-thread pass and not inside onClick.
 */
package app.session.chat2;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.FrameLayout;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

/**
 * Click handler that runs dialog.dismiss() in a coroutine. With debounce set, target stays unclickable
 * for delayMillis after each click, so repeated taps in that window are dropped.
 */
public final class DebouncedRootClick implements View.OnClickListener {
    /**
     * Made unclickable during each click's window; in ChatActionDialog it is the root view.
     */
    public final View target;
    public final boolean debounce;
    /**
     * Cast to FrameLayout inside the coroutine, so a view of any other type throws
     * ClassCastException there.
     */
    public final View targetView;
    /**
     * ChatActionDialog passes 500.
     */
    public final long delayMillis;
    public final ChatActionDialog dialog;

    @Override
    public final void onClick(View view) {
        if (debounce) {
            target.setClickable(false);
        }
        @DebugMetadata(c = "com.example.android.features.session.chat.ChatActionDialog$onViewCreated$$inlined$OnClick$1$1", f = "ChatActionDialog.kt", l = {}, m = "invokeSuspend")
        final class RootClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                // Throws if the value the coroutine was resumed with is a failure, so dismiss is
                // skipped.
                ChatUtilsKt.throwOnFailure(obj);
                FrameLayout rootView = (FrameLayout) targetView;
                dialog.dismiss();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object arg) {
                Continuation continuation = (Continuation) arg;
                Intrinsics.checkNotNullParameter(continuation, "completion");
                continuation.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                FrameLayout rootView = (FrameLayout) targetView;
                dialog.dismiss();
                return Unit.INSTANCE;
            }

            public RootClickCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new RootClickCoroutine(completion);
            }
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RootClickCoroutine(null));
        if (debounce) {
            // Without this post the root would stay unclickable for the rest of the dialog's life.
            target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    target.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public DebouncedRootClick(View target, boolean debounce, View targetView, long delayMillis, ChatActionDialog chatActionDialog) {
        super();
        this.target = target;
        this.debounce = debounce;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.dialog = chatActionDialog;
    }
}
