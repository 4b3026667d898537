/*
 * Inflates the check-in item layout into itself and offers findCachedView, which looks up each
 * child view by id once and then serves it from a map.
 */
package com.garrerix.android.features.home.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;


import java.util.HashMap;

public final class CheckInItem extends FrameLayout {
    // 按 id 查找子 view，并缓存查找结果
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id whose lookup returned null is stored as null, so that id is looked up again on
        // every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public HashMap viewCache;

    public CheckInItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(2131558629, this);
    }
}
