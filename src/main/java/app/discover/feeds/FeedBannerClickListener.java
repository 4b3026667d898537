/*
 * Handles taps on one ad page of the top banner. Each click can block further taps, then launches
 * a short coroutine on the main dispatcher that passes the page's AdsItem to the model's
 * onItemClick callback. It then schedules the view to become clickable again after debounceDelay
 * milliseconds. FeedTopBannerModel creates one listener per page with debouncing on and a 500 ms
 * delay. onItemClick is read from the model when the coroutine runs, so a callback assigned after
 * binding is still used.
 */
package app.discover.feeds;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;


import com.garrerix.android.core.AdsItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class FeedBannerClickListener implements View.OnClickListener {

    /**
     * View whose clickable flag is toggled for debouncing; for banner pages it is the same
     * ImageView as imageView.
     */
    public final View clickView;
    public final boolean debounceEnabled;
    public final View imageView;
    public final long debounceDelay;
    public final AdsItem item;
    public final FeedTopBannerModel feedModel;
    @Override
    public final void onClick(View v) {
        // Turning clickable off first means taps on this view are not turned into clicks until the
        // posted Runnable below restores it. With a 500 ms delay, a second tap 200 ms after the
        // first is dropped.
        if (debounceEnabled) {
            clickView.setClickable(false);
        }

        // Suspend lambda launched once per click. launch builds the running instance through
        // create, so the instance passed in with a null completion only serves to start it.
        final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public ClickCoroutine(Continuation completion) {
                super(2, completion);
            }


            @Override

            public final Object invokeSuspend(Object result) {
                ChatUtilsKt.throwOnFailure(result);
                ImageView clickedImage = (ImageView) imageView;
                // The callback is optional; when it is null the click does nothing beyond the
                // debounce.
                Function1 listener = feedModel.onItemClick;
                if (listener != null) {
                    Unit unit = (Unit) listener.invoke(item);
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object p2) {
                Continuation completion = (Continuation) p2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ClickCoroutine clickCoroutine = new ClickCoroutine(completion);
                return clickCoroutine.invokeSuspend(Unit.INSTANCE);

            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
            }
        }

        // Each click creates a new scope on Dispatchers.getMain() and launches a new coroutine in it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));

        if (debounceEnabled) {
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clickView.setClickable(true);
                }
            }, debounceDelay);
        }
    }

    public FeedBannerClickListener(View clickView, boolean debounceEnabled, View imageView, long debounceDelay,
            AdsItem item, FeedTopBannerModel feedModel,
            FeedTopBannerHolder feedTopBannerHolder) {
        this.clickView = clickView;
        this.debounceEnabled = debounceEnabled;
        this.imageView = imageView;
        this.debounceDelay = debounceDelay;
        this.item = item;
        this.feedModel = feedModel;
    }
}
