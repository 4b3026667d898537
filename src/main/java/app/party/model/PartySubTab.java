/*
 * Singleton BaseTab with key "party", reached through INSTANCE.
 */
package app.party.model;

public final class PartySubTab extends BaseTab {
    public static final PartySubTab INSTANCE = new PartySubTab();

    public PartySubTab() {
        super("party", null);
    }
}
