/*
 * Singleton TabType with key "party", reached through INSTANCE.
 */
package app.party.model;

public final class PartyTab extends TabType {
    public static final PartyTab INSTANCE = new PartyTab();

    public PartyTab() {
        super("party", null);
    }
}
