/*
 * Runs the upgrade button's action on the main thread. With no APK URL it opens the landing page
 * or shows the configuration error. Otherwise it registers four download callbacks on
 * ApkInstallUtils and starts the download for the host activity. Those callbacks route download
 * events back into the dialog's static helpers: first the downloading state, then install or
 * browser-fallback mode.
 */
package app.home;

import kotlin.ResultKt;
import androidx.fragment.app.FragmentActivity;

import com.garrerix.android.core.ApkInstallUtils;
import com.garrerix.android.features.home.MainActivity;
import com.google.android.material.button.MaterialButton;

import app.common.PickerCallbacks;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.garrerix.android.features.home.UpgradeDialog$onViewCreated$$inlined$OnClick$3$1", f = "UpgradeDialog.kt", l = {}, m = "invokeSuspend")
public final class UpgradeInstallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of both the dialog and the clicked upgrade button.
    public final UpgradeClickListener listener;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        UpgradeClickListener clickListener = this.listener;
        MaterialButton upgrade = (MaterialButton) clickListener.target;
        // The lazy URL is the empty string when no APK URL is known, and that counts as blank.
        if (StringsKt.isBlank((String) clickListener.dialog.downloadUrl$delegate.getValue())) {
            this.listener.dialog.openUpgradeLinkOrError();
        } else {
            // Callbacks are registered before startDownload so the first event reaches this
            // dialog. The field is static, so only the latest registration receives events, and onDestroyView
            // clears it.
            ApkInstallUtils.callbacks = new PickerCallbacks(new DownloadStartedAction(upgrade, this), new ResetUpgradeButtonAction(0, this),
                    new DownloadCompleteAction(upgrade, this), new ResetUpgradeButtonAction(1, this));
            // A host that is not MainActivity is passed to startDownload as null.
            FragmentActivity activity = this.listener.dialog.getActivity();
            ApkInstallUtils.INSTANCE.startDownload((MainActivity) (!(activity instanceof MainActivity) ? null : activity),
                    (String) this.listener.dialog.downloadUrl$delegate.getValue(), false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance bound to the same listener and runs its body at once, without
        // suspending.
        return new UpgradeInstallCoroutine(this.listener, completion).invokeSuspend(Unit.INSTANCE);
    }

    public UpgradeInstallCoroutine(UpgradeClickListener upgradeClickListener, Continuation completion) {
        super(2, completion);
        this.listener = upgradeClickListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The new instance keeps the same listener, so every instance acts on the same dialog.
        return (Continuation<Unit>) (Continuation) new UpgradeInstallCoroutine(this.listener, completion);
    }
}
