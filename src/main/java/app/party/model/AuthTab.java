/*
 * Singleton BaseTab with key "auth", reached through INSTANCE.
 */
package app.party.model;

public final class AuthTab extends BaseTab {
    public static final AuthTab INSTANCE = new AuthTab();

    public AuthTab() {
        super("auth", null);
    }
}
