/*
 * Dialog button handler that dismisses the dialog first and then runs onConfirm, so the action
 * always runs after the dialog is closed.
 */
package d.a.a.location;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final Function0 onConfirm;

    public DialogConfirmListener(String text, Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.onConfirm.invoke();
    }
}
