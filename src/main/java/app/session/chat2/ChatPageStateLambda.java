/*
 * A one-argument lambda: given Boolean.TRUE, it asks the ChatPage it holds to launch a
 * NoticeSettingsJump coroutine in that page's scope. false and null do nothing.
 */
package app.session.chat2;

import com.garrerix.android.features.session.chat.ChatPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatPageStateLambda extends Lambda implements Function1 {
    public final ChatPage page;

    @Override
    public Object invoke(Object state) {
        // The cast throws ClassCastException for a non-Boolean argument; null passes the cast and
        // compares unequal.
        if (Intrinsics.areEqual((Boolean) state, Boolean.TRUE)) {
            // 为 true 时在页面中启动协程
            this.page.launchInScope(new NoticeSettingsJump(this, null));
        }
        return Unit.INSTANCE;
    }

    public ChatPageStateLambda(ChatPage page) {
        // 参数个数 1
        super(1);
        this.page = page;
    }
}
