package app.chat.session4;

import android.view.View;

import app.chat.model.MessageKind;
import pub.fury.im.domain.entity.EMessage;

public final class WechatExchangeAction extends h0.t.d.l implements h0.t.c.l {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object i(Object obj) {
        View view = (View) obj;
        // The two type checks are independent. ExchangeWechat goes to onExchangeWechatClick and
        // ExchangeWechatGuide goes to the guide callback. Any other type does nothing.
        if (message.type == MessageKind.ExchangeWechat) {
            h0.t.c.p callback = page.onExchangeWechatClick;
            if (callback != null) {
                h0.m result = (h0.m) callback.y(page.getContext(), message);
            }
        }
        if (message.type == MessageKind.ExchangeWechatGuide) {
            h0.t.c.p callback2 = page.onExchangeWechatGuideClick;
            if (callback2 != null) {
                h0.m result2 = (h0.m) callback2.y(page.getContext(), message);
            }
        }
        return h0.m.a;
    }

    public WechatExchangeAction(boolean flag, ChatMessageController mediaMessageController, EMessage msg) {
        super(1);
        page = mediaMessageController;
        message = msg;
    }
}
