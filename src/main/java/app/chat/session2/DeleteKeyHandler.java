/*
 * Zero-argument callback that dispatches one delete key event to the page's message input, so the
 * input's own key handling applies it.
 */
package app.chat.session2;

import android.view.KeyEvent;
import android.widget.EditText;

import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteKeyHandler extends Lambda implements Function0 {
    public final SessionPanelPage page;

    public DeleteKeyHandler(SessionPanelPage sessionPanelPage) {
        super(0);
        this.page = sessionPanelPage;
    }

    @Override
    public Object invoke() {
        EditText editText = (EditText) this.page._$_findCachedViewById(R.id.editMessage);
        // If the page has no message input view at that moment, nothing happens.
        if (editText != null) {
            // Simulates a backspace key press.
            editText.dispatchKeyEvent(new KeyEvent(0, 67));
        }
        return Unit.INSTANCE;
    }
}
