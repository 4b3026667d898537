/*
 * Fills a panel-change listener builder with four callbacks when it is invoked with that builder.
 * The keyboard-show and panel-show callbacks are created fresh on each call and hold this
 * installer, so both reach the same page and call its input-panel-shown handler. The default-state
 * and size-change callbacks are shared singletons that only log.
 */
package app.chat.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PanelListenerInstaller extends Lambda implements Function1 {
    public final SessionPanelPage page;

    public PanelListenerInstaller(SessionPanelPage sessionPanelPage) {
        super(1);
        this.page = sessionPanelPage;
    }

    @Override
    public Object invoke(Object value) {
        com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder listenerBuilder = (com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder) value;
        // A null builder throws here, before any callback is stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listenerBuilder, "$receiver");
        // Each callback below is null-checked under its callback name and then stored in one field
        // of the builder.
        KeyboardShowListener keyboardShowListener = new KeyboardShowListener(this);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(keyboardShowListener, "onKeyboard");
        listenerBuilder.a = keyboardShowListener;
        PanelDefaultListener panelDefaultListener = PanelDefaultListener.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(panelDefaultListener, "onNone");
        listenerBuilder.b = panelDefaultListener;
        PanelShowListener panelShowListener = new PanelShowListener(this);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(panelShowListener, "onPanel");
        listenerBuilder.c = panelShowListener;
        PanelSizeChangeListener panelSizeChangeListener = PanelSizeChangeListener.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(panelSizeChangeListener, "onPanelSizeChange");
        listenerBuilder.d = panelSizeChangeListener;
        return Unit.INSTANCE;
    }
}
