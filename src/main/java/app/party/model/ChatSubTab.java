/*
 * Singleton BaseTab with key "chat", reached through INSTANCE.
 */
package app.party.model;

public final class ChatSubTab extends BaseTab {
    public static final ChatSubTab INSTANCE = new ChatSubTab();

    public ChatSubTab() {
        super("chat", null);
    }
}
