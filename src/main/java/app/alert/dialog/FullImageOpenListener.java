/*
 * Handles taps on the full-image modal's image. The coroutine, queued on the main dispatcher in a
 * newly created scope, reads the modal's lazy path when its body runs. It passes that path as the
 * result to attachFragment on the navigation host. Because ImageArgProvider supplies the path, a
 * missing "path" argument arrives as an empty string rather than null. Debouncing works as in the
 * close listener: the view is disabled at tap time and re-enabled delayMs later.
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

import app.navigation.NavigationHost;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Image tap handler. Inside a coroutine on the main scope, it finishes the modal with its path
 * argument as the result. With debounce on, the image stays unclickable for delayMs.
 */
public final class FullImageOpenListener implements View.OnClickListener {
    /**
     * FullImageAlertModal passes the content image both here and as viewRef. This field is the one
     * toggled and posted to.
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

        // An arity-2 suspend lambda. create makes a new instance per start, and invokeSuspend
        // finishes without suspending.
        final class ImageClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new ImageClickCoroutine(completion);
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                return ((ImageClickCoroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                ImageView clicked = (ImageView) viewRef;
                // The host is resolved when the body runs, not at tap time.
                NavigationHost host = FullImageAlertModal.hostOf(owner);
                // Hand the image path back as the dialog's result
                host.attachFragment(owner, (String) owner.path.getValue());
                return Unit.INSTANCE;
            }

            ImageClickCoroutine(Continuation $completion) {
                super(2, $completion);
            }
        }

        // launch calls create on this instance to get the coroutine that actually runs with the
        // real completion, so the null passed here is never used to resume.
        ImageClickCoroutine createCoroutineUnintercepted = new ImageClickCoroutine(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, createCoroutineUnintercepted);

        // The re-enable fires delayMs after the tap, whether or not the body has run by then.
        if (debounce) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FullImageOpenListener.this.clickView.setClickable(true);
                }
            }, delayMs);
        }

    }

    public FullImageOpenListener(View clickView, boolean debounce, View viewRef, long delayMs, FullImageAlertModal owner) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.viewRef = viewRef;
        this.delayMs = delayMs;
        this.owner = owner;
    }
}
