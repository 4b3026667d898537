package app.profit.exchange;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Always returns the same fragment. The view model store is therefore resolved from that one
 * fragment.
 */
public final class FragmentProvider
  extends Lambda<Fragment>
  implements Function0<Fragment>
{
  public final Fragment fragment;
  
  public FragmentProvider(Fragment fragment)
  {
    super(0);
    this.fragment = fragment;
  }
  
  @Override
  public Fragment invoke()
  {
    return fragment;
  }
}
