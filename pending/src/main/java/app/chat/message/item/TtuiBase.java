package app.chat.message.item;

import android.view.View;

/**
 * Base chat row. The layout is chosen by isMine, and sender fields are shared by all rows.
 */
public abstract class TtuiBase<T extends com.airbnb.epoxy.EpoxyHolder> extends com.airbnb.epoxy.EpoxyModelWithHolder<T> {

    public boolean isMe;

    public String nickname = "";
    public int sex;
    public int age;
    public boolean showAuthIcon;
    public kotlin.jvm.functions.Function0<kotlin.Unit> sendFailAction;
    public boolean showSendFail;
    public boolean isVip;

    @Override
    public int getDefaultLayout() {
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendFail, "sendFail");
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "<set-?>");
        this.nickname = v;
    }

}
