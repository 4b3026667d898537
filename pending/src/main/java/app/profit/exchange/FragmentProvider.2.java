package app.profit.exchange;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, making it the store owner for ViewModelStoreProvider selector 1.
 */
public final class FragmentProvider extends h0.t.d.l implements h0.t.c.a {
  public final Fragment fragment;

  @Override
  public Object b() {
    return this.fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
