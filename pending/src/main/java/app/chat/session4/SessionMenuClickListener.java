package app.chat.session4;

import android.view.View;

/**
 * Opens the gallery from the session menu. For the launch args it receives back, it starts a page
 * task running SessionInitCoroutine.
 */
public final class SessionMenuClickListener implements View.OnClickListener {
    public final Chat2SessionPage page;

    @Override
    public final void onClick(View view) {
        com.effective.android.panel.PanelSwitchHelper task = Chat2SessionPage.getPanelBuilder(SessionMenuClickListener.this.page);
        // The panel builder may be absent. Its a() is called only when present, and before the
        // gallery opens.
        if (task != null) {
            task.a();
        }
        final class SessionMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object o) {
                app.gallery.launch.ChatLaunchArgs args = (app.gallery.launch.ChatLaunchArgs) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "$receiver");
                app.message.util.ChatUtilsKt.launchTask(SessionMenuClickListener.this.page, null, null, 0L, new SessionInitCoroutine(this, args, null), 7, null);
                return kotlin.Unit.INSTANCE;
            }

            public SessionMenuAction() {
                super(1);
            }
        }
        app.util.AppUtils.openGallery(page.I1(), page.getContext(), new SessionMenuAction());
    }

    public SessionMenuClickListener(Chat2SessionPage page) {
        this.page = page;
    }
}
