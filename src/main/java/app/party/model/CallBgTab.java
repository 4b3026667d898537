/*
 * Singleton BaseTabV with key "callbg", reached through INSTANCE.
 */
package app.party.model;

public final class CallBgTab extends BaseTabV {
    public static final CallBgTab INSTANCE = new CallBgTab();

    public CallBgTab() {
        super("callbg", null);
    }
}
