package unnamed;

import app.chat.voice.SayHiReplyEditPage;

public final class ChatClickListener extends h0.t.d.l implements h0.t.c.l {
    public final int mode;
    public final Object owner;

    @Override
    public final Object i(Object value) {
        int mode = this.mode;
        // Modes 0 and 1 run identical code; other modes raise NullPointerException through throw
        // null.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            // A value that is not a Boolean fails the cast with ClassCastException before any
            // reload.
            if (h0.t.d.k.a((Boolean) value, Boolean.TRUE)) {
                SayHiReplyEditPage.viewModelOf(((ReplyHolder) owner).outer.replyError).reload();
            }
            return h0.m.a;
        }
        if (h0.t.d.k.a((Boolean) value, Boolean.TRUE)) {
            SayHiReplyEditPage.viewModelOf(((ReplyHolder) owner).outer.replyError).reload();
        }
        return h0.m.a;
    }

    public ChatClickListener(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }
}
