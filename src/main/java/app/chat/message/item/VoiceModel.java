package app.chat.message.item;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The voice row the row builder (message3.MessageModelBuilder) adds: VoiceMessageModel under the builder's names. A
 * played voice hides the unplayed badge; a tap on the row plays it.
 */
public class VoiceModel extends VoiceMessageModel {
    public boolean isPlayed;
    public Function1<? super View, Unit> onPlayClick;

    @Override
    public void addTo(EpoxyController controller) {
        hideBadge = isPlayed;
        onItemClick = onPlayClick;
        super.addTo(controller);
    }

    @Override
    public VoiceMessageHolder createNewHolder(ViewParent parent) {
        return new VoiceMessageHolder();
    }

    @Override
    public boolean isMine() {
        return isMe;
    }
}
