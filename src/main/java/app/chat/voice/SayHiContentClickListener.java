/*
 * Handles a tap on a say-hi message's content area. When throttle is true, onClick first makes
 * clickView unclickable. It then launches a ContentClickTask on the main dispatcher and posts a
 * runnable that makes clickView clickable again after delayMillis. The task reads the model when
 * it runs, not when the click happens, so a change to auditing or contentClickCallback between the
 * tap and the dispatch takes effect. SayHiMessageBaseModel.bind builds one listener per bind, with
 * throttle on and a delay of 500 ms.
 */
package app.chat.voice;

import android.view.View;
import kotlinx.coroutines.Dispatchers;

/**
 * Content area listener. It launches a coroutine on Dispatchers.getMain() that calls contentClickCallback, if
 * set, while the model is not auditing.
 */
public final class SayHiContentClickListener implements View.OnClickListener {
    /**
     * This view is disabled and re-enabled; bind passes the same view as targetView.
     */
    public final View clickView;
    public final boolean throttle;
    public final View targetView;
    /**
     * The delay is in milliseconds and is passed straight to postDelayed.
     */
    public final long delayMillis;
    /**
     * The model is read inside the task, so it holds the current callback at dispatch time.
     */
    public final SayHiMessageBaseModel model;

    public SayHiContentClickListener(View clickView, boolean throttle, View targetView, long delayMillis, SayHiMessageBaseModel model) {
        this.clickView = clickView;
        this.throttle = throttle;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Ignore further clicks until the delay has passed
        if (this.throttle) {
            this.clickView.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.setting.msgass.SayHiMessageModel$$special$$inlined$OnClick$2$1", f = "SayHiMessageEditPage.kt", l = {}, m = "invokeSuspend")
        final class ContentClickTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public ContentClickTask(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // If the coroutine resumes with a failure, this rethrows it before the click logic
                // runs.
                kotlin.ResultKt.throwOnFailure(obj);
                SayHiContentClickListener contentClickListener = SayHiContentClickListener.this;
                View clicked = contentClickListener.targetView;
                SayHiMessageBaseModel baseModel = contentClickListener.model;
                // Content of a message under review cannot be opened
                if (!baseModel.auditing) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> callback = baseModel.contentClickCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                // A null completion throws here, before the click logic runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                SayHiContentClickListener contentClickListener = SayHiContentClickListener.this;
                continuation.getContext();
                kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                View clicked = contentClickListener.targetView;
                SayHiMessageBaseModel baseModel = contentClickListener.model;
                // invoke repeats invokeSuspend's body, including this audit check, so the two must change together.
                if (!baseModel.auditing) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> callback = baseModel.contentClickCallback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                // Each create call builds a new task bound to the given continuation; launch
                // relies on this to start the body.
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ContentClickTask(continuation);
            }
        }
        // Run the click handler in a coroutine
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContentClickTask(null));
        // The re-enable is queued right after launch returns, so the 500 ms counts from the tap
        // and not from when the callback finishes. For example, a tap at t = 0 accepts taps again
        // at about t = 500 ms, however long the callback takes.
        if (this.throttle) {
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SayHiContentClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
