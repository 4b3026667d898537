/*
 * Dialog button listener that dismisses the dialog, then re-shows the host's current fragment
 * class with a PageMessage built from argument. The id only changes the second PageMessage value:
 * id 0 sends 1 and id 1 sends 0.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationHost;

import app.navigation.page.PageMessage;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int id;
    /**
     * May be null, in which case a click only dismisses the dialog.
     */
    public final Object host;
    /**
     * Cast to String when the message is built, so it must be a String or null.
     */
    public final Object argument;

    public ConfirmDialogClickListener(int id, Object host, Object argument) {
        this.id = id;
        this.host = host;
        this.argument = argument;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        Class<?> cls;
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            // Dismissal comes first, so the dialog closes even when there is no host or no current
            // page.
            dialogInterface.dismiss();
            NavigationHost navigationHost = (NavigationHost) this.host;
            if (navigationHost != null) {
                Fragment current = navigationHost.getCurrent();
                // The destination is the current fragment's own class, so the same page is shown
                // again carrying the message instead of moving elsewhere.
                if (!(current == null || (cls = current.getClass()) == null)) {
                    navigationHost.showPage(cls, new PageMessage((String) this.argument, 0));
                    return;
                }
                return;
            }
            return;
        }
        dialogInterface.dismiss();
        NavigationHost navigationHost2 = (NavigationHost) this.host;
        if (navigationHost2 != null) {
            Fragment current2 = navigationHost2.getCurrent();
            if (!(current2 == null || (cls = current2.getClass()) == null)) {
                navigationHost2.showPage(cls, new PageMessage((String) this.argument, 1));
            }
        }
    }
}
