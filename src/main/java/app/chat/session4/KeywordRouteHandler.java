/*
 * A two-argument handler that ignores its integer argument. For the given keyword model, it
 * launches BroadcastTapCoroutine on the ChatListPage with the model's path and the page's host
 * activity.
 */
package app.chat.session4;

import app.widget.coroutine.broadcast.KeywordsModel;

public final class KeywordRouteHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ChatListPage this$0;

    public KeywordRouteHandler(ChatListPage chatListPage) {
        super(2);
        this.this$0 = chatListPage;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        KeywordsModel keywordsModel = (KeywordsModel) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keywordsModel, "keyWordsModel");
        this.this$0.launch(new BroadcastTapCoroutine(this.this$0, keywordsModel.path, this.this$0.getHostActivity(), null));
        return kotlin.Unit.INSTANCE;
    }
}
