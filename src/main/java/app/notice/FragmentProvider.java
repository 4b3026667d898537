/*
 * Supplies a fixed fragment as a no-argument Kotlin function. NoticeListFragment wraps it in
 * ViewModelStoreProvider so its view model lives in that fragment's own store.
 */
package app.notice;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    return this.fragment;
  }
}
