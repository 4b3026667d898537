/*
 * Singleton BaseTab with key "avatar", reached through INSTANCE.
 */
package app.party.model;

public final class AvatarTab extends BaseTab {
    public static final AvatarTab INSTANCE = new AvatarTab();

    public AvatarTab() {
        super("avatar", null);
    }
}
