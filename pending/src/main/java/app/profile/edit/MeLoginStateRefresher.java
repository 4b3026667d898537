package app.profile.edit;

/**
 * Refreshes the edit view model only for exactly TRUE. Both false and null do nothing.
 */
public final class MeLoginStateRefresher extends h0.t.d.l implements h0.t.c.l {
    public final ProfileEditPage owner;

    @Override
    public Object i(Object obj) {
        if (h0.t.d.k.a((Boolean) obj, Boolean.TRUE)) {
            ProfileEditPage.editViewModelOf(this.owner).refresh();
        }
        return h0.m.a;
    }

    public MeLoginStateRefresher(ProfileEditPage profileEditPage) {
        super(1);
        this.owner = profileEditPage;
    }
}
