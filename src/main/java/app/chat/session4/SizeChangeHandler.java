/*
 * Takes an integer and launches the task that Chat2PageSpellingsKt.moreActionTask builds from the
 * owning Chat2SessionPage and that integer, then returns Unit.
 */
package app.chat.session4;

public final class SizeChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Chat2SessionPage this$0;

    public SizeChangeHandler(Chat2SessionPage chat2SessionPage) {
        super(1);
        this.this$0 = chat2SessionPage;
    }

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.this$0.launch(Chat2PageSpellingsKt.moreActionTask(this.this$0, intValue));
        return kotlin.Unit.INSTANCE;
    }
}
