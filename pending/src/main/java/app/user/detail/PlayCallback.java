/*
 * Reports voice playback progress back to the user page's play-status icon. The player calls
 * onStart, stop and onError, and each hands a small suspend block to the page's runOnUiScope. That
 * block looks up the cached status icon and swaps its image, and the error block also shows a
 * toast. The blocks are inner classes, so they reach the page through this callback's coroutine
 * field (coroutine.listener.page) and the toast's Context through container. onRelease does
 * nothing, so releasing the player leaves the icon as it was last set.
 */
package app.user.detail;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.api.ViewIds;
import app.chat.message.VoicePlayer;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PlayCallback implements VoicePlayer.PlaybackCallback {

    /**
     * Used only for its Context when the error toast is shown.
     */
    public final LinearLayout container;

    /**
     * The coroutine that started playback; its listener leads to the UserPage whose icon is
     * updated.
     */
    public final PlayCoroutine coroutine;


    @Override
    public void onRelease() {
    }


    public PlayCallback(final LinearLayout container, final PlayCoroutine coroutine) {
        this.container = container;
        this.coroutine = coroutine;
    }

    /**
     * Suspend block for playback start. It holds no state of its own and reads the page through
     * the enclosing callback.
     */
    @DebugMetadata(c = "com.garrerix.android.features.detail.UserPage$initHeaderInfo$2$1$play$1", f = "UserPage.kt", l = {}, m = "invokeSuspend")
    final class ShowPlayingIcon extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public final Object invokeSuspend(Object $result) {
            ChatUtilsKt.throwOnFailure($result);
            UserPage page = coroutine.listener.page;
            ImageView imageView = (ImageView) page.findCachedView(ViewIds.playStatusIcon);
            // findCachedView can return null, and the image update is then skipped instead of
            // failing.
            if (imageView != null) {
                imageView.setImageResource(2131231573);
            }

            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation completion = (Continuation) obj2;
            // Each call builds a fresh instance bound to the given completion through create, then
            // runs its body at once with a Unit result.
            return ((ShowPlayingIcon) (Continuation) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
        }

        public ShowPlayingIcon(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            // The new instance is an inner object of the same callback, so it shares container and
            // coroutine with the template.
            return (Continuation<Unit>) (Continuation) new ShowPlayingIcon(completion);
        }
    }

    @Override
    public void onStart() {
        // The block is passed with a null completion as a template; create rejects a null
        // completion, so any run through invoke must supply a real one.
        coroutine.listener.page.runOnUiScope(new ShowPlayingIcon(null));
    }

    @DebugMetadata(c = "com.garrerix.android.features.detail.UserPage$initHeaderInfo$2$1$stop$1", f = "UserPage.kt", l = {}, m = "invokeSuspend")
    final class ShowStoppedIcon extends SuspendLambda implements Function2<Object, Object, Object> {

        public ShowStoppedIcon(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new ShowStoppedIcon(completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation completion = (Continuation) obj2;
            return ((ShowStoppedIcon) (Continuation) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            ChatUtilsKt.throwOnFailure($result);
            UserPage page = coroutine.listener.page;
            ImageView imageView = (ImageView) page.findCachedView(ViewIds.playStatusIcon);
            if (imageView != null) {
                // This is the same icon resource the error path sets, so stopped and failed
                // playback look alike.
                imageView.setImageResource(2131231579);
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public void stop() {
        coroutine.listener.page.runOnUiScope(new ShowStoppedIcon(null));
    }

    @DebugMetadata(c = "com.garrerix.android.features.detail.UserPage$initHeaderInfo$2$1$error$1", f = "UserPage.kt", l = {}, m = "invokeSuspend")
    final class ShowPlayError extends SuspendLambda implements Function2<Object, Object, Object> {

        public ShowPlayError(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            ChatUtilsKt.throwOnFailure($result);
            // The toast is shown before the icon is reset, and both happen inside the same
            // UI-scope block.
            AppUtils.showToast(container.getContext(), "播放失败");
            UserPage page = coroutine.listener.page;
            ImageView imageView = (ImageView) page.findCachedView(ViewIds.playStatusIcon);
            if (imageView != null) {
                imageView.setImageResource(2131231579);
            }

            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new ShowPlayError(completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation completion = (Continuation) obj2;
            return ((ShowPlayError) (Continuation) create(obj, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public void onError() {
        coroutine.listener.page.runOnUiScope(new ShowPlayError(null));
    }
}
