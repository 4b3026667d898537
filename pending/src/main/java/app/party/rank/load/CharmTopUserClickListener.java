/*
 * Handles a tap on a podium avatar by showing the profile of the user stored in the listener
 * through CharmListFragment.showUserDialog. When debounce is set, the view is made unclickable at
 * once and clickable again delayMillis later. The dialog call runs in a coroutine on the main
 * dispatcher, so it happens after onClick returns. The userViews constructor argument is not kept.
 */
package app.party.rank.load;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pub.fury.im.features.user.UserInfo;

public final class CharmTopUserClickListener implements View.OnClickListener {
    public final View view;
    public final boolean debounce;
    public final View clickedView;
    public final long delayMillis;
    public final UserInfo userInfo;
    public final CharmListFragment fragment;

    public CharmTopUserClickListener(View view, boolean debounce, View clickedView, long delayMillis,
                                     UserInfo userInfo, CharmListFragment fragment, List userViews) {
        this.view = view;
        this.debounce = debounce;
        this.clickedView = clickedView;
        this.delayMillis = delayMillis;
        this.userInfo = userInfo;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (debounce) {
            // Disabling happens before the coroutine is launched, so repeated taps inside the
            // window are dropped.
            view.setClickable(false);
        }
        final class ClickTask extends SuspendLambda implements Function2 {
            ClickTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure result instead of running
                // the body.
                ChatUtilsKt.throwOnFailure(result);
                CharmTopUserClickListener listener = CharmTopUserClickListener.this;
                ImageView clickedImage = (ImageView) listener.clickedView;
                CharmListFragment.showUserDialog(listener.fragment, listener.userInfo);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                CharmTopUserClickListener listener = CharmTopUserClickListener.this;
                continuation.getContext();
                ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
                ImageView clickedImage = (ImageView) listener.clickedView;
                CharmListFragment.showUserDialog(listener.fragment, listener.userInfo);
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each start gets a fresh instance bound to its completion. The scope argument is
                // not used.
                return (Continuation<Unit>) (Continuation) new ClickTask(completion);
            }
        }
        // A new scope on Dispatchers.Main is made for each tap and is not tied to the fragment's
        // lifecycle. The body is posted to the main thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickTask(null));
        if (debounce) {
            // With the 500 ms passed by bindTopUsers, the avatar accepts taps again half a second
            // after the last accepted one.
            view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }
}
