/*
 * Inflates a fixed layout resource into this frame and offers a child lookup that caches views by
 * id.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import java.util.HashMap;

public final class RecommendUserInfoView extends FrameLayout {
    public HashMap viewCache;

    public RecommendUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131558697, this);
    }

    /**
     * Creates the map on first use; an id that isn't found stores null, so later calls for it
     * search the hierarchy again.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return (T) view;
    }
}
