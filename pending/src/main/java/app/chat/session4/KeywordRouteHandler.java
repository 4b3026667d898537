package app.chat.session4;

import app.widget.coroutine.broadcast.KeywordsModel;

/**
 * Handles a keyword tap. The int argument must still be a Number or the cast fails.
 */
public final class KeywordRouteHandler extends h0.t.d.l implements h0.t.c.p {
    public final Chat2ListPage this$0;

    public KeywordRouteHandler(Chat2ListPage chatListPage) {
        super(2);
        this.this$0 = chatListPage;
    }

    @Override
    public Object y(Object obj, Object obj2) {
        ((Number) obj).intValue();
        KeywordsModel keywordsModel = (KeywordsModel) obj2;
        h0.t.d.k.e(keywordsModel, "keyWordsModel");
        // Only keywordsModel.path is used, and it is launched without an emptiness check.
        this.this$0.launch(new BroadcastTapCoroutine(this.this$0, keywordsModel.path, Chat2ListPage.getHostActivity(this.this$0), null));
        return h0.m.a;
    }
}
