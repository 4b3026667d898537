/*
 * Writes a gift's hit count into a TextView as a label starting with 'x', capped at 99.
 */
package app.chat.session3;

import android.widget.TextView;

import chat.util.ops.MessageUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.platform.conf.GiftSpec;

public final class GiftCountBinder extends Lambda implements Function1 {

    public final GiftSpec spec;

    public final int count;

    @Override
    public Object invoke(Object p1) {
        // some text to display
        String str = "";

        TextView it = (TextView)p1;
        Intrinsics.checkNotNullParameter(it, "it");

        // A count of zero or less shows x0, and anything above 99 shows x99+. A count from 1 to 99
        // shows x followed by the number; for example, 42 gives x42.
        if (this.count <= 0 )
            str = "x0";
        else if (this.count <= 99)
            str = MessageUtils.newBuilderFromChar('x').append(count).toString();
        else if (count > 99)
            str = "x99+";
        else
            str = "";
        it.setText(str);
        return Unit.INSTANCE;
    }

    public GiftCountBinder(GiftSpec spec, int count) {
        super(1);
        this.spec = spec;
        this.count = count;
    }

}
