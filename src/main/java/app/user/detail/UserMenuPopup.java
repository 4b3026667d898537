/*
 * Builds the user actions popup. It inflates the menu layout, wires each direct child of the root
 * layout to a MenuItemClickListener that closes the popup and reports an action code, then shows
 * or hides the black-list and follow items from three flags. onCreated runs last with the root
 * layout, so it can change items after these defaults are set.
 */
package app.user.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Iterator;
import app.api.ViewIds;

public final class UserMenuPopup {

    /**
     * Mask bits mark omitted arguments: 2 resets z, 4 resets z2, 8 resets z3, 16 drops onCreated
     * and 32 drops onAction; context is never defaulted. For i = 6, z and z2 become false and the
     * rest pass through.
     */
    public static PopupWindow createMenuDefault(UserMenuPopup userMenuPopup, Context context, boolean z, boolean z2, boolean z3, kotlin.jvm.functions.Function1 onCreated, kotlin.jvm.functions.Function1 onAction, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        if ((i & 8) != 0) {
            z3 = false;
        }
        if ((i & 16) != 0) {
            onCreated = null;
        }
        if ((i & 32) != 0) {
            onAction = null;
        }
        return userMenuPopup.createMenu(context, z, z2, z3, onCreated, onAction);
    }

    public final PopupWindow createMenu(Context context, boolean z, boolean z2, boolean z3, kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onCreated, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onAction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(2131558779, null);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(ViewIds.rootView);
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setContentView(inflate);
        popupWindow.setOutsideTouchable(true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "rootView");
        // Each child gets its own listener, but all share this popup and onAction, so any item
        // closes the same window.
        Iterator<View> it = ((kotlin.sequences.Sequence) androidx.core.view.ViewGroupKt.getChildren(linearLayout)).iterator();
        while (it.hasNext()) {
            it.next().setOnClickListener(new MenuItemClickListener(popupWindow, onAction));
        }
        TextView textView = (TextView) inflate.findViewById(ViewIds.action_add_to_black_list);
        TextView textView2 = (TextView) inflate.findViewById(ViewIds.action_remove_from_black_list);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "addToBlackList");
        // z picks the black-list item: false shows add, true shows remove, never both.
        textView.setVisibility(!z ? 0 : 8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "removeFromBlackList");
        textView2.setVisibility(z ? 0 : 8);
        TextView textView3 = (TextView) inflate.findViewById(ViewIds.action_follow_user);
        TextView textView4 = (TextView) inflate.findViewById(ViewIds.action_cancel_follow_user);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "addFollow");
        // Follow items appear only when z2 is true; then z3 false shows follow and z3 true shows
        // cancel follow, and with z2 false neither shows.
        textView3.setVisibility(!z2 || z3 ? 8 : 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView4, "cancelFollow");
        textView4.setVisibility(!z2 || !z3 ? 8 : 0);
        if (onCreated != null) {
            onCreated.invoke(linearLayout);
        }
        return popupWindow;
    }
}
