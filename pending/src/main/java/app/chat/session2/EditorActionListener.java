/*
 * A keyboard action listener for the chat input. It sends the page's text message when the event
 * matches a send trigger. It reports the event as handled only in that case.
 */
package app.chat.session2;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final SessionPanelPage session;


    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SessionPanelPage page = this.session;
        if (page == null) {
            throw null;
        } else {
            // A key event with key code 66 and action 0, or editor action id 4, counts as send.
            // Returning false leaves the event to other handlers.
            boolean send = event != null && event.getKeyCode() == 66 && event.getAction() == 0
                || actionId == 4;
            if (send) page.sendTextMessage();
            return send;
        }
    }

    public EditorActionListener(SessionPanelPage session) {
        this.session = session;
    }
}
