package app.profit.exchange;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the store on every invoke, not once. ownerProducer must return a ViewModelStoreOwner,
 * or the cast throws.
 */
public final class ViewModelStoreProvider
  extends Lambda<ViewModelStore>
  implements Function0<ViewModelStore>
{
  public final Function0 ownerProducer;
  
  public ViewModelStoreProvider(Function0 ownerProducer)
  {
    super(0);
    this.ownerProducer = ownerProducer;
  }
  
  @Override
  public ViewModelStore invoke()
  {
    ViewModelStore viewModelStore = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }
}
