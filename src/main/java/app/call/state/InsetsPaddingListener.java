/*
 * Three-argument function called with a view, its window insets and padding params. It sets the
 * view's left padding and clears its top padding. It then moves the top system-window inset onto
 * the video container or the voice container, chosen by whether the activity's message is a video
 * call. It returns the insets unchanged.
 */
package app.call.state;

import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.garrerix.android.R;
import app.drawable.PaddingParams;
import app.message.util.ChatUtilsKt;
import app.util.Outlines;

/**
 * Applies the window insets as padding to the call screen.
 */
public final class InsetsPaddingListener extends Lambda implements Function3 {
    public InsetsPaddingListener(CallUI activity) {
        super(3);
        this.activity = activity;
    }
    
    public final WindowInsetsCompat invoke(
        View v, WindowInsetsCompat insets, PaddingParams padding) {
        
        // Top is set to zero here because the top inset goes to the inner container below; right
        // and bottom keep their current values.
        v.setPadding(
            Outlines.leftPadding(v, "v", insets, "insets", padding, "padding"),
            0,
            v.getPaddingRight(),
            v.getPaddingBottom()
        );
        if (ChatUtilsKt.isVideoCall(this.activity.getMessage())) {
            final FrameLayout videoRemoteUserContainer = (FrameLayout) this.activity._$_findCachedViewById(
                R.id.videoRemoteUserContainer);
            Intrinsics.checkNotNullExpressionValue(videoRemoteUserContainer, "videoRemoteUserContainer");
            // toWindowInsets can return null, and then the top padding falls back to 0.
            WindowInsets windowInsets = insets.toWindowInsets();
            videoRemoteUserContainer.setPadding(
                videoRemoteUserContainer.getPaddingLeft(),
                windowInsets != null ? windowInsets.getSystemWindowInsetTop() : 0,
                videoRemoteUserContainer.getPaddingRight(),
                videoRemoteUserContainer.getPaddingBottom()
            );
        } else {
            // Voice calls pad the voiceUI layout; if the lookup finds no view, the not-null check
            // throws.
            final LinearLayout voiceUI = (LinearLayout) this.activity._$_findCachedViewById(R.id.voiceUI);
            Intrinsics.checkNotNullExpressionValue(voiceUI, "voiceUI");
            WindowInsets windowInsets = insets.toWindowInsets();
            voiceUI.setPadding(
                voiceUI.getPaddingLeft(),
                windowInsets != null ? windowInsets.getSystemWindowInsetTop() : 0,
                voiceUI.getPaddingRight(),
                voiceUI.getPaddingBottom()
            );
        }
        return insets;
    }
    
    @Override
    public Object invoke(Object view, Object insets, Object padding) {
        // Untyped entry point; arguments of other types throw ClassCastException.
        return this.invoke((View) view, (WindowInsetsCompat) insets, (PaddingParams) padding);
    }
    
    public final CallUI activity;
}
