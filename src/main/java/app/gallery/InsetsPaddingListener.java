/*
 * Window-insets callback shared as a single instance. It sets the view's left padding to the value
 * from MessageUtils.getPaddingLeftChecked, resets top padding to 0, keeps the right and bottom
 * padding, and returns the insets unchanged.
 */
package app.gallery;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.drawable.PaddingParams;

import chat.util.ops.MessageUtils;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/* compiled from: CommonGalleryPage.kt */
public final class InsetsPaddingListener extends Lambda implements Function3 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final InsetsPaddingListener INSTANCE = new InsetsPaddingListener();

    public InsetsPaddingListener() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        WindowInsetsCompat windowInsetsCompat = (WindowInsetsCompat) obj2;
        view.setPadding(MessageUtils.getPaddingLeftChecked(view, "v", windowInsetsCompat, "insets", (PaddingParams) obj3, "padding"), 0, view.getPaddingRight(), view.getPaddingBottom());
        return windowInsetsCompat;
    }
}
