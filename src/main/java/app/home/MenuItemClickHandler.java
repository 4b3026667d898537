/*
 * Handles a tap on a home menu item. It sets chatEnabled to true only for the "chat" id and to
 * false otherwise, records the id as the selected tab, then navigates the sub-router and switches
 * the page's tab. Example: tapping "chat" sets chatEnabled true, and both navigate("chat") and
 * switchTab("chat") run even when chat was already selected.
 */
package app.home;

import app.navigation.SubRouter;
import android.view.View;

import com.garrerix.android.widget.CustomMenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class MenuItemClickHandler extends Lambda implements Function2 {
   public final HomePage this$0;

   public final void invoke(CustomMenuItem customMenuItem, View view) {
      String id = customMenuItem.id;
      if (Intrinsics.areEqual(id, "chat")) {
         this.this$0.routeViewModel$delegate.getValue().chatEnabled.setValue(Boolean.TRUE);
      } else {
         this.this$0.routeViewModel$delegate.getValue().chatEnabled.setValue(Boolean.FALSE);
      }

      if (!Intrinsics.areEqual(this.this$0.selectedTab, customMenuItem.id)) {
         this.this$0.selectedTab = id;
      }

      SubRouter subRouter = this.this$0.subRouter;
      subRouter.navigate(id);
      this.this$0.switchTab(id);
   }

   @Override
   public Object invoke(Object first, Object second) {
      this.invoke((CustomMenuItem) first, (View) second);
      return Unit.INSTANCE;
   }

   public MenuItemClickHandler(HomePage page) {
      super(2);
      this.this$0 = page;
   }
}
