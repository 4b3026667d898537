/*
 * Singleton TabType with key "chat", reached through INSTANCE.
 */
package app.party.model;

public final class ChatTab extends TabType {
    public static final ChatTab INSTANCE = new ChatTab();

    public ChatTab() {
        super("chat", null);
    }
}
