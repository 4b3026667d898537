/*
 * One-argument callback bound to a ProfileEditPage. Given Boolean.TRUE it refreshes that page's
 * edit view model; false or null does nothing. It returns Unit either way.
 */
package app.profile.edit;

public final class MeAuthStateRefresher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfileEditPage owner;

    @Override
    public Object invoke(Object obj) {
        if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) obj, Boolean.TRUE)) {
            ProfileEditPage.editViewModelOf(this.owner).refresh();
        }
        return kotlin.Unit.INSTANCE;
    }

    public MeAuthStateRefresher(ProfileEditPage profileEditPage) {
        super(1);
        this.owner = profileEditPage;
    }
}
