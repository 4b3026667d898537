/*
 * Supplies a ViewModelStore on invoke, chosen by selector. Selector 0 takes the store of the owner
 * fragment's activity. Selector 1 calls the owner as a producer and takes the store of the
 * ViewModelStoreOwner it returns.
 */
package app.profit.exchange;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final int selector;

  public final Object owner;

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0:
        // requireActivity throws if the fragment is not attached, so this store must not be read
        // before attachment.
        ComponentActivity activity = ((Fragment) this.owner).requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelStore activityStore = activity.getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityStore, "requireActivity().viewModelStore");
        return activityStore;
      case 1:
        ViewModelStore ownerStore = ((ViewModelStoreOwner) ((kotlin.jvm.functions.Function0) this.owner).invoke()).getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ownerStore, "ownerProducer().viewModelStore");
        return ownerStore;
      default:
        // Any other selector throws a NullPointerException through throw null.
        throw null;
    }
  }

  /** Selector 1: the store of the owner [ownerProducer] returns. */
  public ViewModelStoreProvider(kotlin.jvm.functions.Function0 ownerProducer) {
    this(1, ownerProducer);
  }

  public ViewModelStoreProvider(int selector, Object owner) {
    super(0);
    this.selector = selector;
    this.owner = owner;
  }
}
