/*
 * A card-style button with a left icon, an optional right icon and a text label, all taken from an
 * inflated layout. Each property keeps its value in a field and its setter pushes that value to
 * the matching child or to the card, so each getter returns the last value set. The constructor
 * finds the children first, then applies styled attributes through those same setters. Last, it
 * sets a themed card background and a 2dp elevation.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.Styleable;
import app.navigation.theme.ThemeColors;
import app.util.DensityKt;

import com.google.android.material.card.MaterialCardView;
import com.garrerix.android.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能描述：自定义按钮，布局在右边和左边
 */
public final class PayBtn extends MaterialCardView {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView content;

    /**
     * is right icon visible
     */
    public boolean rightIconVisible;

    /**
     * 缓存，用于外部获取时
     */
    public int leftIconRes;

    /**
     * 缓存，用于外部获取时
     */
    public int rightIconRes;

    /**
     * Icon tint
     */
    public ColorStateList leftIconColorTint;

    /**
     * card view corner radius size
     */
    public float cornerRadius = DensityKt.dpToPx(8F);

    /**
     * Text
     */
    public String text = "PAYBTN";


    /**
     * Chains to the three-argument constructor, where all setup happens.
     */
    public PayBtn(Context context) {
        this(context, null, 0);
    }

    public final boolean getRightIconVisible() {
        return this.rightIconVisible;
    }

    public final void setRightIconVisible(boolean value) {
        this.rightIconVisible = value;
        // Hiding uses GONE rather than INVISIBLE, so a hidden right icon takes no space in the
        // layout.
        this.rightIcon.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public final int getLeftIconRes() {
        return this.leftIconRes;
    }

    public final void setLeftIconRes(int value) {
        this.leftIconRes = value;
        // A value of 0 or less is cached but leaves the current image in place. For example,
        // setLeftIconRes(0) makes getLeftIconRes return 0 while the old drawable stays.
        if (value > 0) {
            this.leftIcon.setImageResource(value);
        }
    }

    public final int getRightIconRes() {
        return this.rightIconRes;
    }

    public final void setRightIconRes(int value) {
        this.rightIconRes = value;
        if (value > 0) {
            this.rightIcon.setImageResource(value);
        }
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.text = value;
        this.content.setText(value);
    }

    public final ColorStateList getLeftIconColorTint() {
        return this.leftIconColorTint;
    }

    public final void setLeftIconColorTint(ColorStateList value) {
        this.leftIconColorTint = value;
        this.leftIcon.setImageTintList(value);
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void setCornerRadius(float value) {
        this.cornerRadius = value;
        // The 8dp field initializer only fills the field; the card's actual radius changes only
        // through this setter.
        this.setRadius(value);
    }

    public PayBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(2131558784, this);

        // The children are looked up before any attribute is applied, because every setter below
        // writes into them.
        View findViewById = this.findViewById(2131362840);
        Intrinsics.checkNotNullExpressionValue(findViewById, "this.findViewById<ImageView>(R.id.payIcon)");
        this.leftIcon = (ImageView) findViewById;
        View findViewById2 = this.findViewById(2131362970);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "this.findViewById<ImageView>(R.id.rightIcon)");
        this.rightIcon = (ImageView) findViewById2;
        View findViewById3 = this.findViewById(R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "this.findViewById(R.id.content)");
        this.content = (TextView) findViewById3;

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PayBtn);
        // -1 marks an absent attribute. Any value of 0 or more is applied, including 0 for square
        // corners.
        final float cornerRadius = a.getDimension(0, -1.0F);

        if (cornerRadius >= 0.0F) {
            this.setCornerRadius(cornerRadius);
        }
        // Indexes of Styleable.PayBtn used here: 0 corner radius, 1 left icon, 2 left tint, 3
        // right icon, 4 right icon visibility, 5 text.
        String bindTitle = a.getString(5);
        if (bindTitle != null) {
            Intrinsics.checkNotNullExpressionValue(bindTitle, "it");
            this.setText(bindTitle);
        }
        int leftIconRes = a.getResourceId(1, 0);
        if (leftIconRes > 0) {
            this.setLeftIconRes(leftIconRes);
        }
        int rightIconRes = a.getResourceId(3, 0);
        if (rightIconRes > 0) {
            this.setRightIconRes(rightIconRes);
        }

        // The default is false, so without the attribute the right icon is hidden.
        this.setRightIconVisible(a.getBoolean(4, false));
        // An absent tint attribute gives null, which is passed on to the icon as is.
        this.setLeftIconColorTint(a.getColorStateList(2));
        a.recycle();

        this.setCardBackgroundColor(ThemeColors.cardBackgroundColor(context));
        this.setCardElevation(DensityKt.dpToPx(2F));

    }

}
