package app.chat.message.item;

import android.view.View;

/**
 * Base chat row. The layout is chosen by isMine, and sender fields are shared by all rows.
 */
public abstract class TtuiBase<T extends e.b.a.q> extends e.b.a.t<T> {

    public boolean isMe;

    public String nickname = "";
    public int sex;
    public int age;
    public boolean showAuthIcon;
    public h0.t.c.a<h0.m> sendFailAction;
    public boolean showSendFail;
    public boolean isVip;

    @Override
    public int H() {
        // Subclasses that keep this H must override both layout getters. The defaults return 0.
        if (isMine()) {
            return getMyLayoutId();
        } else {
            return getOtherLayoutId();
        }
    }

    public int getOtherLayoutId() {
        return 0;
    }

    public int getMyLayoutId() {
        return 0;
    }

    public void bindSendFail(View sendFail) {
        h0.t.d.k.e(sendFail, "sendFail");
        // The retry view is shown only for own messages with showSendFail set. Each click is
        // debounced for 500 ms.
        if (this.isMine() && showSendFail) {
            sendFail.setVisibility(View.VISIBLE);
            sendFail.setOnClickListener(new SendFailClickListener(sendFail, true, sendFail, 500, this));
        } else {
            sendFail.setVisibility(View.GONE);
        }
    }

    public abstract boolean isMine();

    public final void setNickname(String v) {
        h0.t.d.k.e(v, "<set-?>");
        this.nickname = v;
    }

}
