package app.profit.exchange;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, making it the store owner for ViewModelStoreProvider selector 1.
 */
public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return this.fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
