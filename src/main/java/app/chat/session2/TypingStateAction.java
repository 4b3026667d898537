/*
 * A zero-argument action that passes the stored isTyping flag to toKeyboardState, reached through
 * the page's panel switch helper.
 */
package app.chat.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypingStateAction extends Lambda implements Function0 {

    public final SessionPanelPage session;
    public final boolean isTyping;


    @Override
    public Object invoke() {
        com.effective.android.panel.PanelSwitchHelper panelHelper = this.session.panelSwitchHelper;
        // The helper is read when the action runs. If the page has no helper then, nothing
        // happens.
        if (panelHelper != null) {
            panelHelper.a.toKeyboardState(this.isTyping);
        }

        return Unit.INSTANCE;
    }

    public TypingStateAction(SessionPanelPage panel, boolean isTyping) {
        super(0);
        this.session = panel;
        this.isTyping = isTyping;
    }
}
