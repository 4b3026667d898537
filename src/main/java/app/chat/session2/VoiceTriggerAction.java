/*
 * A zero-argument action that finds the voiceTrigger view through the page's panel switch helper
 * and calls performClick on it.
 */
package app.chat.session2;

import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VoiceTriggerAction extends Lambda implements Function0 {


    public final SessionPanelPage session;


    @Override
    public Object invoke() {
        com.effective.android.panel.PanelSwitchHelper panelHelper = session.panelSwitchHelper;
        // The helper is read when the action runs. If the page has none, no click happens.
        if (panelHelper != null) {
            panelHelper.a.findViewById(R.id.voiceTrigger).performClick();
        }

        return Unit.INSTANCE;
    }

    public VoiceTriggerAction(SessionPanelPage session) {
        super(0);
        this.session = session;
    }
}
