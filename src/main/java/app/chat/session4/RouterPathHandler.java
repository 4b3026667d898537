/*
 * Takes a path string and, only when it is neither null nor empty, launches BroadcastTapCoroutine
 * on the ChatListPage with that path and the page's host activity. Otherwise it does nothing.
 */
package app.chat.session4;

public final class RouterPathHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatListPage this$0;

    public RouterPathHandler(ChatListPage chatListPage) {
        super(1);
        this.this$0 = chatListPage;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (!(str == null || str.length() == 0)) {
            this.this$0.launch(new BroadcastTapCoroutine(this.this$0, str, this.this$0.getHostActivity(), null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
