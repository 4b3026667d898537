/*
 * LiveData observer that shows or hides the call FAB button of a Chat2SessionPage according to
 * each emitted Boolean.
 */
package app.chat.session4;

import android.widget.Button;

import app.api.ViewIds;

public final class CallFabObserver<T> implements androidx.lifecycle.Observer {
    public final Chat2SessionPage page;

    public CallFabObserver(Chat2SessionPage chat2SessionPage) {
        page = chat2SessionPage;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Boolean visible = (Boolean) obj;
        // A null emission throws here rather than being read as false.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visible, "it");
        if (visible) {
            Button button = (Button) page.findCachedView(ViewIds.callFab);
            if (button != null) {
                androidx.core.view.ViewKt.setVisible(button, true);
            }
        } else {
            Button button2 = (Button) page.findCachedView(ViewIds.callFab);
            if (button2 != null) {
                // Hiding uses GONE, so the button gives up its layout space. If the button is not
                // in the page's view cache, neither branch changes anything.
                androidx.core.view.ViewKt.setGone(button2, true);
            }
        }
    }
}
