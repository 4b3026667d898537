/*
 * Singleton TabType with key "assistant", reached through INSTANCE.
 */
package app.party.model;

public final class AssistantTab extends TabType {
    public static final AssistantTab INSTANCE = new AssistantTab();

    public AssistantTab() {
        super("assistant", null);
    }
}
