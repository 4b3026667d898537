/*
 * Click listener for the session page. It first calls a() on the page's panel switch helper when
 * there is one, then opens the gallery selector from the page's navigation host. When the selector
 * hands back launch arguments, it starts the page's session-init task with them through
 * launchTask.
 */
package app.chat.session4;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.message.util.ChatUtilsKt;
import android.view.View;

public final class SessionMenuClickListener implements View.OnClickListener {
    public final Chat2SessionPage page;

    @Override
    public final void onClick(View view) {
        com.effective.android.panel.PanelSwitchHelper task = Chat2SessionPage.getPanelBuilder(SessionMenuClickListener.this.page);
        // The panel helper can be null, and then that step is skipped while the gallery still
        // opens.
        if (task != null) {
            task.a();
        }
        final class SessionMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                app.gallery.model.ChatLaunchArgs args = (app.gallery.model.ChatLaunchArgs) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "$receiver");
                // The args arrive as the lambda's receiver and go unchanged into sessionInitTask,
                // and the task it returns is launched on the page.
                app.message.util.ChatUtilsKt.launchTask(SessionMenuClickListener.this.page, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, Chat2PageSpellingsKt.sessionInitTask(SessionMenuClickListener.this.page, args));
                return kotlin.Unit.INSTANCE;
            }

            public SessionMenuAction() {
                super(1);
            }
        }
        // The selector receives a new SessionMenuAction on every tap, and each one reads the page
        // at the moment it is invoked.
        app.util.AppUtils.openGallerySelector(page.pageNavigationHost(), page.getContext(), new SessionMenuAction());
    }

    public SessionMenuClickListener(Chat2SessionPage page) {
        this.page = page;
    }
}
