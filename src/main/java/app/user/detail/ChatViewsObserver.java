/*
 * Toggles two views from a boolean: true shows and enables the chat view and hides and disables
 * the fallback view, and false does the opposite. A null view is skipped, but the value must not
 * be null once either view is present.
 */
package app.user.detail;

import android.view.View;

public final class ChatViewsObserver<T> implements androidx.lifecycle.Observer<Boolean> {
    public final View chatView;
    public final View fallbackView;

    public ChatViewsObserver(View view, View fallbackView) {
        this.chatView = view;
        this.fallbackView = fallbackView;
    }

    @Override
    public void onChanged(Boolean bool) {
        Boolean bool2 = bool;
        View view = this.chatView;
        if (view != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "canStartChat");
            view.setVisibility(bool2.booleanValue() ? 0 : 8);
            view.setEnabled(bool2);
        }
        View view2 = this.fallbackView;
        if (view2 != null) {
            view2.setVisibility(!bool2.booleanValue() ? 0 : 8);
            view2.setEnabled(!bool2);
        }
    }
}
