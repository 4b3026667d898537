/*
 * Handles a tap on a row's say-hi animation view. It can make the tapped view unclickable, then
 * launches a coroutine on the main dispatcher. The coroutine reports the row position through the
 * adapter's onChatClick callback and, for users who cannot start a chat, plays the SVGA animation
 * once. Clicking is enabled again after delayMillis. OnlineGroupAdapter captures all state at bind
 * time, passing the same SVGA view as clickView and targetView, true for debounce and 500 ms.
 * OnlineGroupBaseModel maps the position back to its userInfos list.
 */
package app.online.notice;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ChatClickListener implements View.OnClickListener {
    /**
     * View whose clickable flag is switched for debouncing; the adapter passes the same view here
     * and as targetView.
     */
    public final View clickView;
    public final boolean debounce;
    public final View targetView;
    /**
     * How long clickView stays unclickable after a tap when debounce is on; the adapter passes
     * 500.
     */
    public final long delayMillis;
    public final OnlineGroupAdapter adapter;
    public final OnlineGroupInfo info;
    /**
     * Bind-time row index; it stays as captured until the row is bound again and a new listener
     * replaces this one.
     */
    public final int position;

    public ChatClickListener(View clickView, boolean debounce, View targetView, long delayMillis, OnlineGroupAdapter adapter, OnlineGroupInfo info, OnlineUserViewHolder viewHolder, int position) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.targetView = targetView;
        this.delayMillis = delayMillis;
        this.adapter = adapter;

        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // A view with clickable off does not turn further touches into clicks, so a quick double
        // tap gives one callback.
        if (this.debounce) {
            this.clickView.setClickable(false);
        }

        @DebugMetadata(
                c = "com.garrerix.android.features.session.onlineNotice.OnlineGroupAdapter$$special$$inlined$OnClick$1$1",
                f = "OnlineGroupEpoxyModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ChatClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object p1) {
                ResultKt.throwOnFailure(p1);
                // The cast needs targetView to be an SVGAImageView, and it runs before the
                // callback is invoked.
                SVGAImageView svgaView = (SVGAImageView) ChatClickListener.this.targetView;
                Function1 chatClick = ChatClickListener.this.adapter.onChatClick;
                // With no callback set, only the animation branch below can still run.
                if (chatClick != null) {
                    int position = ChatClickListener.this.position;
                    chatClick.invoke(position);
                }

                // For these users SvgaLoadCallback rests the animation on its first frame, so this
                // plays it through a single time from there.
                if (!ChatClickListener.this.info.canStartChat) {
                    svgaView.setLoops(1);
                    svgaView.startAnimation();
                }

                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                Continuation completion = (Continuation) p2;
                Intrinsics.checkNotNullParameter(completion, "completion");
                ChatClickCoroutine coroutine = new ChatClickCoroutine(completion);

                return coroutine.invokeSuspend(Unit.INSTANCE);
            }

            ChatClickCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Intrinsics.checkNotNullParameter(completion, "completion");
                ChatClickCoroutine coroutine = new ChatClickCoroutine(completion);
                return (Continuation) coroutine;
            }
        }

        // The coroutine is dispatched to the main thread in a scope made for this tap, so the
        // callback and animation run after onClick returns rather than inside it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatClickCoroutine(null));
        if (this.debounce) {
            // Posting through the view restores clicking on the main thread delayMillis after the
            // tap, 500 ms with the adapter's value.
            this.clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ChatClickListener.this.clickView.setClickable(true);
                }
            }, this.delayMillis);
        }

    }
}
