/*
 * Handles a tap on the video match page by launching a coroutine on the main dispatcher. The
 * coroutine marks the background match response as received, drops the static match callback and
 * navigates the page back. When clickable is true, the target view is made unclickable at once and
 * re-enabled delayMillis later, so taps in that window are ignored. The coroutine reads the
 * listener's final fields.
 */
package app.match.video;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.navigation.base.BaseFragment2;
import android.view.View;

import app.match.bgmatch.BgMatchHolder;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;


/**
 * Listener of debounced click.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    /**
     * The view whose clickable flag is toggled; it can differ from the view v that received the
     * click.
     */
    final View view;
    final boolean clickable;
    final View button;
    final long delayMillis;
    final VideoMatchPage actionHandler;

    /**
     * Constructor
     *
     * @param view original view to act on
     * @param clickable if true, the click is disabled for given millis
     * @param button the clicked button
     * @param delayMillis how long the view stays disabled
     * @param actionHandler page that is closed on click
     * @param unusedFlag not used
     */
    public DebouncedClickListener(View view, boolean clickable, View button, long delayMillis, VideoMatchPage actionHandler, boolean unusedFlag) {
        this.view = view;
        this.clickable = clickable;
        this.button = button;
        this.delayMillis = delayMillis;
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onClick(View v) {
        // The view is disabled before the launch, because the launch only queues work on the main
        // dispatcher and returns at once.
        if (clickable) {
            view.setClickable(false);
        }

        // A new scope is created for each click and not kept, so nothing here can cancel the
        // coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));

        if (clickable) {
            // Re-enabling is posted to the view itself. For example, delayMillis 500 restores
            // clicks about half a second after the tap, however long the coroutine takes.
            view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    @DebugMetadata(
            c = "com.garrerix.android.features.match.video.VideoMatchPage$$special$$inlined$OnClick$1$1",
            f = "VideoMatchPage.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        ClickCoroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((ClickCoroutine) (Continuation) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            MaterialButton clickedButton = (MaterialButton) button;
            // The shared response flag is set and the static callback cleared before navigateBack
            // leaves the page.
            BgMatchHolder.instance.responseReceived.set(true);
            BgMatchHolder.onMatchCallback = null;
            actionHandler.navigateBack();
            return Unit.INSTANCE;
        }
    }
}
