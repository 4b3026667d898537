/*
 * Singleton TabType with key "slogan", reached through INSTANCE.
 */
package app.party.model;

public final class SloganTab extends TabType {
    public static final SloganTab INSTANCE = new SloganTab();

    public SloganTab() {
        super("slogan", null);
    }
}
