package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Kind 0 returns the activity's view-model store. Kind 1 returns the store of whatever owner the
 * wrapped producer supplies.
 */
public final class MatchViewModelStoreProvider extends h0.t.d.l implements h0.t.c.a {
    public final int $kind;
    public final Object $ownerProducer;

    public MatchViewModelStoreProvider(int i, Object obj) {
        super(0);
        this.$kind = i;
        this.$ownerProducer = obj;
    }

    @Override
    public final Object b() {
        int i = this.$kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException, because throwing null
                // raises one.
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
