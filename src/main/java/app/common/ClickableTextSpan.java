/*
 * Clickable text span that runs a no-argument callback when tapped and styles its text with an
 * optional color, fake bold and underline. The second constructor fills defaulted arguments from a
 * bit mask and then calls the first.
 */
package app.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextSpan extends ClickableSpan {
    public final boolean bold;
    public final int color;
    public final Function0<Unit> onTap;
    public final boolean underline;

    public ClickableTextSpan(int color, boolean bold, boolean underline, Function0<Unit> onTap) {
        Intrinsics.checkNotNullParameter(onTap, "onTap");
        this.color = color;
        this.bold = bold;
        this.underline = underline;
        this.onTap = onTap;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.onTap.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        int textColor = this.color;
        // Any value other than zero or the -1 default replaces the paint color. Zero and the -1
        // default keep the color already in the TextPaint.
        if (textColor != 0 && textColor != -1) {
            ds.setColor(textColor);
        }
        ds.setFakeBoldText(this.bold);
        ds.setUnderlineText(this.underline);
    }

    public ClickableTextSpan(int color, boolean bold, boolean underline, Function0 onTap, int mask) {
        // Bit 1 replaces color with -1, which keeps the paint color; bit 2 forces bold on; bit 4
        // forces underline off. For example, mask 5 keeps bold as passed but drops both the color
        // and the underline.
        this((mask & 1) != 0 ? -1 : color, (mask & 2) != 0 ? true : bold, (mask & 4) != 0 ? false : underline, onTap);
    }
}
