package app.party.model;

/**
 * Placeholder sub-tab whose key is empty, unlike every other tab here.
 */
public final class EmptyTab extends BaseTab {
    public static final EmptyTab INSTANCE = new EmptyTab();

    public EmptyTab() {
        super("", null);
    }
}
