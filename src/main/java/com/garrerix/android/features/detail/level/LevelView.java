/*
 * Frame layout that inflates a fixed layout and shows a level badge: an icon and text taken from
 * the level kind type, and a card whose background color moves from the type's start color towards
 * its end color as the level rises. A level of 0 or below instead gets a fixed tint multiplied
 * over the icon and a fixed card color. Child views are resolved through a lazily built id-to-view
 * map.
 */
package com.garrerix.android.features.detail.level;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.base.core.ui.detail.level.LevelKindType;
import app.api.ViewIds;
import chat.util.ops.MessageUtils;
import app.util.AppUtils;

import java.util.HashMap;

import okhttp3.internal.Util;

public final class LevelView extends FrameLayout {
    /**
     * Created on first use by findCachedViewById; maps a view id to the child found for it.
     */
    public HashMap viewCache;

    public LevelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(context);
        // 2131558763 is the layout resource of this view
        from.inflate(2131558763, this);
    }

    /** The user info tab's name of bind. */
    public final void setLevel(int i, LevelKindType levelKindType) {
        bind(i, levelKindType);
    }

    /**
     * levelKindType must be non-null, since its icon, prefix and colors are all read.
     */
    public final void bind(int i, LevelKindType levelKindType) {
        ImageView levelIcon = (ImageView) findCachedViewById(ViewIds.levelIcon);
        if (levelIcon != null) {
            levelIcon.setImageResource(levelKindType.iconRes);
        }
        TextView levelTv = (TextView) findCachedViewById(ViewIds.levelTv);
        if (levelTv != null) {
            // Shows the type's prefix directly followed by the level number, so level 12 reads as
            // the prefix then 12.
            levelTv.setText(levelKindType.prefix + i);
        }
        // Positive levels clear any tint left by an earlier bind with level 0 or less, since the
        // same view may be rebound.
        if (i > 0) {
            ImageView imageView = (ImageView) findCachedViewById(ViewIds.levelIcon);
            if (imageView != null) {
                imageView.setImageTintList(null);
            }
        } else {
            ImageView imageView2 = (ImageView) findCachedViewById(ViewIds.levelIcon);
            if (imageView2 != null) {
                imageView2.setImageTintList(ColorStateList.valueOf(-7829368));
            }
            // MULTIPLY blends the tint with the icon's own pixels instead of painting over them.
            ImageView imageView3 = (ImageView) findCachedViewById(ViewIds.levelIcon);
            if (imageView3 != null) {
                imageView3.setImageTintMode(PorterDuff.Mode.MULTIPLY);
            }
        }
        // Card color kept for levels of 0 or below.
        int i2 = -7829368;
        if (i > 0) {
            // Blend each RGB channel from the start color towards the end color over 50 levels
            int i3 = levelKindType.startColor;
            int i4 = levelKindType.endColor;
            // Index 0 of each array is packed into bits 16 to 23, index 1 into bits 8 to 15 and
            // index 2 into bits 0 to 7.
            int[] rgbArray = AppUtils.toRgbArray(i3);
            int[] rgbArray2 = AppUtils.toRgbArray(i4);
            // Per channel: start plus (end minus start) divided by 50, times the level, truncated
            // toward zero. Start 0, end 200, level 25 gives 100; start 10, end 0, level 3 gives 10
            // + (int)(-0.6) = 10; level 50 lands on the end value.
            i2 = ((rgbArray[0] + (int) (((rgbArray2[0] - rgbArray[0]) / 50.0f) * i)) << 16) + ((rgbArray[1] + (int) (((rgbArray2[1] - rgbArray[1]) / 50.0f) * i)) << 8) + (rgbArray[2] + (int) (((rgbArray2[2] - rgbArray[2]) / 50.0f) * i));
        }
        MaterialCardView levelCard = (MaterialCardView) findCachedViewById(ViewIds.levelCard);
        if (levelCard != null) {
            // The packed value is written as lowercase hex, zero-padded to at least six digits and
            // prefixed with '#' for Color.parseColor, so 0x0a1b2c becomes "#0a1b2c".
            levelCard.setCardBackgroundColor(Color.parseColor(MessageUtils.newBuilderFromChar('#').append(String.format("%06x", i2)).toString()));
        }
    }

    /**
     * Searches for a child once and serves later calls from viewCache; if findViewById returns
     * null, that null is stored and the search repeats on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
