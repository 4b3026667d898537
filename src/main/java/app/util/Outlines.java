/*
 * Static forwards from the call screen's listeners to MessageUtils. One sets a view's visibility
 * by id; the other returns a view's left padding from its insets and padding parameters.
 */
package app.util;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.drawable.PaddingParams;
import app.navigation.base.BaseFragment2;
import chat.util.ops.MessageUtils;

/** View helpers of the call screen's listeners (the checked forms of chat.util.ops.MessageUtils). */
public final class Outlines {
    private Outlines() {
    }

    public static void setViewVisibility(BaseFragment2 ui, int id, String name, int visibility) {
        MessageUtils.setViewVisibility(ui, id, name, visibility);
    }

    public static int leftPadding(View view, String s, WindowInsetsCompat insets, String s1, PaddingParams padding, String s2) {
        return MessageUtils.getPaddingLeftChecked(view, s, insets, s1, padding, s2);
    }
}
