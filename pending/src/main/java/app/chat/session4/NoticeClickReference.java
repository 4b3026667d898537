package app.chat.session4;

import app.message.util.ChatUtilsKt;

/**
 * A notice click only records a "notice" tracking event. Nothing else happens here.
 */
public final class NoticeClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public NoticeClickReference(Chat2ListPage chatListPage) {
        super(0, chatListPage, Chat2ListPage.class, "onNoticeClick", "onNoticeClick()V", 0);
    }

    @Override
    public Object invoke() {
        ChatUtilsKt.trackEvent$default(((Chat2ListPage) this.receiver).getContext(), "notice", null, null, null, 14, null);
        return kotlin.Unit.INSTANCE;
    }
}
