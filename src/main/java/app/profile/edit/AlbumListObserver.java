/*
 * Pushes each album list emitted by an observed LiveData into the page's album Epoxy controller by
 * calling setData with the list and true.
 */
package app.profile.edit;

import androidx.lifecycle.Observer;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumListObserver<T> implements Observer {
    public final MyUserPage page;

    public AlbumListObserver(MyUserPage myUserPage) {
        this.page = myUserPage;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Typed2EpoxyController typed2EpoxyController = this.page.albumController;
        // The page's albumController has to be assigned before the first emission; while it is
        // null, onChanged throws the uninitialized-property exception instead of updating the
        // list.
        if (typed2EpoxyController != null) {
            typed2EpoxyController.setData(list, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("albumController");
            throw null;
        }
    }
}
