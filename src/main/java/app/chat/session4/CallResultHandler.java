/*
 * A result handler for ChatListPage. A Failure is passed to ChatUtilsKt.reportFailure with false
 * as its flag, and a Success shows a toast from a fixed string resource on the page's activity.
 * Any other Result subtype falls through both checks and is ignored.
 */
package app.chat.session4;

import app.result.Result;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

public final class CallResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatListPage this$0;

    public CallResultHandler(ChatListPage chatListPage) {
        super(1);
        this.this$0 = chatListPage;
    }

    @Override
    public Object invoke(Object obj) {
        Result result = (Result) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$receiver");
        if (result instanceof Result.Failure) {
            ChatUtilsKt.reportFailure(((Result.Failure) result).failure, false);
        }
        if (result instanceof Result.Success) {
            // The success value is cast to Unit and otherwise unused, so a Success carrying a
            // non-Unit value throws here.
            kotlin.Unit data = (kotlin.Unit) ((Result.Success) result).value;
            AppUtils.showToastRes(this.this$0.getActivity(), 2131886370);
        }
        return kotlin.Unit.INSTANCE;
    }
}
