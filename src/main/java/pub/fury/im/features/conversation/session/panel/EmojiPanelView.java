package pub.fury.im.features.conversation.session.panel;

import android.content.Context;
import android.util.AttributeSet;

import com.effective.android.panel.view.panel.PanelView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The chat's emoji panel: a tapped emoji goes to {@link #onEmojiClick} (its text), the delete key to
 * {@link #onDeleteClick}.
 */
public class EmojiPanelView extends PanelView {
    public Function1 onEmojiClick;
    public Function0 onDeleteClick;

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
