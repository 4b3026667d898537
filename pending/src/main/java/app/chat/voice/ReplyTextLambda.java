/*
 * Forwards a gallery pick to the reply edit page. invoke casts its argument to ChatLaunchArgs and
 * requires it to be non-null, then passes its result to SayHiReplyEditPage.onImageSelected,
 * reaching the page through the selectionCallback → uploadCallback → coroutine chain.
 */
package app.chat.voice;

import app.gallery.picker.ChatLaunchArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Gallery result callback: hands the picked result to the page
public final class ReplyTextLambda extends Lambda implements Function1 {
    public final SelectionResultLambda selectionCallback;

    @Override
    public Object invoke(Object o) {
        ChatLaunchArgs chatArgs = (ChatLaunchArgs) o;
        Intrinsics.checkNotNullParameter(chatArgs, "$receiver");
        SayHiReplyEditPage.onImageSelected(selectionCallback.uploadCallback.coroutine.page, chatArgs.result);
        return Unit.INSTANCE;
    }

    public ReplyTextLambda(SelectionResultLambda selectionCallback) {
        super(1);
        this.selectionCallback = selectionCallback;
    }
}
