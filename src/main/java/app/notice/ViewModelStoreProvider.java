/*
 * Turns a provider of a ViewModelStoreOwner into a provider of that owner's ViewModelStore, asking
 * the provider afresh on each call.
 */
package app.notice;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

  public final Function0 provider;

  public ViewModelStoreProvider(Function0 provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public Object invoke() {
    Object owner = this.provider.invoke();
    // The owner must be a ViewModelStoreOwner, or the cast throws.
    return ((ViewModelStoreOwner) owner).getViewModelStore();
  }
}
