package app.chat.session3;

import android.widget.Button;

import app.api.ViewIds;

public final class CallFabObserver<T> implements b0.p.z {

    public final ChatSessionPage session;

    @Override
    public void a(Object p1) {
        Boolean it = (Boolean) p1;
        // A null value throws on unboxing. A call fab missing from the view cache is skipped
        // silently.
        if (it.booleanValue()) {
            Button button = (Button) session.findCachedView(ViewIds.callFab);
            if (button != null)
                b0.b.k.l.e_2.H0(button, true);
        } else {
            Button button = (Button) session.findCachedView(ViewIds.callFab);
            if (button != null)
                b0.b.k.l.e_2.u0(button, true);
        }
    }

    public CallFabObserver(ChatSessionPage session) {
        this.session = session;
    }

}
