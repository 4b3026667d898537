package app.chat.session4;


/**
 * A notice click only records a "notice" tracking event. Nothing else happens here.
 */
public final class NoticeClickReference extends h0.t.d.j implements h0.t.c.a {
    public NoticeClickReference(Chat2ListPage chatListPage) {
        super(0, chatListPage, Chat2ListPage.class, "onNoticeClick", "onNoticeClick()V", 0);
    }

    @Override
    public Object b() {
        ((Chat2ListPage) this.b_3).getContext().navigate("notice", null, null, null);
        return h0.m.a;
    }
}
