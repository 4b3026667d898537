package app.chat.session4;

public final class SizeChangeHandler extends h0.t.d.l implements h0.t.c.l {
    public final Chat2SessionPage this$0;

    public SizeChangeHandler(Chat2SessionPage chat2SessionPage) {
        super(1);
        this.this$0 = chat2SessionPage;
    }

    @Override
    public Object i(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Each new value launches its own MoreActionCoroutine on the session page, carrying that
        // value.
        this.this$0.launch(new MoreActionCoroutine(this, intValue, null));
        return h0.m.a;
    }
}
