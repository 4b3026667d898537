/*
 * Decides which of the pin-top and cancel-pin-top items a menu view shows, from the page's pin-top
 * state and whether the logged-in user is female. At most one is visible: for a female user, not
 * pinned shows pin top and pinned shows cancel pin top; otherwise both are gone.
 */
package app.user.detail;

import android.view.View;
import android.widget.TextView;

import app.login.LoginManager;
import app.api.ViewIds;

public final class PinTopVisibilityUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final UserPage owner;

    public PinTopVisibilityUpdater(UserPage userPage) {
        super(1);
        this.owner = userPage;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        View view2 = view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view2, "$receiver");
        TextView textView = (TextView) view2.findViewById(ViewIds.action_pin_top);
        TextView textView2 = (TextView) view2.findViewById(ViewIds.action_cancel_pin_top);
        Boolean isPinTop = UserPage.viewModelOf(this.owner).pinTopLiveData.getValue();
        // A pin-top state that has not loaded yet counts as not pinned, so a female user then sees
        // the pin-top item.
        if (isPinTop == null) {
            isPinTop = Boolean.FALSE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isPinTop, "isPinTop.value ?: false");
        boolean booleanValue = isPinTop.booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "pinTop");
        textView.setVisibility((!booleanValue && LoginManager.isFemale()) ? 0 : 8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "cancelPinTop");
        textView2.setVisibility((!booleanValue || !LoginManager.isFemale()) ? 8 : 0);
        return kotlin.Unit.INSTANCE;
    }
}
