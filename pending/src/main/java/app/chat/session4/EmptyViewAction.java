package app.chat.session4;

import android.view.View;

public final class EmptyViewAction extends h0.t.d.l implements h0.t.c.l {
    /**
     * Shared stateless instance. It ignores the view it gets and returns the unit value.
     */
    public static final EmptyViewAction instance = new EmptyViewAction();

    public EmptyViewAction() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        View view = (View) obj;
        return h0.m.a;
    }
}
