/*
 * Callback run when a download begins. It reaches the dialog through the coroutine's listener and
 * switches it into the downloading state, using the upgrade button's context for the button's
 * shape style.
 */
package app.home;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadStartedAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The upgrade button, used here only for its context.
     */
    public final MaterialButton $it;
    public final UpgradeInstallCoroutine this$0;

    public DownloadStartedAction(MaterialButton materialButton, UpgradeInstallCoroutine upgradeInstallCoroutine) {
        super(0);
        this.$it = materialButton;
        this.this$0 = upgradeInstallCoroutine;
    }

    @Override
    public Unit invoke() {
        UpgradeDialog upgradeDialog = this.this$0.listener.dialog;
        // The button's context is used rather than the fragment's, so the call needs no attached
        // fragment.
        Context contexto = this.$it.getContext();
        Intrinsics.checkNotNullExpressionValue(contexto, "context");
        UpgradeDialog.setDownloadingState(upgradeDialog, contexto);
        return Unit.INSTANCE;
    }
}
