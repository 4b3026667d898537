/*
 * Shows a payment confirmation dialog whose cancel, done and retry buttons each send a PayAction
 * to the navigation host through their own click listener. Views are found through a lazily
 * created id-to-view map that is emptied in onDestroyView. onViewCreated wires the listeners after
 * the base class has set up the view, and defaultResult reports PayAction.CANCEL as this dialog's
 * default.
 */
package app.payment;

import app.navigation.dialog.BaseDialogFragment;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.api.ViewIds;
import core.drawable.dialog.result.PayAction;
import app.navigation.NavigationHost;

import java.util.HashMap;

public final class PayConfirmFragment extends BaseDialogFragment {
   /**
    * Created on the first findViewCached call; it stays null until then.
    */
   public HashMap viewCache;
   public final int themeResId;
   public final int layoutResId;

   /**
    * Lets the click listeners reach the fragment's navigation host; they call it every time their
    * coroutine runs.
    */
   public static final NavigationHost getPresenter(PayConfirmFragment fragment) {
      return fragment.getNavigationHost();
   }

   @Override
   public int getThemeResId() {
      return this.themeResId;
   }

   @Override
   public int getLayoutId() {
      return this.layoutResId;
   }

   @Override
   public Object defaultResult() {
      return PayAction.CANCEL;
   }

   // Looks a view up by id once and caches it until the view is destroyed.
   public View findViewCached(int key) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View result = (View)this.viewCache.get(key);
      // A null entry counts as a miss, so an id that findViewById cannot resolve is searched again
      // on every call.
      if (result == null) {
         View view = getView();
         // Before the view exists, or after it is gone, nothing is cached, so a later call can
         // still find the view.
         if (view == null) {
            result = null;
         } else {
            result = view.findViewById(key);
            this.viewCache.put(key, result);
         }
      }

      return result;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Each button is optional: an id that is absent from the layout leaves that action with no
      // listener. All three share a 500 ms click lock.
      MaterialButton button = (MaterialButton)this.findViewCached(ViewIds.cancel);
      if (button != null) {
         button.setOnClickListener(new CancelClickListener(button, true, button, 500L, this));
      }

      button = (MaterialButton)this.findViewCached(ViewIds.done);
      if (button != null) {
         button.setOnClickListener(new DoneClickListener(button, true, button, 500L, this));
      }

      button = (MaterialButton)this.findViewCached(ViewIds.retry);
      if (button != null) {
         button.setOnClickListener(new RetryClickListener(button, true, button, 500L, this));
      }

   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache is cleared after super, so a recreated view never gets views from the destroyed
      // layout.
      this.clearViewCache();
   }

   public PayConfirmFragment() {
      this.themeResId = 2131951657;
      this.layoutResId = 2131558490;
   }
}
