package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Kind 0 returns the store of the activity that hosts the fragment. Kind 1 asks the wrapped
 * producer for an owner and returns that owner's store.
 */
public final class RecommendViewModelStoreProvider extends h0.t.d.l implements h0.t.c.a {
    public final int $kind;
    public final Object $ownerProducer;

    public RecommendViewModelStoreProvider(int i, Object obj) {
        super(0);
        this.$kind = i;
        this.$ownerProducer = obj;
    }

    @Override
    public final Object b() {
        int i = this.$kind;
        if (i != 0) {
            if (i != 1) {
                // Any other kind throws a NullPointerException, because throwing null raises one.
                throw null;
            }
            b0.p.o0 ownerStore = ((b0.p.p0) ((h0.t.c.a) this.$ownerProducer).b()).x();
            h0.t.d.k.d(ownerStore, "ownerProducer().viewModelStore");
            return ownerStore;
        }
        ComponentActivity activity = ((Fragment) this.$ownerProducer).n1();
        h0.t.d.k.d(activity, "requireActivity()");
        b0.p.o0 activityStore = activity.x();
        h0.t.d.k.d(activityStore, "requireActivity().viewModelStore");
        return activityStore;
    }
}
