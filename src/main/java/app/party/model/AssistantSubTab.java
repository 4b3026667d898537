/*
 * Singleton BaseTab with key "assistant", reached through INSTANCE.
 */
package app.party.model;

public final class AssistantSubTab extends BaseTab {
    public static final AssistantSubTab INSTANCE = new AssistantSubTab();

    public AssistantSubTab() {
        super("assistant", null);
    }
}
