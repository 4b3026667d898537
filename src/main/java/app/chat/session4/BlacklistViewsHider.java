/*
 * A function applied to a view that hides both its add-to-blacklist and remove-from-blacklist text
 * views by setting them to GONE, so neither action is shown.
 */
package app.chat.session4;

import android.view.View;
import android.widget.TextView;
import app.api.ViewIds;

public final class BlacklistViewsHider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One shared instance is enough because the lambda captures no state.
     */
    public static final BlacklistViewsHider INSTANCE = new BlacklistViewsHider();

    public BlacklistViewsHider() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$receiver");
        TextView textView = (TextView) view.findViewById(ViewIds.action_add_to_black_list);
        TextView textView2 = (TextView) view.findViewById(ViewIds.action_remove_from_black_list);
        // Both lookups must succeed. A view lacking either id makes this null check throw before
        // any visibility changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "addToBlackList");
        textView.setVisibility(8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "removeFromBlackList");
        textView2.setVisibility(8);
        return kotlin.Unit.INSTANCE;
    }
}
