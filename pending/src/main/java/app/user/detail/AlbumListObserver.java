/*
 * Feeds every album list from the observed LiveData into the owning page's album Epoxy controller,
 * passing FALSE as the controller's second data argument. If the controller has not been assigned
 * yet, the update throws instead of being dropped.
 */
package app.user.detail;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

public final class AlbumListObserver<T> implements androidx.lifecycle.Observer<List<? extends Object>> {
    public final UserPage owner;

    public AlbumListObserver(UserPage userPage) {
        this.owner = userPage;
    }

    @Override
    public void onChanged(List<? extends Object> list) {
        List<? extends Object> list2 = list;
        Typed2EpoxyController typed2EpoxyController = this.owner.albumController;
        if (typed2EpoxyController != null) {
            typed2EpoxyController.setData(list2, Boolean.FALSE);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("albumController");
            throw null;
        }
    }
}
