/*
 * Supplies one string argument of a CheckInSuccessDialog on demand, chosen by the selector given
 * at construction. This lets a Lazy put off reading the bundle until the value is first used.
 */
package app.checkin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a string argument of a {@link CheckInSuccessDialog}: 0 reads "dialog_title", 1 "icon_url" and 2 "title".
 */
public final class DialogArgumentReader extends Lambda<String> implements Function0<String> {
    public final int which;
    /**
     * Held as Object and cast on each call, so passing anything but a CheckInSuccessDialog fails
     * with ClassCastException when invoked.
     */
    public final Object dialog;

    @Override
    public final String invoke() {
        // A selector outside 0 to 2 reaches throw null, which raises a NullPointerException.
        int i = which;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw null;
                }
                return ((CheckInSuccessDialog) dialog).requireArguments().getString("title", "");
            }
            return ((CheckInSuccessDialog) dialog).requireArguments().getString("icon_url", "");
        }
        return ((CheckInSuccessDialog) dialog).requireArguments().getString("dialog_title", "");
    }

    public DialogArgumentReader(int which, Object dialog) {
        super(0);
        this.which = which;
        this.dialog = dialog;
    }
}
