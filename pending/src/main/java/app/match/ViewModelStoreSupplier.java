package app.match;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

/**
 * Supplies a view model store. Kind 1 treats source as an owner producer and returns that owner's
 * store. Kind 0 treats source as a Fragment and returns its activity's store. Any other kind
 * throws.
 */
public final class ViewModelStoreSupplier extends h0.t.d.l implements h0.t.c.a {

    public final int kind;
    public final Object source;

    public ViewModelStoreSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object b() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            b0.p.o0 store = ((b0.p.p0) ((h0.t.c.a) this.source).b()).x();
            h0.t.d.k.d(store, "ownerProducer().viewModelStore");
            return store;
        }
        ComponentActivity activity = ((Fragment) this.source).n1();
        h0.t.d.k.d(activity, "requireActivity()");
        b0.p.o0 activityStore = activity.x();
        h0.t.d.k.d(activityStore, "requireActivity().viewModelStore");
        return activityStore;
    }
}
