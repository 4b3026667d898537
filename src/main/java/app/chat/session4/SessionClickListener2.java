/*
 * Click listener for a view on the chat session page. Each click launches a coroutine on the main
 * dispatcher and, when throttle is set, blocks further clicks on the icon view for throttleMillis.
 * The coroutine body only casts target to ImageView and returns Unit. Apart from that cast, a
 * click's effect is the clickability toggle.
 */
package app.chat.session4;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


public final class SessionClickListener2 implements View.OnClickListener {
    public final boolean throttle;

    public final long throttleMillis;

    public final View target;

    public final View icon;

    /**
     * icon is the view whose clickability is toggled; target is only read inside the coroutine.
     */
    public SessionClickListener2(View view, boolean throttle, View target, long throttleMillis) {
        icon = view;
        this.throttle = throttle;
        this.target = target;
        this.throttleMillis = throttleMillis;
    }

    @Override
    public final void onClick(View view) {
        if (throttle) {
            icon.setClickable(false);
        }
        // The launch is dispatched to the UI thread's queue, so the coroutine body runs after
        // onClick returns and after the re-enable post has been scheduled.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionCoroutine(null));
        if (throttle) {
            icon.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // Re-enabling runs on the icon's message queue after throttleMillis. With 500,
                    // a tap 300 ms after the first is ignored.
                    icon.setClickable(true);
                }
            }, throttleMillis);
        }
    }

    // coroutine
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.Chat2SessionPage$initWithArgSession$$inlined$OnClick$2$1", f = "Chat2SessionPage.kt", l = {}, m = "invokeSuspend")
    public final class SessionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public SessionCoroutine(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            // If target is not an ImageView, this cast throws ClassCastException inside the
            // coroutine.
            ImageView imageView = (ImageView) target;
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SessionCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            completion.getContext();
            ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            // Same cast as in invokeSuspend, reached directly without create.
            ImageView imageView = (ImageView) target;
            return kotlin.Unit.INSTANCE;
        }
    }
}
