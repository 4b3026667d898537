package app.user.detail;

public final class ReasonSelectedHandler extends h0.t.d.l implements h0.t.c.l<Integer, h0.m> {
    public final UserPage owner;

    public ReasonSelectedHandler(UserPage userPage) {
        super(1);
        this.owner = userPage;
    }

    @Override
    public h0.m i(Integer num) {
        // Each code received starts ShowMoreMenuAction on the owner with that same code.
        this.owner.launch(new ShowMoreMenuAction(this, num.intValue(), null));
        return h0.m.a;
    }
}
