/*
 * Reads one string argument of the owning ConfirmDialog by index: 0 gives confirm_button_text, 1
 * content, 2 negative_button_text, 3 positive_button_text and 4 title. A missing bundle or key
 * yields null, and ConfirmDialog then keeps the layout's own text for that view.
 */
package app.ui.dialog.confirm;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextGetter extends Lambda implements Function0 {
    /**
     * Fixed at construction. ConfirmDialog passes the index that matches each field, so changing a
     * key here needs the matching index changed there.
     */
    public final int index;
    public final Object owner;

    public TextGetter(int index, Object obje) {
        super(0);
        this.index = index;
        this.owner = obje;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        // Stays null unless a bundle is present, so every branch returns null when there are no
        // arguments.
        String text = null;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
                            if (bundle != null) {
                                text = bundle.getString("title");
                            }
                            return text;
                        }
                        // An index below 0 or above 4 throws a NullPointerException.
                        throw null;
                    }
                    Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
                    if (bundle != null) {
                        text = bundle.getString("positive_button_text");
                    }
                    return text;
                }
                Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
                if (bundle != null) {
                    text = bundle.getString("negative_button_text");
                }
                return text;
            }
            Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
            if (bundle != null) {
                text = bundle.getString("content");
            }
            return text;
        }
        Bundle bundle = ((ConfirmDialog) this.owner).getArguments();
        if (bundle != null) {
            text = bundle.getString("confirm_button_text");
        }
        return text;
    }

}
