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
    /** Set by the row builder (MessageModelBuilder), which names them so on every row. */
    public boolean isMine;
    public boolean isHumanAuth;
    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onContentClick;
    public kotlin.jvm.functions.Function1<? super View, Boolean> onLongClick;

    public Object setId(long id) {
        id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Subclasses that keep this getDefaultLayout must override both layout getters. The defaults return 0.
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

    /** The holder of rows whose generated model names no holder of its own (SwitchLocModel). */
    public static class Holder extends MessageHolder {
    }

    /** The row builders (another package) mark a change before each field write; Epoxy's onMutation() is protected. */
    public void onMutation(Object... ignored) {
        super.onMutation();
    }

    public final void setNickname(String v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "<set-?>");
        this.nickname = v;
    }

}
