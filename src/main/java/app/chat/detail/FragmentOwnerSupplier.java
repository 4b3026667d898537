/*
 * A zero-argument function that returns the fragment it was built with; ChatFragment wraps it in
 * ViewModelStoreSupplier so its view model is scoped to that fragment.
 */
package app.chat.detail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda implements Function0 {
   public final Fragment fragment;

   public FragmentOwnerSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment;
   }
}
