package app.chat.session4;

@h0.q.k.a.e_2(c = "com.garrerix.android.features.chat2.Chat2ListPage", f = "Chat2ListPage.kt", l = {679, 685, 694, 709, 716}, m = "showLongPressedDialog$suspendImpl")
public final class LongPressDialogContinuation extends h0.q.k.a.c {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public final Chat2ListPage owner;

    public LongPressDialogContinuation(Chat2ListPage chatListPage, h0.q.d_2 continuation) {
        super(continuation);
        this.owner = chatListPage;
    }

    @Override
    public final Object m(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call for the suspend state machine
        this.label |= 0x80000000;
        // Calls back into the suspend function with this object as its continuation.
        return Chat2ListPage.showLongPressedDialog$suspendImpl(this.owner, null, this);
    }
}
