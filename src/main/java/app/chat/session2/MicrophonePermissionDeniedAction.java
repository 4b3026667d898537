/*
 * Acts as the page's onMicrophonePermissionInsufficient callback and shows the
 * microphone_permission_denied string as a toast.
 */
package app.chat.session2;

import com.garrerix.android.R;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MicrophonePermissionDeniedAction extends FunctionReferenceImpl implements Function0 {



    @Override
    public Object invoke() {
        // The page serves only this check. A null receiver throws before the toast.
        if (((SessionPanelPage) this.receiver) == null) throw null;
        ChatUtilsKt.showResToast(R.string.microphone_permission_denied, false);
        return Unit.INSTANCE;
    }

    public MicrophonePermissionDeniedAction(SessionPanelPage page) {
        // The metadata names the page method this reference stands for, with arity 0.
        super(0, page, SessionPanelPage.class, "onMicrophonePermissionInsufficient",
            "onMicrophonePermissionInsufficient()V", 0);
    }
}
