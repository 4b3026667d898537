/*
 * Inserts a given string into the page's message input at the selection, replacing any selected
 * text; with no input view or no text, it does nothing.
 */
package app.chat.session2;

import android.text.Editable;
import android.widget.EditText;

import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsertTextHandler extends Lambda implements Function1 {
    public final SessionPanelPage page;

    public InsertTextHandler(SessionPanelPage sessionPanelPage) {
        super(1);
        this.page = sessionPanelPage;
    }

    @Override
    public Object invoke(Object value) {
        String item = (String) value;
        // A null string throws here, before the input is looked up.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
        EditText editText = (EditText) this.page._$_findCachedViewById(R.id.editMessage);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        if (editText != null) {
            Editable text = editText.getText();
            // Min and max put the selection ends in order, since they can be reversed: start 7 and
            // end 3 replace 3 to 7, while equal ends such as 4 and 4 insert at 4.
            if (text != null) {
                // Replaces the current selection (or inserts at the cursor).
                text.replace(Math.min(editText.getSelectionStart(), editText.getSelectionEnd()), Math.max(editText.getSelectionStart(), editText.getSelectionEnd()), item);
            }
        }
        return Unit.INSTANCE;
    }
}
