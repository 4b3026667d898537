/*
 * Shows exactly one of two buttons from a boolean: true makes the chat button visible and enabled
 * and hides and disables the fallback, and false does the reverse. Either button may be null and
 * is then skipped, but the value itself must not be null once either button is present.
 */
package app.user.detail;

import android.widget.Button;

public final class ChatButtonsObserver<T> implements androidx.lifecycle.Observer<Boolean> {
    public final Button chatButton;
    public final Button fallbackButton;

    public ChatButtonsObserver(Button button, Button button2) {
        this.chatButton = button;
        this.fallbackButton = button2;
    }

    @Override
    public void onChanged(Boolean bool) {
        Boolean bool2 = bool;
        Button button = this.chatButton;
        if (button != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "canStartChat");
            button.setVisibility(bool2.booleanValue() ? 0 : 8);
            button.setEnabled(bool2);
        }
        Button button2 = this.fallbackButton;
        if (button2 != null) {
            button2.setVisibility(!bool2.booleanValue() ? 0 : 8);
            button2.setEnabled(!bool2);
        }
    }
}
