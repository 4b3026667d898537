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

    /**
     * Registers the four panel callbacks on the builder it is given, each in its own slot.
     */
    @Override
    public Object invoke(Object value) {
        e.i.a.a.f.f.f listenerBuilder = (e.i.a.a.f.f.f) value;
        h0.t.d.k.e(listenerBuilder, "$receiver");
        // The keyboard and panel show listeners keep this installer so they can reach page. The
        // default and size listeners hold no state, so shared instances are reused.
        KeyboardShowListener keyboardShowListener = new KeyboardShowListener(this);
        h0.t.d.k.f(keyboardShowListener, "onKeyboard");
        listenerBuilder.a = keyboardShowListener;
        PanelDefaultListener panelDefaultListener = PanelDefaultListener.INSTANCE;
        h0.t.d.k.f(panelDefaultListener, "onNone");
        listenerBuilder.b = panelDefaultListener;
        PanelShowListener panelShowListener = new PanelShowListener(this);
        h0.t.d.k.f(panelShowListener, "onPanel");
        listenerBuilder.c = panelShowListener;
        PanelSizeChangeListener panelSizeChangeListener = PanelSizeChangeListener.INSTANCE;
        h0.t.d.k.f(panelSizeChangeListener, "onPanelSizeChange");
        listenerBuilder.d = panelSizeChangeListener;
        return Unit.INSTANCE;
    }
}
