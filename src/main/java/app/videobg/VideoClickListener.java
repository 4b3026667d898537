/*
 * Click handler that opens the "videoSelectPreview" route for one LocalVideo, with confirm false
 * and no result callback. When clickable is set, it disables the view first, launches a
 * main-dispatcher coroutine that navigates, and then posts a runnable that re-enables the view
 * after durationMs. Navigation therefore runs when the main dispatcher schedules the coroutine,
 * not inside onClick itself.
 */
package app.videobg;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.navigation.NavigationHost;

import com.garrerix.android.features.me.videobg.LocalVideo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class VideoClickListener implements View.OnClickListener {
    public final View view;
    /**
     * When true, each click disables the view and re-enables it durationMs later; when false,
     * clicks are never throttled.
     */
    public final boolean clickable;
    public final View target;
    public final long durationMs;
    public final EditVideoBgPage page;
    public final LocalVideo video;

    @Override
    public final void onClick(View it) {
        // Disabling happens before the launch, so a second tap that arrives before navigation runs
        // is ignored.
        if (this.clickable) {
            this.view.setClickable(false);
        }
        @DebugMetadata(c = "com.garrerix.android.features.me.videobg.EditVideoBgPage$onVideoSelected$$inlined$OnClick$1$1", f = "EditVideoBgPage.kt", l = {}, m = "invokeSuspend")
        final class VideoPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object $result) {
                ChatUtilsKt.throwOnFailure($result);
                VideoClickListener listener = VideoClickListener.this;
                ImageView thumb = (ImageView) listener.target;
                NavigationHost navigator = listener.page.getNavigationHost();
                Pair[] pairs = new Pair[2];
                Uri uri = VideoClickListener.this.video.getContentUri();
                pairs[0] = new Pair("uri", uri);
                Boolean confirm = Boolean.FALSE;
                // confirm is false and no callback is registered, so nothing on this path acts on
                // a result from the route.
                pairs[1] = new Pair("confirm", confirm);
                navigator.navigate("videoSelectPreview", MapsKt.mapOf(pairs), null, null);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                Continuation continuation = (Continuation) completion;
                Intrinsics.checkNotNullParameter(continuation, "completion");
                // The context value is discarded. The body runs at once with Unit and has no
                // suspension point, so the completion is only null-checked.
                continuation.getContext();
                return invokeSuspend(Unit.INSTANCE);
            }

            public VideoPreviewCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                // A fresh instance per start that holds no state of its own; every value is read
                // from the enclosing listener.
                return (Continuation<Unit>) (Continuation) new VideoPreviewCoroutine(completion);
            }
        }
        // A new main-dispatcher scope is built for each click and is not stored.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPreviewCoroutine(null));
        if (this.clickable) {
            // The delay starts at the click, not when navigation finishes. For example, with
            // durationMs of 500 the view becomes clickable again about 500 ms after the tap.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VideoClickListener.this.view.setClickable(true);
                }
            }, this.durationMs);
        }
    }

    public VideoClickListener(View view, boolean clickable, View target, long durationMs, EditVideoBgPage page, LocalVideo video) {
        this.view = view;
        this.clickable = clickable;
        this.target = target;
        this.durationMs = durationMs;
        this.page = page;
        this.video = video;
    }
}
