/*
 * Reads one boolean argument of the owning ConfirmDialog for a lazy field: index 0 gives
 * cancelable and index 1 gives content_gravity. Either one is false when there is no bundle.
 */
package app.ui.dialog.confirm;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagGetter extends Lambda implements Function0 {
    public final int index;
    /**
     * Must be a ConfirmDialog, because it is cast on each call.
     */
    public final Object owner;

    public FlagGetter(int index, Object obje) {
        super(0);
        this.index = index;
        this.owner = obje;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        boolean value = false;
        if (i != 0) {
            if (i == 1) {
                Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
                return Boolean.valueOf(bundle != null ? bundle.getBoolean("content_gravity") : false);
            }
            // Any other index throws a NullPointerException.
            throw null;
        }
        Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
        if (bundle != null) {
            value = bundle.getBoolean("cancelable");
        }
        return Boolean.valueOf(value);
    }

}
