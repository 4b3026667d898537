/*
 * Call screen fragment that caches looked-up views by id and tears down video when it detaches.
 * For video calls, detach runs a suspend action that leaves the RTC room when the remote video
 * container has child views, releases the controller and empties that container. The view cache is
 * cleared when the view is destroyed, so lookups after recreation search the new hierarchy.
 */
package app.call;

import kotlin.ResultKt;
import android.view.View;
import android.widget.FrameLayout;

import app.api.ViewIds;
import app.call.rtc.CallController;
import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CallUiFragment extends CallFragment {

    public HashMap viewCache;

    @Override
    public View findCachedView(int i) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        // On a miss the fragment's root view is searched; with no root view, null is returned and
        // nothing is cached.
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        // A null result is cached too, but a stored null reads back as a miss, so that id is
        // searched again next time.
        this.viewCache.put(i, view);
        return view;
    }

    @Override
    public void detach() {
        if (ChatUtilsKt.isVideoCall(getMessage())) {
            runSuspend(new DetachStateAction(null));
        }
    }

    @DebugMetadata(
            c = "com.garrerix.android.features.session.call.TTCallUIFu$detach$1",
            f = "TTCallUIFu.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class DetachStateAction extends SuspendLambda
            implements Function2<Object, Object, Object> {

        DetachStateAction(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) (new DetachStateAction(completion));
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((DetachStateAction) (Continuation) this.create(p1, (Continuation) p2))
                    .invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows the failure if the coroutine was resumed with one.
            ChatUtilsKt.throwOnFailure(result);
            CallController controller = engine;
            if (controller != null) {
                FrameLayout remoteVideo2 = (FrameLayout) findCachedView(ViewIds.remoteVideo);
                int childCount;
                if (remoteVideo2 != null) {
                    childCount = remoteVideo2.getChildCount();
                } else {
                    childCount = 0;
                }
                // Leaving the room depends on a remote view having been rendered; the remote
                // user's uid is passed as a string.
                if (childCount > 0) {
                    controller.leaveRoom(String.valueOf(ChatUtilsKt.remoteUser(getMessage()).uid));
                }
                // The controller is released whether or not the room was left.
                controller.release();
            }

            // Remote rendering views are removed from the container after the room is left and the
            // controller is released.
            FrameLayout remoteVideo = (FrameLayout) findCachedView(ViewIds.remoteVideo);
            if (remoteVideo != null) {
                remoteVideo.removeAllViews();
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super drops the references to views of the destroyed hierarchy.
        this.clearViewCache();
    }
}
