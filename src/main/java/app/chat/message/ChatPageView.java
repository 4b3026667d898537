package app.chat.message;

/**
 * A page that can report its item count and jump to the bottom.
 */
public interface ChatPageView {
    default int getCount() { return 0; }

    void scrollToBottom();
}
