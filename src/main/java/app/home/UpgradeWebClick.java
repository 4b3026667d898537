/*
 * Click handler for the upgrade dialog's web-upgrade button. A click locks the view when enabled
 * is set, launches a main-thread coroutine that calls UpgradeDialog.onUpgradeClicked and, unless
 * the upgrade is forced, reports TRUE to the NavigationHost, then restores clickability after
 * delayMillis.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.Continuation;

public final class UpgradeWebClick implements View.OnClickListener {
    public final View view;
    /**
     * Turns the lock window on or off; when false every tap is processed and delayMillis goes
     * unused.
     */
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final UpgradeDialog fragment;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            // Blocking clicks here keeps a quick second tap from calling onUpgradeClicked twice
            // within the window.
            this.view.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.UpgradeDialog$changeUpgradeByWeb$$inlined$OnClick$1$1", f = "UpgradeDialog.kt", l = {}, m = "invokeSuspend")
        final class UpgradeBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            UpgradeBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) button;
                UpgradeDialog.onUpgradeClicked(fragment);
                // For a forced upgrade attachFragment is skipped, so only onUpgradeClicked runs;
                // otherwise both run, in this order.
                if (!fragment.isForceUpgrade()) {
                    fragment.getNavigationHost().attachFragment(fragment, Boolean.TRUE);
                }
                return kotlin.Unit.INSTANCE;
            }

            // Same steps as invokeSuspend, run inline without creating a copy through create.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Object obj3;
                Continuation completion = (Continuation)obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                MaterialButton materialButton = (MaterialButton) button;
                UpgradeDialog.onUpgradeClicked(fragment);
                if (!fragment.isForceUpgrade()) {
                    fragment.getNavigationHost().attachFragment(fragment, Boolean.TRUE);
                }
                obj3 = kotlin.Unit.INSTANCE;
                return obj3;
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<kotlin.Unit>) (Continuation) new UpgradeBlock(completion);
            }
        }
        // launch builds the running coroutine from this null-completion template via create, and
        // Dispatchers.Main runs it after onClick has returned.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpgradeBlock(null));
        if (enabled) {
            // With delayMillis = 500, a tap at 0 ms leaves the view unclickable until the runnable
            // fires at about 500 ms.
            this.view.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    UpgradeWebClick.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public UpgradeWebClick(View view, boolean enabled, View button, long delayMillis, UpgradeDialog upgradeDialog) {
        this.view = view;
        this.enabled = enabled;
        this.button = button;
        this.delayMillis = delayMillis;
        this.fragment = upgradeDialog;
    }
}
