package app.party.model;

/**
 * Sub-tab keyed "feed". Compare by key, since the constructor is public.
 */
public final class FeedTab extends BaseTab {
    public static final FeedTab INSTANCE = new FeedTab();

    public FeedTab() {
        super("feed", null);
    }
}
