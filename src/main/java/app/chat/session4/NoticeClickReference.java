/*
 * A function reference for ChatListPage.onNoticeClick whose inlined body navigates the page's
 * session host to the notice route with null for every other argument, then returns Unit.
 */
package app.chat.session4;


public final class NoticeClickReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public NoticeClickReference(ChatListPage chatListPage) {
        super(0, chatListPage, ChatListPage.class, "onNoticeClick", "onNoticeClick()V", 0);
    }

    @Override
    public Object invoke() {
        ((ChatListPage) this.receiver).getSessionHost().navigate("notice", null, null, null);
        return kotlin.Unit.INSTANCE;
    }
}
