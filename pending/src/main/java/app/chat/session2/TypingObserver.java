/*
 * Observes a Boolean typing flag and prints each value to standard output. It shows the typing
 * indicator on the session when the flag is true.
 */
package app.chat.session2;

public final class TypingObserver<T> implements androidx.lifecycle.Observer {

    public final AbsChatSession session;


    @Override
    public void onChanged(Object value) {
        Boolean isTyping = (Boolean) value;
        String message = "imViewModel.typing.observe chat=" + isTyping;
        System.out.println(message);
        // A false value is only logged; nothing here hides the indicator.
        if (isTyping) {
            SessionPanelPage.showTyping(this.session, null, 1, null);
        }
    }

    public TypingObserver(AbsChatSession session) {
        this.session = session;
    }
}
