package app.profit.exchange;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import b0.p.o0;
import b0.p.p0;

/**
 * Supplies the ViewModelStore used to look up a view model. Selector 0 uses the hosting activity's
 * store. Selector 1 treats owner as a producer and uses the store of whatever it returns.
 */
public final class ViewModelStoreProvider extends h0.t.d.l implements h0.t.c.a {
  public final int selector;

  public final Object owner;

  @Override
  public final Object b() {
    switch (this.selector) {
      case 0:
        ComponentActivity activity = ((Fragment) this.owner).n1();
        h0.t.d.k.d(activity, "requireActivity()");
        o0 activityStore = activity.x();
        h0.t.d.k.d(activityStore, "requireActivity().viewModelStore");
        return activityStore;
      case 1:
        o0 ownerStore = ((p0) ((h0.t.c.a) this.owner).b()).x();
        h0.t.d.k.d(ownerStore, "ownerProducer().viewModelStore");
        return ownerStore;
      default:
        // Any selector other than 0 or 1 throws.
        throw null;
    }
  }

  public ViewModelStoreProvider(int selector, Object owner) {
    super(0);
    this.selector = selector;
    this.owner = owner;
  }
}
