package app.chat.session4;

import app.result.Result;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

/**
 * Handles a call result. Failure2 is reported, Success shows a toast, and any other Result subtype
 * does nothing.
 */
public final class CallResultHandler extends h0.t.d.l implements h0.t.c.l {
    public final Chat2ListPage this$0;

    public CallResultHandler(Chat2ListPage chatListPage) {
        super(1);
        this.this$0 = chatListPage;
    }

    @Override
    public Object i(Object obj) {
        Result result = (Result) obj;
        h0.t.d.k.e(result, "$receiver");
        if (result instanceof Result.Failure) {
            ChatUtilsKt.reportFailure(((Result.Failure) result).failure, false);
        }
        if (result instanceof Result.Success) {
            // The success payload is read but the toast does not depend on it.
            h0.m data = (h0.m) ((Result.Success) result).value;
            AppUtils.showToastRes(this.this$0.getActivity(), 2131886370);
        }
        return h0.m.a;
    }
}
