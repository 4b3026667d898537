/*
 * Click listener for the chat list page's quick-charge VIP FAB. Each click hides
 * quickChargeVipContainer by launching a coroutine on the main dispatcher. When throttle is set,
 * the icon view stays non-clickable for throttleMillis after each click. The inner coroutine class
 * reads target and page from the enclosing listener.
 */
package app.chat.session4;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.api.ViewIds;

public final class QuickChargeClickListener implements View.OnClickListener {
    public final boolean throttle;

    public final long throttleMillis;

    public final View target;

    public final View icon;

    public final ChatListPage page;

    /**
     * The first argument becomes icon, the view whose clickability is toggled. target is only read
     * by the coroutine, which casts it to ImageView.
     */
    public QuickChargeClickListener(View view, boolean throttle, View target, long throttleMillis, ChatListPage chatListPage) {
        icon = view;
        this.throttle = throttle;
        this.target = target;
        this.throttleMillis = throttleMillis;
        page = chatListPage;
    }

    @Override
    public final void onClick(View view) {
        if (throttle) {
            // The icon is disabled before the launch and re-enabled by a delayed post. With
            // throttleMillis 500, it ignores taps for half a second after each click.
            icon.setClickable(false);
        }
        // Dispatchers.Main runs the body on the UI thread, where views may be changed. A new scope
        // is built for every click.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QuickChargeCoroutine(null));
        if (throttle) {
            icon.postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    icon.setClickable(true);
                }
            }, throttleMillis);
        }
    }

    // coroutine
    @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.Chat2ListPage$initQuickChargeVipFab$$inlined$OnClick$2$1", f = "Chat2ListPage.kt", l = {}, m = "invokeSuspend")
    public final class QuickChargeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        public QuickChargeCoroutine(kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new QuickChargeCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
            completion.getContext();
            ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
            ImageView imageView = (ImageView) target;
            FrameLayout frameLayout = (FrameLayout) page.findCachedView(ViewIds.quickChargeVipContainer);
            if (frameLayout != null) {
                androidx.core.view.ViewKt.setVisible(frameLayout, false);
            }
            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            ImageView imageView = (ImageView) target;
            FrameLayout frameLayout = (FrameLayout) page.findCachedView(ViewIds.quickChargeVipContainer);
            // setVisible(false) sets the container GONE. If it is not in the page's cache, nothing
            // is hidden.
            if (frameLayout != null) {
                androidx.core.view.ViewKt.setVisible(frameLayout, false);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
