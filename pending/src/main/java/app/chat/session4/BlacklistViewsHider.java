package app.chat.session4;

import android.view.View;
import android.widget.TextView;

/**
 * Hides both blacklist actions in the given view.
 */
public final class BlacklistViewsHider extends h0.t.d.l implements h0.t.c.l {
    public static final BlacklistViewsHider INSTANCE = new BlacklistViewsHider();

    public BlacklistViewsHider() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        View view = (View) obj;
        h0.t.d.k.e(view, "$receiver");
        TextView textView = (TextView) view.findViewById(2131361882);
        TextView textView2 = (TextView) view.findViewById(2131361904);
        h0.t.d.k.d(textView, "addToBlackList");
        // 8 is View.GONE, so the hidden actions take no layout space. Both ids must exist in the
        // view, or setVisibility throws on null.
        textView.setVisibility(8);
        h0.t.d.k.d(textView2, "removeFromBlackList");
        textView2.setVisibility(8);
        return h0.m.a;
    }
}
