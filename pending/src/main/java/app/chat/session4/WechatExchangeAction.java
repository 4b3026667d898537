/*
 * Click handler that routes a message to one of two page callbacks by its type. ExchangeWechat
 * messages go to onExchangeWechatClick and ExchangeWechatGuide messages go to
 * onExchangeWechatGuideClick. Each callback receives the page's context and the message.
 */
package app.chat.session4;

import android.view.View;

import app.chat.model.MessageKind;
import pub.fury.im.domain.entity.EMessage;

public final class WechatExchangeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        // The two type checks are independent ifs, not else-if. A message of any other type
        // reaches neither callback, and a null callback for the matching type makes the click a
        // no-op.
        if (message.type == MessageKind.ExchangeWechat) {
            kotlin.jvm.functions.Function2 callback = page.onExchangeWechatClick;
            if (callback != null) {
                kotlin.Unit result = (kotlin.Unit) callback.invoke(page.getContext(), message);
            }
        }
        if (message.type == MessageKind.ExchangeWechatGuide) {
            kotlin.jvm.functions.Function2 callback2 = page.onExchangeWechatGuideClick;
            if (callback2 != null) {
                kotlin.Unit result2 = (kotlin.Unit) callback2.invoke(page.getContext(), message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public WechatExchangeAction(boolean flag, ChatMessageController mediaMessageController, EMessage msg) {
        super(1);
        page = mediaMessageController;
        message = msg;
    }
}
