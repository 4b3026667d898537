/*
 * Shows one labeled property row in the user detail screen. The constructor inflates
 * item_user_info_property into this FrameLayout, and setup copies a UserProperty's icon, name and
 * value into it. The setters look up their child views through a per-view cache and return this,
 * so calls can be chained.
 */
package com.garrerix.android.features.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import app.user.detail.UserProperty;

import java.util.HashMap;

public final class UserInfoPropertyView extends FrameLayout {
    /**
     * Maps a view id to the view found for it; created on the first lookup.
     */
    public HashMap _$_findViewCache;

    public UserInfoPropertyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_user_info_property, this);
    }

    public final UserInfoPropertyView setIcon(int resId) {
        // If the layout has no view with this id, the icon is left unchanged instead of throwing.
        ImageView icon = (ImageView) findCachedView(R.id.icon);
        if (icon != null) {
            icon.setImageResource(resId);
        }
        return this;
    }

    public final UserInfoPropertyView setTitle(String name) {
        TextView title = (TextView) findCachedView(R.id.title);
        if (title != null) {
            title.setText(name);
        }
        return this;
    }

    public final UserInfoPropertyView setContent(String value) {
        TextView content = (TextView) findCachedView(R.id.content);
        if (content != null) {
            content.setText(value);
        }
        return this;
    }

    public final void setup(UserProperty property) {
        setIcon(property.icon);
        setTitle(property.name);
        setContent(property.value);
    }

    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result, whether the id was never looked up or was cached as not found, triggers a
        // fresh findViewById. The result is stored even when it is null.
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
