/*
 * Click handler for the content area of a reply row. A click can turn clickTarget unclickable, and
 * it launches a main-dispatcher coroutine and then posts a task that restores clickability after
 * delayMillis. The coroutine calls the model's onContentClick only while model.auditing is false.
 * Taps on an item under audit therefore still trigger the lockout but reach no callback.
 */
package app.chat.voice;

import app.message.util.ChatUtilsKt;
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

// Content click listener: runs the content callback unless the item is being audited
public final class SayHiEditContentClickListener implements View.OnClickListener {
    /**
     * In SayHiEditModel this is the holder's contentView, which is also passed as container: the
     * same view owns the listener and is locked.
     */
    public final View clickTarget;
    public final boolean disableDuringClick;
    public final View container;
    public final long delayMillis;
    public final SayHiEditModel model;

    // event handler
    @Override
    public final void onClick(View view) {
        if (disableDuringClick) {
            clickTarget.setClickable(false);
        }

        @DebugMetadata(
                c = "com.garrerix.android.features.me.setting.msgass.SayHiVoiceMessageModel$$special$$inlined$OnClick$2$1",
                f = "SayHiMessageEditPage.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ContentClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            ContentClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                View view = container;
                // auditing is read when the coroutine runs, so a model changed between tap and
                // dispatch decides by its new state. Rejected items are not blocked by this check.
                if (!model.auditing) {
                    Function0<Unit> callback = model.onContentClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completionObject) {
                // Applies the same audit gate and callback as invokeSuspend, run directly without
                // a launch; completion must be non-null.
                Continuation completion = (Continuation) completionObject;
                Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                View view = container;
                if (!model.auditing) {
                    Function0<Unit> callback = model.onContentClick;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // Returns a fresh instance bound to completion; it holds no state of its own
                // beyond the enclosing listener.
                return (Continuation<Unit>) (Continuation) new ContentClickCoroutine(completion);
            }
        }

        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Dispatched to the main thread with DEFAULT start, so the callback runs after onClick
        // returns rather than inside it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContentClickCoroutine(null));

        if (disableDuringClick) {
            // Posted right after the launch, so with the 500 ms from SayHiEditModel the view is
            // clickable again half a second after the tap, whatever the callback does.
            clickTarget.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickTarget.setClickable(true);
                }
            }, delayMillis);
        }
    }

    // constructor
    public SayHiEditContentClickListener(View clickViewBtn, boolean disabled, View container,
                                  long delay,
                                  SayHiEditModel model) {
        this.clickTarget = clickViewBtn;
        this.disableDuringClick = disabled;
        this.container = container;
        this.delayMillis = delay;
        this.model = model;
    }
}
