/*
 * Turns an owner supplier into a supplier of that owner's ViewModelStore. The supplied object is
 * cast to ViewModelStoreOwner each time this is invoked, and createViewModelLazy in ChatFragment
 * uses it to keep ChatViewModel in the fragment's own store.
 */
package app.chat.detail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
   public final Function0 ownerSupplier;

   public ViewModelStoreSupplier(Function0 ownerSupplier) {
      super(0);
      this.ownerSupplier = ownerSupplier;
   }

   @Override
   public Object invoke() {
      ViewModelStore store;
      Intrinsics.checkNotNullExpressionValue(store = ((ViewModelStoreOwner)this.ownerSupplier.invoke()).getViewModelStore(), "ownerProducer().viewModelStore");
      return store;
   }
}
