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

import h0.q.d_2;

import java.io.File;

/**
 * Install button for a downloaded APK. It debounces taps and hands apkFile to the installer from a
 * coroutine.
 */
public final class UpgradeApkClick implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final UpgradeDialog fragment;
    public final File apkFile;

    @Override
    public final void onClick(View view) {
        // When enabled, the view stays unclickable until the delayed runnable restores it.
        if (enabled) {
            this.view.setClickable(false);
        }
        @h0.q.k.a.e_2(c = "com.garrerix.android.features.home.UpgradeDialog$changeUpgradeByApk$$inlined$OnClick$1$1", f = "UpgradeDialog.kt", l = {}, m = "invokeSuspend")
        final class InstallBlock extends h0.q.k.a.h_2 implements h0.t.c.p {

            InstallBlock(d_2 completion) {
                super(2, completion);
            }

            // Body run on resume. A failed incoming result is rethrown before any install starts.
            @Override
            public final Object m(Object obj) {
                ResultKt.throwOnFailure(obj);
                MaterialButton materialButton = (MaterialButton) button;
                b0.n.d.n activity = fragment.V();
                // If the dialog's activity is not a MainActivity, null is passed instead of
                // failing a cast.
                ApkInstallUtils.INSTANCE.installApk((MainActivity) (!(activity instanceof MainActivity) ? null : activity), apkFile);
                return h0.m.a;
            }

            // Duplicates m's body directly instead of going through k.
            @Override
            public final Object y(Object obj, Object obj2) {
                Object obj3;
                d_2 completion = (d_2)obj2;
                h0.t.d.k.e(completion, "completion");
                completion.getContext();
                ResultKt.throwOnFailure(h0.m.a);
                MaterialButton materialButton = (MaterialButton) button;
                b0.n.d.n activity = fragment.V();
                ApkInstallUtils.INSTANCE.installApk((MainActivity) (!(activity instanceof MainActivity) ? null : activity), apkFile);
                obj3 = h0.m.a;
                return obj3;
            }

            @Override
            public final d_2<h0.m> k(Object obj, d_2<?> completion) {
                h0.t.d.k.e(completion, "completion");
                return (d_2<h0.m>) (d_2) new InstallBlock(completion);
            }
        }
        // Mask 3 keeps the first two parameters of launchCoroutine at their defaults.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(i0.a.q0.a()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallBlock(null));
        if (enabled) {
            // Clickability comes back after delayMillis, so a second install can be started later.
            this.view.postDelayed(new Runnable() {

                @Override
                public final void run() {
                    UpgradeApkClick.this.view.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public UpgradeApkClick(View view, boolean z, View view3, long j, UpgradeDialog upgradeDialog, File file) {
        this.view = view;
        this.enabled = z;
        this.button = view3;
        this.delayMillis = j;
        this.fragment = upgradeDialog;
        this.apkFile = file;
    }
}
