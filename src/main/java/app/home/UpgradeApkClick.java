/*
 * Click handler for the upgrade dialog's install-from-APK button. A click locks the view when
 * enabled is set, launches a main-thread coroutine that asks ApkInstallUtils to install the
 * captured APK file for the dialog's host activity, and makes the view clickable again after
 * delayMillis.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.garrerix.android.core.ApkInstallUtils;
import com.garrerix.android.features.home.MainActivity;
import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.Continuation;

import java.io.File;

public final class UpgradeApkClick implements View.OnClickListener {
    public final View view;
    /**
     * When false, no lock is applied and delayMillis is not used.
     */
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final UpgradeDialog fragment;
    /**
     * APK passed to the installer on each click; the same file is reused for every tap.
     */
    public final File apkFile;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            // Non-clickable views do not convert touches into clicks, so a second tap inside the
            // delay does not start a second install.
            this.view.setClickable(false);
        }
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.UpgradeDialog$changeUpgradeByApk$$inlined$OnClick$1$1", f = "UpgradeDialog.kt", l = {}, m = "invokeSuspend")
        final class InstallBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

            InstallBlock(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) button;
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                // Only a MainActivity host is passed; any other activity, or no activity when the
                // fragment is detached, becomes null before installApk is called.
                ApkInstallUtils.INSTANCE.installApk((MainActivity) (!(activity instanceof MainActivity) ? null : activity), apkFile);
                return kotlin.Unit.INSTANCE;
            }

            // Duplicates invokeSuspend's body directly instead of going through create.
            @Override
            public final Object invoke(Object obj, Object obj2) {
                Object obj3;
                Continuation completion = (Continuation)obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                completion.getContext();
                ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
                MaterialButton materialButton = (MaterialButton) button;
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                ApkInstallUtils.INSTANCE.installApk((MainActivity) (!(activity instanceof MainActivity) ? null : activity), apkFile);
                obj3 = kotlin.Unit.INSTANCE;
                return obj3;
            }

            @Override
            public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
                return (Continuation<kotlin.Unit>) (Continuation) new InstallBlock(completion);
            }
        }
        // The null-completion instance is a template: launch creates the running copy through
        // create, and Dispatchers.Main runs the body after onClick returns.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallBlock(null));
        if (enabled) {
            // Scheduled right after launch, so the unlock time is counted from the tap, not from
            // when installApk finishes.
            this.view.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    UpgradeApkClick.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public UpgradeApkClick(View view, boolean enabled, View button, long delayMillis, UpgradeDialog upgradeDialog, File file) {
        this.view = view;
        this.enabled = enabled;
        this.button = button;
        this.delayMillis = delayMillis;
        this.fragment = upgradeDialog;
        this.apkFile = file;
    }
}
