/*
 * Handles a tap on a say-hi message's edit button. With throttle on, onClick disables clickView
 * and then launches an EditClickTask on the main dispatcher. That task casts targetView to
 * ImageView and calls the model's editClickCallback. onClick then re-enables clickView after
 * delayMillis. Unlike the content listener, this one does not check the audit flags, so edit taps
 * go through even while a message is under review. bind creates it with the edit button as both
 * views, throttle on and a delay of 500 ms.
 */
package app.chat.voice;

import android.view.View;
import android.widget.ImageView;
import kotlinx.coroutines.Dispatchers;

/**
 * Edit button listener. It launches a coroutine on Dispatchers.getMain() that calls editClickCallback if one is
 * set.
 */
public final class SayHiEditButtonClickListener implements View.OnClickListener {
    public final View clickView;
    public final boolean throttle;
    public final View targetView;
    public final long delayMillis;
    /**
     * The model's editClickCallback is read when the task runs, so a callback replaced after
     * binding is still the one called.
     */
    public final SayHiMessageBaseModel model;

    public SayHiEditButtonClickListener(View clickView, boolean throttle, View targetView, long delayMillis, SayHiMessageBaseModel model) {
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
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.me.setting.msgass.SayHiMessageModel$$special$$inlined$OnClick$1$1", f = "SayHiMessageEditPage.kt", l = {}, m = "invokeSuspend")
        final class EditClickTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public EditClickTask(kotlin.coroutines.Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // invoke repeats invokeSuspend's body instead of calling it, so any change to the click logic must
                // be made in both.
                kotlin.ResultKt.throwOnFailure(obj);
                SayHiEditButtonClickListener editButtonClickListener = SayHiEditButtonClickListener.this;
                // targetView must be an ImageView, because this cast runs before the callback in
                // both invokeSuspend and invoke.
                ImageView imageView = (ImageView) editButtonClickListener.targetView;
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = editButtonClickListener.model.editClickCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
                // A null completion throws here, before targetView is cast.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                SayHiEditButtonClickListener editButtonClickListener = SayHiEditButtonClickListener.this;
                continuation.getContext();
                kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                ImageView imageView = (ImageView) editButtonClickListener.targetView;
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = editButtonClickListener.model.editClickCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
                // Each call makes a new task for the given continuation; launch uses this path to
                // start the body.
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EditClickTask(continuation);
            }
        }
        // Run the click handler in a coroutine
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditClickTask(null));
        // The timer starts at the tap. With 500 ms, a second tap 300 ms later is ignored, and one
        // at 600 ms is handled.
        if (this.throttle) {
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SayHiEditButtonClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
}
