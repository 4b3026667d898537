package app.chat.session4;

import android.content.Context;
import android.widget.Button;

/**
 * Handles the call type choice. TRUE starts a video call, FALSE starts a voice call, and null,
 * when the choice is left without a pick, starts nothing.
 */
public final class CallTypeSelectHandler extends h0.t.d.l implements h0.t.c.l {
    public final Button button;
    public final CallFabCoroutine outer;

    public CallTypeSelectHandler(Button button, CallFabCoroutine callFabCoroutine) {
        super(1);
        this.button = button;
        this.outer = callFabCoroutine;
    }

    @Override
    public Object i(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            if (h0.t.d.k.a(bool, Boolean.TRUE)) {
                Chat2SessionPage chat2SessionPage = this.outer.this$0.owner;
                Context context = this.button.getContext();
                h0.t.d.k.d(context, "context");
                chat2SessionPage.onVideoClick(context);
            } else {
                Chat2SessionPage chat2SessionPage2 = this.outer.this$0.owner;
                Context context2 = this.button.getContext();
                h0.t.d.k.d(context2, "context");
                chat2SessionPage2.onCallClick(context2);
            }
        }
        return h0.m.a;
    }
}
