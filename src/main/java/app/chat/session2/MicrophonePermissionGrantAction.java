/*
 * Acts as the page's onMicrophonePermissionGrant callback. If the page has a voicePanel view, it
 * schedules a VoiceTriggerAction with zero delay through ChatUtilsKt.runOnUiDelayed. That action
 * then clicks the voice trigger.
 */
package app.chat.session2;

import com.garrerix.android.R;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import pub.fury.im.features.conversation.session.panel.VoiceRecorderView;

public final class MicrophonePermissionGrantAction extends FunctionReferenceImpl implements
    Function0 {


    @Override
    public Object invoke() {
        SessionPanelPage p = (SessionPanelPage) this.receiver;
        VoiceRecorderView view = (VoiceRecorderView) p._$_findCachedViewById(R.id.voicePanel);
        // Without a voicePanel view the grant is ignored and no click is scheduled.
        if (view != null) {
            ChatUtilsKt.runOnUiDelayed(p, 0L, new VoiceTriggerAction(p));
        }

        return Unit.INSTANCE;
    }

    public MicrophonePermissionGrantAction(SessionPanelPage page) {
        super(0, page, SessionPanelPage.class, "onMicrophonePermissionGrant",
            "onMicrophonePermissionGrant()V", 0);
    }
}
