/*
 * Reacts to a Boolean result by reloading the view model found from the reply error of the owning
 * ReplyHolder's outer object, but only when the value is TRUE.
 */
package unnamed;

import app.chat.voice.SayHiReplyEditPage;

public final class ChatClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    /**
     * Cast to ReplyHolder on each invoke, so it must be one.
     */
    public final Object owner;

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // Both null and FALSE skip the reload; modes 0 and 1 behave the same.
            if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
                SayHiReplyEditPage.viewModelOf(((ReplyHolder) owner).outer.replyError).reload();
            }
            return kotlin.Unit.INSTANCE;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
            SayHiReplyEditPage.viewModelOf(((ReplyHolder) owner).outer.replyError).reload();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ChatClickListener(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }
}
