package app.home;

import androidx.fragment.app.FragmentActivity;

import com.garrerix.android.core.ApkInstallUtils;
import com.garrerix.android.features.home.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadCompleteAction extends Lambda<Unit> implements Function1<File, Unit> {
    public final MaterialButton $it;
    public final UpgradeInstallCoroutine this$0;

    public DownloadCompleteAction(MaterialButton materialButton, UpgradeInstallCoroutine upgradeInstallCoroutine) {
        super(1);
        this.$it = materialButton;
        this.this$0 = upgradeInstallCoroutine;
    }

    @Override
    public Unit invoke(File file) {
        File file2 = file;
        // Throws if the file is null.
        Intrinsics.checkNotNullParameter(file2, "$receiver");
        UpgradeDialog.onDownloadFinished(this.this$0.listener.dialog, file2);
        // The dialog always switches to install mode. Installing starts at once only when the
        // button is VISIBLE (0) and the dialog is resumed. A host that is not MainActivity passes null.
        if (this.$it.getVisibility() == 0 && this.this$0.listener.dialog.isResumed()) {
            FragmentActivity activity = this.this$0.listener.dialog.getActivity();
            ApkInstallUtils.INSTANCE.installApk((MainActivity) (!(activity instanceof MainActivity) ? null : activity), file2);
        }
        return Unit.INSTANCE;
    }
}
