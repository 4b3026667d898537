/*
 * Hosts the notification options screen. When its view is created, it wires the toolbar back arrow
 * and three tap listeners. On every resume, it refreshes which rows are shown and how the battery
 * button reads, based on VendorUtils checks. Views are found through a per-fragment id cache that
 * fills lazily and is cleared when the view is destroyed, so a recreated view is looked up afresh.
 */
package app.notify;

import app.navigation.base.BaseFragment2;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import app.api.ViewIds;
import app.navigation.NavigationHost;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NotifyOptsFragment extends BaseFragment2 {
   /**
    * Maps view id to the found view. It is created on the first lookup and emptied in
    * clearViewCache.
    */
   public HashMap viewCache;
   /**
    * Layout resource id returned from getLayoutId; it is set once in the constructor.
    */
   public final int layoutId;

   // Gives the click listeners access to the fragment's navigation host.
   public static final NavigationHost access$getHost(NotifyOptsFragment item) {
      return item.getNavHost();
   }

   @Override
   public int getLayoutId() {
      return this.layoutId;
   }

   /**
    * Returns the cached view for id, or finds it under the fragment's root view and caches it.
    * Before the root exists or after it is gone, it returns null without caching. A miss under the
    * root is stored as null, and because a null entry reads like an absent one, the next call
    * searches again.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }
         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      VendorUtils vendorUtils = VendorUtils.INSTANCE;
      boolean needsBackgroundFix;
      TextView fixBGTip;
      // The background-fix tip and row are shown only when one of the eight VendorUtils brand
      // checks is true; on any other device both are hidden.
      if (vendorUtils.isOnePlus() || vendorUtils.isHuawei() || vendorUtils.isXiaomi() || vendorUtils.isOppoOrRealme() || vendorUtils.isVivo() || vendorUtils.isSamsung() || vendorUtils.isSmartisan() || vendorUtils.isLetv()) {
         needsBackgroundFix = true;
      } else {
         needsBackgroundFix = false;
      }

      if (needsBackgroundFix) {
         fixBGTip = (TextView)this.findCachedView(ViewIds.fixBGTip);
         Intrinsics.checkNotNullExpressionValue(fixBGTip, "fixBGTip");
         // Visibility is set on every resume, so whatever state these views had before is
         // overwritten when the screen returns.
         fixBGTip.setVisibility(View.VISIBLE);
         LinearLayout fixBGLine = (LinearLayout)this.findCachedView(ViewIds.fixBGLine);
         Intrinsics.checkNotNullExpressionValue(fixBGLine, "fixBGLine");
         fixBGLine.setVisibility(View.VISIBLE);
      } else {
         fixBGTip = (TextView)this.findCachedView(ViewIds.fixBGTip);
         Intrinsics.checkNotNullExpressionValue(fixBGTip, "fixBGTip");
         fixBGTip.setVisibility(View.GONE);
         LinearLayout fixBGLine = (LinearLayout)this.findCachedView(ViewIds.fixBGLine);
         Intrinsics.checkNotNullExpressionValue(fixBGLine, "fixBGLine");
         fixBGLine.setVisibility(View.GONE);
      }

      Context context = this.getContext();
      // Without a context, for example while detached, the battery button is left as it was.
      if (context != null) {
         Intrinsics.checkNotNullExpressionValue(context, "context ?: return");
         // Checked again on each resume, so returning from the system screen opened by the battery
         // listener updates the button.
         boolean ignoringOptimizations = VendorUtils.INSTANCE.isIgnoringBatteryOptimizations(context);
         if (ignoringOptimizations) {
            Button fixBattery = (Button)this.findCachedView(ViewIds.fixBattery);
            Intrinsics.checkNotNullExpressionValue(fixBattery, "fixBattery");
            // Once the app is exempt, the button is disabled and relabelled. Otherwise it is
            // enabled with the other label, which lets the user tap it again.
            fixBattery.setEnabled(false);
            fixBattery = (Button)this.findCachedView(ViewIds.fixBattery);
            Intrinsics.checkNotNullExpressionValue(fixBattery, "fixBattery");
            fixBattery.setText(this.getString(2131886181));
         } else {
            Button fixBattery = (Button)this.findCachedView(ViewIds.fixBattery);
            Intrinsics.checkNotNullExpressionValue(fixBattery, "fixBattery");
            fixBattery.setEnabled(true);
            fixBattery = (Button)this.findCachedView(ViewIds.fixBattery);
            Intrinsics.checkNotNullExpressionValue(fixBattery, "fixBattery");
            fixBattery.setText(this.getString(2131886858));
         }
      }

   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // The toolbar is used without a null check, so the layout must contain it.
      MaterialToolbar toolBar = (MaterialToolbar)this.findCachedView(ViewIds.toolBar);
      toolBar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            NotifyOptsFragment.this.goBack();
         }
      });
      TextView tip = (TextView)this.findCachedView(ViewIds.tip);
      if (tip != null) {
         // Each listener gets the same view as trigger and target, with disable-on-tap on and a
         // 500 ms lockout before the view is clickable again.
         tip.setOnClickListener(new GuideClickListener(tip, true, tip, 500L, this));
      }

      Button fixBattery = (Button)this.findCachedView(ViewIds.fixBattery);
      if (fixBattery != null) {
         // The battery listener needs no fragment; it only uses the button's context.
         fixBattery.setOnClickListener(new BatteryClickListener(fixBattery, true, fixBattery, 500L));
      }

      Button fixBackground = (Button)this.findCachedView(ViewIds.fixBackground);
      if (fixBackground != null) {
         // The auto-start listener also works only from the button's context.
         fixBackground.setOnClickListener(new AutoStartClickListener(fixBackground, true, fixBackground, 500L));
      }

   }

   /**
    * Empties the id cache without dropping the map, so later lookups search the root again and
    * refill it.
    */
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
      // Clearing after the view is destroyed drops references to the old views, so the next
      // onViewCreated finds the new ones under the new root.
      this.clearViewCache();
   }

   public NotifyOptsFragment() {
      // Fixed layout resource id handed to the base class through getLayoutId.
      this.layoutId = 2131558572;
   }
}
