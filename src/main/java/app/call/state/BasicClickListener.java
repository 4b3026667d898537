/*
 * Click handler that can lock a view for a while and runs one action off the click. On each click
 * it may make a view unclickable, then launches a one-step coroutine on the main dispatcher that
 * tells CallManager2's shared instance to switch to the floating button UI. It then posts a
 * runnable that makes the view clickable again after delayMillis. The constructor sets which view
 * is locked, which view is passed to the action and how long the lock lasts; clicks share nothing
 * else.
 */
package app.call.state;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.call.billing.CallManager2;

/**
 * Click handler that runs its action in a coroutine and, if asked, blocks further clicks for a while.
 */
public final class BasicClickListener implements View.OnClickListener {
    
    @Override
    public final void onClick(final View v) {
        // Locks this.view, which need not be the clicked view v, so taps on it are ignored until
        // the posted runnable runs.
        if (this.disableOnClick) {
            this.view.setClickable(false);
        }
    
        // A new scope is built on each click and nothing keeps it, so closing the screen does not
        // cancel it; with the main dispatcher the action runs in a later main-thread message, not
        // inside onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Coroutine(null));
        
        if (this.disableOnClick) {
            // Example: with delayMillis 500 the view stays unclickable for about half a second,
            // whether or not the action has finished.
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    BasicClickListener.this.view.setClickable(true);
                }
            }, this.delayMillis);
        }
    }
    
    public final View view;
    public final boolean disableOnClick;
    public final View target;
    public final long delayMillis;
    
    public BasicClickListener(final View v, final boolean disableOnClick, final View t, final long m) {
        
        this.view = v;
        this.disableOnClick = disableOnClick;
        this.target = t;
        this.delayMillis = m;
    }
    
    @DebugMetadata(
        f = "CallUI.kt",
        l = {},
        m = "invokeSuspend",
        c = "pub.fury.im.features.conversation.session.call.ui.CallUI$setupBasic$"
        + "$inlined$OnClick$1$1")
    final class Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        @Override
        public final Object invoke(Object value, Object completion) {
            return ((Coroutine) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
        
        public final Continuation create(Object value, final Continuation completion) {
            return new Coroutine(completion);
        }
        
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            final ImageView targetView = (ImageView) BasicClickListener.this.target;
            CallManager2.instance.switchToFabUi();
            return Unit.INSTANCE;
        }
        
        Coroutine(Continuation completion) {
            super(2, completion);
        }
    }
}
