/*
 * A floating button whose content container slides in and out from the right, showing a title, a
 * subtitle and a header image that is either a still image or an SVGA animation. The two slide
 * methods share one YoYo animator: each stops the current one before starting its own, and
 * slidingOut records which direction that animator is playing. Visibility changes only through the
 * callbacks: the container becomes GONE when a slide-out ends and VISIBLE when a slide-in starts.
 * Detaching stops any running animation and drops the animator.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.CustomRequestBuilder;
import app.common.SvgaHelper;
import app.util.AppUtils;
import app.util.DensityKt;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.opensource.svgaplayer.SVGAImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.api.ViewIds;

/**
 * 类功能描述：浮窗按钮
 */
public final class FloatFabView extends FrameLayout {

    /**
     * 动画
     */
    public YoYo.YoYoString animator;

    /**
     * True while the last animation started was a slide-out. slideInFab reads it to tell a running
     * slide-out from a running slide-in.
     */
    private boolean slidingOut;

    public final void slideOutFab() {
        View component = this.findViewById(ViewIds.floatFabContainer);
        // A container that is already GONE needs no slide-out. This check ignores slidingOut, so a
        // call during a slide-in stops that slide-in and slides the content out.
        boolean isHideView = (component != null) && (component.getVisibility() == View.GONE);
        if (isHideView) return;
        if (component != null) {
            if (this.animator != null) {
                YoYo.YoYoString current = this.animator;
                if (current != null) current.stop();
            }
            this.slidingOut = true;
            // One 250 ms run with no repeats. HideAnimatorCallback hides the container at the end,
            // and the returned handle is kept so a later call or a detach can stop it.
            this.animator = YoYo.with(Techniques.SlideOutRight).onEnd(new HideAnimatorCallback(component)).repeat(0).duration(250L).playOn(component);
        }
    }

    /**
     * VISIBLE is set when the slide starts. A slide-out still running leaves the content VISIBLE,
     * so a call during it stops that slide-out and slides the content back in.
     */
    public final void slideInFab() {
        View v = this.findViewById(ViewIds.floatFabContainer);
        // During a slide-in the container is VISIBLE and slidingOut is false, so a repeated call
        // returns and the slide-in continues. After a finished slide-out the container is GONE, so
        // the slide-in starts.
        boolean isShowView = (v != null) && (v.getVisibility() == View.VISIBLE)
            && !(this.slidingOut && this.animator != null && this.animator.isRunning());
        if (isShowView) return;
        if (v != null) {
            if (this.animator != null) {
                YoYo.YoYoString current = this.animator;
                if (current != null) current.stop();
            }
            this.slidingOut = false;
            // The callback runs on start rather than on end, so the container is visible for the
            // whole slide.
            this.animator = YoYo.with(Techniques.SlideInRight).onStart(new ShowAnimatorCallback(v)).repeat(0).duration(250L).playOn(v);
        }
    }

    public final SVGAImageView getSvgaImageView() {
        return (SVGAImageView) this.findViewById(ViewIds.headerSvgaImage);
    }

    public final void setBackgroundRecourse(int backgroundRecourse) {
        // The same background resource is applied to both the container and the edge image. Either
        // view is skipped if it is not found.
        LinearLayout contentView = (LinearLayout) this.findViewById(ViewIds.floatFabContainer);
        if (contentView != null) contentView.setBackgroundResource(backgroundRecourse);
        ImageView leftIcon = (ImageView) this.findViewById(ViewIds.edgeView);
        if (leftIcon != null) leftIcon.setBackgroundResource(backgroundRecourse);
    }

    public final void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView it = (TextView) this.findViewById(ViewIds.fabTitleTextView);
        if (it != null) it.setText(text);
    }

    public final void setSubtitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        TextView it = (TextView) this.findViewById(ViewIds.fabSubtitleTextView);
        if (it != null) it.setText(text);
    }

    public final void setImage(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        ImageView imageView = (ImageView) this.findViewById(ViewIds.headerImage);
        SVGAImageView svgaImageView = (SVGAImageView) this.findViewById(ViewIds.headerSvgaImage);
        SvgaHelper svgaHelper = SvgaHelper.instance;
        // The SVGA player is used when imageUrl ends with "svga"; otherwise a plain
        // image is loaded. Either way, only one of the two views is left visible.
        if (StringsKt.endsWith(imageUrl, "svga", false)) {
            // The suffix test is case-sensitive, so "a.SVGA" goes to the plain image branch. These
            // assertions throw if either view is missing from the inflated layout.
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            imageView.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(svgaImageView, "svgaImageView");
            svgaImageView.setVisibility(View.VISIBLE);
            SvgaHelper.loadUrl(SvgaHelper.instance, svgaImageView,
                imageUrl, null, null, false, 14);
        } else {
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            imageView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(svgaImageView, "svgaImageView");
            svgaImageView.setVisibility(View.GONE);
            // Glide first crops the image to fill the view, then rounds 4dp corners on the cropped
            // result, so the rounded corners are not cut away.
            com.bumptech.glide.RequestBuilder bind = AppUtils.getGlideRequestManager(imageView).asDrawable();
            // 设置要加载的图片地址
            com.bumptech.glide.RequestBuilder request = (CustomRequestBuilder) bind.load(imageUrl);
            ((CustomRequestBuilder) request).transform(new CenterCrop(), new RoundedCorners(DensityKt.dpToPx(4))).into(imageView);
        }
    }

    public FloatFabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with attachToRoot true places the layout's views inside this FrameLayout,
        // where every findViewById in this class looks for them.
        LayoutInflater.from(context).inflate(2131558753, this, true);
        this.setClipToPadding(false);
        // Turning off clipping lets the container draw outside this view's bounds while it slides.
        this.setClipChildren(false);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null) {
            YoYo.YoYoString current = this.animator;
            if (current != null) current.stop();
        }

        // Dropping the reference means slideInFab's running check sees null afterwards, and the
        // detached animation is never stopped a second time.
        this.animator = null;
    }

    public FloatFabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public FloatFabView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
