/*
 * Takes the integer chosen from a menu and launches a ShowMoreMenuAction with it on the owning
 * user page; a null integer fails on unboxing.
 */
package app.user.detail;

public final class ReasonSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final UserPage owner;

    public ReasonSelectedHandler(UserPage userPage) {
        super(1);
        this.owner = userPage;
    }

    @Override
    public kotlin.Unit invoke(Integer num) {
        this.owner.launch(new ShowMoreMenuAction(this, num.intValue(), null));
        return kotlin.Unit.INSTANCE;
    }
}
