package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.view.View;

/**
 * Opens the gallery from the session menu. For the launch args it receives back, it starts a page
 * task running SessionInitCoroutine.
 */
public final class SessionMenuClickListener implements View.OnClickListener {
    public final Chat2SessionPage page;

    @Override
    public final void onClick(View view) {
        e.i.a.a.b task = Chat2SessionPage.getPanelBuilder(SessionMenuClickListener.this.page);
        // The panel builder may be absent. Its a() is called only when present, and before the
        // gallery opens.
        if (task != null) {
            task.a();
        }
        final class SessionMenuAction extends h0.t.d.l implements h0.t.c.l {
            @Override
            public Object i(Object o) {
                app.gallery.launch.ChatLaunchArgs args = (app.gallery.launch.ChatLaunchArgs) o;
                h0.t.d.k.e(args, "$receiver");
                app.message.util.ChatUtilsKt.launchTask(SessionMenuClickListener.this.page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new SessionInitCoroutine(this, args, null));
                return h0.m.a;
            }

            public SessionMenuAction() {
                super(1);
            }
        }
        app.util.AppUtils.openGallerySelector(page.I1(), page.Y(), new SessionMenuAction());
    }

    public SessionMenuClickListener(Chat2SessionPage page) {
        this.page = page;
    }
}
