/*
 * Observes a Boolean value and shows or hides the call floating button of a ChatSessionPage. True
 * makes the button VISIBLE; false makes it GONE, so it takes up no layout space.
 */
package app.chat.session3;

import android.widget.Button;

import app.api.ViewIds;

public final class CallFabObserver<T> implements androidx.lifecycle.Observer {

    public final ChatSessionPage session;

    @Override
    public void onChanged(Object p1) {
        // A null value fails when it is unboxed. If the button is not in the page's cache, the
        // update does nothing.
        Boolean it = (Boolean) p1;
        if (it.booleanValue()) {
            Button button = (Button) session.findCachedView(ViewIds.callFab);
            if (button != null)
                androidx.core.view.ViewKt.setVisible(button, true);
        } else {
            Button button = (Button) session.findCachedView(ViewIds.callFab);
            if (button != null)
                androidx.core.view.ViewKt.setGone(button, true);
        }
    }

    public CallFabObserver(ChatSessionPage session) {
        this.session = session;
    }

}
