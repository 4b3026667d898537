/*
 * Writes a gift count into the given TextView as a label prefixed with "x" and capped at 99.
 */
package app.chat.session4;

import android.widget.TextView;

import chat.util.ops.MessageUtils;
import pub.fury.platform.conf.GiftSpec;

public final class GiftCountAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int count;

    public final GiftSpec gift;

    public GiftCountAction(GiftSpec giftSpec, int i) {
        super(1);
        gift = giftSpec;
        count = i;
    }

    @Override
    public Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "it");
        // A count of zero or less shows "x0", and 1 to 99 shows the number, so 5 gives "x5".
        // Anything above 99, such as 150, shows "x99+".
        textView.setText(this.count <= 0 ? "x0" : this.count <= 99 ? MessageUtils.newBuilderFromChar('x').append(this.count).toString() : this.count > 99 ? "x99+" : "");
        return kotlin.Unit.INSTANCE;
    }
}
