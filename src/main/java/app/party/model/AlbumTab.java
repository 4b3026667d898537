/*
 * Singleton BaseTab with key "album", reached through INSTANCE.
 */
package app.party.model;

public final class AlbumTab extends BaseTab {
    public static final AlbumTab INSTANCE = new AlbumTab();

    public AlbumTab() {
        super("album", null);
    }
}
