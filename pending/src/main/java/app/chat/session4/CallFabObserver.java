package app.chat.session4;

import android.widget.Button;

import app.api.ViewIds;

public final class CallFabObserver<T> implements b0.p.z {
    public final Chat2SessionPage page;

    public CallFabObserver(Chat2SessionPage chat2SessionPage) {
        page = chat2SessionPage;
    }

    @Override // b0.p.z
    public void a(Object obj) {
        Boolean visible = (Boolean) obj;
        h0.t.d.k.d(visible, "it");
        // True and false make separate calls on the same cached call button. A button that is not
        // found is skipped. Unboxing needs a non-null value.
        if (visible) {
            Button button = (Button) page.findCachedView(ViewIds.callFab);
            if (button != null) {
                b0.b.k.l.e_2.H0(button, true);
            }
        } else {
            Button button2 = (Button) page.findCachedView(ViewIds.callFab);
            if (button2 != null) {
                b0.b.k.l.e_2.u0(button2, true);
            }
        }
    }
}
