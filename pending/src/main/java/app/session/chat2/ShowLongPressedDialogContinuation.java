/*
 * Holds the state of one showLongPressedDialog call on a ChatListPage. invokeSuspend stores the
 * value it is resumed with in result, sets the sign bit of label, and calls
 * page.showLongPressedDialog again with this object as its continuation.
 */
package app.session.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.android.features.session.chat.ChatListPage", f = "ChatListPage.kt", l = {628, 634, 643, 655, 662}, m = "showLongPressedDialog")
public final class ShowLongPressedDialogContinuation extends ContinuationImpl {
    public final ChatListPage page;

    public Object position;
    public Object item;
    public Object result;
    public int label;

    public ShowLongPressedDialogContinuation(ChatListPage page, Continuation continuation) {
        super(continuation);
        this.page = page;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return page.showLongPressedDialog(null, this);
    }
}
