package d.a.a.location;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instance. It dismisses the dialog, then opens the app's settings page.
     */
    public static final DialogDismissListener instance = new DialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        com.blankj.utilcode.util.PermissionUtils.launchAppDetailsSettings();
    }
}
