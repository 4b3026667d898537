/*
 * Builds a small horizontal tag that shows a sex icon next to an age label, inflated from a layout
 * into the view itself. The constructor sets 4dp side and 1dp top and bottom padding, vertical
 * centring and a 16dp minimum height, then binds the two child views. setData then changes the
 * icon, the age text and this view's own background together.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityKt;

import kotlin.jvm.internal.Intrinsics;
import app.api.ViewIds;

public final class SexAndAgeTagView extends LinearLayout {
    public final TextView ageText;
    public final ImageView sexIcon;

    public SexAndAgeTagView(Context context) {
        this(context, null);
    }

    public SexAndAgeTagView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(0);
        setPadding(DensityKt.dpToPx(4), DensityKt.dpToPx(1), DensityKt.dpToPx(4), DensityKt.dpToPx(1));
        setGravity(16);
        setMinimumHeight(DensityKt.dpToPx(16));
        LayoutInflater.from(context).inflate(2131558800, this);
        View sexIconView = findViewById(ViewIds.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(sexIconView, "findViewById(R.id.sexIconImage)");
        this.sexIcon = (ImageView) sexIconView;
        View ageView = findViewById(ViewIds.ageTextView);
        Intrinsics.checkNotNullExpressionValue(ageView, "findViewById(R.id.ageTextView)");
        this.ageText = (TextView) ageView;
    }

    /**
     * Shows the icon and background for the given sex and the age, which is hidden unless positive.
     */
    public final void setData(int age, int sex) {
        boolean sexIsOne = true;
        // Only 1 selects the first icon and background pair; every other value, such as 0 or 2,
        // takes the second pair.
        if (sex != 1) {
            sexIsOne = false;
        }
        this.sexIcon.setImageResource(sexIsOne ? 2131231534 : 2131231683);
        TextView textView = this.ageText;
        // Visibility 8 is GONE, so setData(0, 1) takes the age out of the row entirely, though its
        // text is still set to "0".
        textView.setVisibility(age > 0 ? 0 : 8);
        textView.setText(String.valueOf(age));
        setBackgroundResource(sexIsOne ? 2131231297 : 2131231298);
    }
}
