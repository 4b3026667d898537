package app.chat.session4;

public final class RouterPathHandler extends h0.t.d.l implements h0.t.c.l {
    public final Chat2ListPage this$0;

    public RouterPathHandler(Chat2ListPage chatListPage) {
        super(1);
        this.this$0 = chatListPage;
    }

    @Override
    public Object i(Object obj) {
        String str = (String) obj;
        // A null or empty path is ignored. Any other path is handed to a BroadcastTapCoroutine
        // together with the host activity.
        if (!(str == null || str.length() == 0)) {
            this.this$0.launch(new BroadcastTapCoroutine(this.this$0, str, Chat2ListPage.getHostActivity(this.this$0), null));
        }
        return h0.m.a;
    }
}
