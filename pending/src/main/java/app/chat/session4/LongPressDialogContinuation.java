/*
 * Holds the suspended state of Chat2ListPage.showLongPressedDialog$suspendImpl between
 * resumptions. The fields label, L$0 and L$1 are left for that implementation to read and write.
 * Resuming stores the incoming result and re-enters the implementation with this object as its
 * continuation and null as its second argument.
 */
package app.chat.session4;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.chat2.Chat2ListPage", f = "Chat2ListPage.kt", l = {679, 685, 694, 709, 716}, m = "showLongPressedDialog$suspendImpl")
public final class LongPressDialogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public final Chat2ListPage owner;

    public LongPressDialogContinuation(Chat2ListPage chatListPage, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = chatListPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= 0x80000000;
        return Chat2ListPage.showLongPressedDialog$suspendImpl(this.owner, null, this);
    }
}
