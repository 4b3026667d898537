/*
 * Reads one result argument of the owning ConfirmDialog as an untyped value: index 0 gives
 * cancel_result, 1 confirm_result, 2 negative_result and 3 positive_result. A missing bundle or
 * key gives null. For confirm, negative and positive results, onViewCreated uses that null to
 * decide which buttons show.
 */
package app.ui.dialog.confirm;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultGetter extends Lambda<Object> implements Function0<Object> {
    public final int index;
    public final Object owner;

    public ResultGetter(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object defaultValue = null;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Indices outside 0 to 3 throw a NullPointerException.
                        throw null;
                    }
                    Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
                    // Bundle.get returns the value with whatever type it was stored as.
                    return bundle != null ? bundle.get("positive_result") : defaultValue;
                }
                Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
                return bundle != null ? bundle.get("negative_result") : defaultValue;
            }
            Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
            return bundle != null ? bundle.get("confirm_result") : defaultValue;
        }
        Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
        return bundle != null ? bundle.get("cancel_result") : defaultValue;
    }

}
