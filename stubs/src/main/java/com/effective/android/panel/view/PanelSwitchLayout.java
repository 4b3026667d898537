package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.effective.android.panel.PanelSwitchHelper;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder;
import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder;
import com.effective.android.panel.view.panel.IPanelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the panel-switch library's layout (not served on Maven Central): the page's root that holds the
 * content, the input bar and the panels (its IPanelView descendants). One panel shows at a time.
 */
public class PanelSwitchLayout extends LinearLayout {
    private final List<IPanelView> panels = new ArrayList<>();
    private PanelSwitchHelper.Builder builder;

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the panels and lets a tap on each trigger view toggle its panel. */
    public void bind(PanelSwitchHelper.Builder builder) {
        this.builder = builder;
        panels.clear();
        collect(this);
        for (IPanelView panel : panels) {
            View trigger = findViewById(panel.getBindingTriggerViewId());
            if (trigger == null) continue;
            trigger.setOnClickListener(v -> {
                for (OnViewClickListenerBuilder l : builder.a) if (l.a != null) l.a.invoke(v);
                f(panel.isShowing() && panel.isTriggerViewCanToggle() ? -1 : v.getId());
            });
        }
    }

    private void collect(View view) {
        if (view instanceof IPanelView) panels.add((IPanelView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    /**
     * Shows the panel whose trigger view has the id {@code triggerId} and hides the others; -1 hides them all.
     * Returns whether a panel was showing before.
     */
    public boolean f(int triggerId) {
        boolean wasShowing = false;
        IPanelView shown = null;
        for (IPanelView panel : panels) {
            wasShowing |= panel.isShowing();
            boolean show = panel.getBindingTriggerViewId() == triggerId;
            ((View) panel).setVisibility(show ? VISIBLE : GONE);
            if (show) shown = panel;
        }
        if (builder != null && (shown != null || wasShowing)) {
            for (OnPanelChangeListenerBuilder l : builder.b) {
                if (shown != null && l.c != null) l.c.invoke(shown);
                if (shown == null && l.b != null) l.b.invoke();
            }
        }
        return wasShowing;
    }

    /**
     * Switches to the keyboard: the panels hide and the listeners hear that the keyboard shows. No soft keyboard shows
     * on this host, so {@code async} (the library posts the switch) changes nothing.
     */
    public void toKeyboardState(boolean async) {
        for (IPanelView panel : panels) ((View) panel).setVisibility(GONE);
        if (builder != null) for (OnPanelChangeListenerBuilder l : builder.b) if (l.a != null) l.a.invoke();
    }

}
