/*
 * Handles a tap on a feed popup item. When debounce is set it makes the target unclickable and
 * launches a coroutine on the main dispatcher. That coroutine dismisses the fragment's current
 * popup and starts FeedPopupMenuAction for the bound feed through ChatUtilsKt.launchTask. The
 * target is clickable again after delayMs. The fragment and feed are read back from the
 * FeedActionBinder that created this listener, which FeedMoreActionHandler in turn builds.
 */
package app.user.detail;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.message.util.ChatUtilsKt;
import android.view.View;
import android.widget.PopupWindow;

import com.garrerix.android.features.discover.FeedsModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View target;
    public final boolean debounce;
    public final View anchorView;
    /**
     * Milliseconds the target stays unclickable after a tap; FeedActionBinder passes 500.
     */
    public final long delayMs;
    public final FeedActionBinder actionHandler;

    public DebouncedClickListener(View target, boolean debounce, View anchorView, long delayMs, FeedActionBinder actionHandler) {
        this.target = target;
        this.debounce = debounce;
        this.anchorView = anchorView;
        this.delayMs = delayMs;
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onClick(View v) {
        // Disabling comes before the launch so further taps inside the delay window do nothing,
        // and one press starts one popup action.
        if (this.debounce) {
            this.target.setClickable(false);
        }
        @DebugMetadata(c = "com.garrerix.android.features.detail.UserTimelinePage$createController$1$6$1$$special$$inlined$OnClick$1$1", f = "UserTimelinePage.kt", l = {}, m = "invokeSuspend")
        final class DebouncedClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows the exception if obj is a failed Result.
                ResultKt.throwOnFailure(obj);
                DebouncedClickListener listener = DebouncedClickListener.this;
                View anchorView = listener.anchorView;
                FeedActionBinder actionBinder = listener.actionHandler;
                DiscoverFeedFragment fragment = actionBinder.handler.feedsFragment;
                FeedsModel feed = actionBinder.model;
                PopupWindow popupWindow = fragment.popupWindow;
                // popupWindow stays null until FeedMoreActionHandler stores one, so dismissal is
                // guarded.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ChatUtilsKt.launchTask(fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new FeedPopupMenuAction(fragment, feed, null));
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completionObject) {
                Continuation completion = (Continuation) completionObject;
                DebouncedClickListener listener = DebouncedClickListener.this;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                View anchorView = listener.anchorView;
                FeedActionBinder actionBinder = listener.actionHandler;
                DiscoverFeedFragment fragment = actionBinder.handler.feedsFragment;
                FeedsModel feed = actionBinder.model;
                PopupWindow popupWindow = fragment.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                ChatUtilsKt.launchTask(fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new FeedPopupMenuAction(fragment, feed, null));
                return Unit.INSTANCE;
            }

            DebouncedClickAction(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new DebouncedClickAction(completion);
            }
        }
        // Launched in a new scope on the main dispatcher, so the body runs on the UI thread; the
        // scope is bound to no lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DebouncedClickAction(null));
        if (this.debounce) {
            // Re-enabling is posted to the target's own queue and fires after delayMs, so with 500
            // the item ignores taps for half a second.
            this.target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    DebouncedClickListener.this.target.setClickable(true);
                }
            }, this.delayMs);
        }
    }
}
