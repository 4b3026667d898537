/*
 * Turns a tap on a user-menu item into an integer action code for the onMenuAction callback, after
 * first dismissing the popup. By item id the codes are: report 1, add to black list 2, remove from
 * black list 3, modify remarks 4, follow 5, cancel follow 6, pin top 7, cancel pin top 8.
 */
package app.user.detail;

import android.view.View;
import android.widget.PopupWindow;
import app.api.ViewIds;

public final class MenuItemClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    /**
     * May be null, in which case taps only close the popup.
     */
    public final kotlin.jvm.functions.Function1 onMenuAction;

    public MenuItemClickListener(PopupWindow popupWindow, kotlin.jvm.functions.Function1 onMenuAction) {
        this.popupWindow = popupWindow;
        this.onMenuAction = onMenuAction;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed before the switch, so the popup closes on every tap, including ids that match
        // no case.
        this.popupWindow.dismiss();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        // The receiving callback tells actions apart only by these numbers, so they must stay in
        // step with it.
        switch (view.getId()) {
            // add to black list
            case ViewIds.action_add_to_black_list: {
                // Each case reads the callback afresh and returns at once, so at most one code is
                // sent per tap.
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(2);
                    return;
                }
                return;
            }
            // cancel follow
            case ViewIds.action_cancel_follow_user: {
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(6);
                    return;
                }
                return;
            }
            // cancel pin top
            case ViewIds.action_cancel_pin_top: {
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(8);
                    return;
                }
                return;
            }
            // add follow
            case ViewIds.action_follow_user: {
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(5);
                    return;
                }
                return;
            }
            case ViewIds.action_modify_remarks: {
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(4);
                    return;
                }
                return;
            }
            // pin top
            case ViewIds.action_pin_top: {
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(7);
                    return;
                }
                return;
            }
            // remove from black list
            case ViewIds.action_remove_from_black_list: {
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(3);
                    return;
                }
                return;
            }
            case ViewIds.action_report_user: {
                kotlin.jvm.functions.Function1 callback = this.onMenuAction;
                if (callback != null) {
                    callback.invoke(1);
                    return;
                }
                return;
            }
            // Any other id, including a child added to the menu layout without a case here, is
            // ignored apart from the dismissal.
            default:
                return;
        }
    }
}
