/*
 * Turns one person's fields into a row's views and routes the row's taps. Both Epoxy bind
 * overloads reach bindHolder, which sets texts, icons and visibility. It also attaches debounced
 * click listeners that read this model's callbacks only when a tap arrives. Each attach to the
 * window calls loadSayHiEffect, which loads the say-hi animation asset and then calls
 * resetSvgaAnimation. bindHolder and resetSvgaAnimation share state through the animation view's
 * tag, which holds the userId last bound to it. That lets a recycled view tell whether it still
 * shows the same person.
 */
package app.relationship;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import app.common.CustomRequestBuilder;
import app.common.SvgaHelper;
import app.util.AppUtils;
import app.util.DensityKt;

/**
 * Base row model for one person in the relationship lists. bindHolder copies every public field onto a
 * FriendViewHolder, so any new field needs a matching bind step there and a check in
 * FriendEpoxyModel.equals, hashCode and toString.
 */
public abstract class FriendModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * Click callbacks set by the owner. Any of them may be null, and every caller in these files
     * checks before invoking.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> chatCallback;
    public kotlin.jvm.functions.Function0<kotlin.Unit> rootClickCallback;
    public kotlin.jvm.functions.Function0<kotlin.Unit> sayHiCallback;
    public kotlin.jvm.functions.Function0<kotlin.Unit> voiceClickCallback;
    /**
     * Not shown as text. resetSvgaAnimation stores it in the animation view's tag to spot a view
     * reused for another person.
     */
    public long userId = 0;
    /**
     * Any non-zero value switches the row to voice mode and is shown as plain digits, so 15 shows
     * as "15".
     */
    public int voiceTime = 0;
    public boolean voicePlaying = false;
    public String avatarUrl = "";
    public String nickname = "";
    public boolean sexIsMan = false;
    public boolean authStatus = false;
    public boolean onlineStatus = false;
    public String basicInfoStr = "";
    public String signatureStr = "";
    public boolean vipStatus = false;
    /**
     * True by default. When true, resetSvgaAnimation steps to 0.0 and a tap on the animation runs
     * chatCallback. When false, it steps to 1.0 and a tap runs sayHiCallback.
     */
    public boolean sayHiBtnShowStatus = true;
    public boolean chatBtnShowStatus = false;

    @Override
    public int getDefaultLayout() {
        return 2131558625;
    }

    /**
     * This overload, like the other bind and the attach and detach pairs, only casts and
     * delegates, so the behaviour lives in one method each.
     */
    @Override
    public void bind(Object obj) {
        bindHolder((FriendViewHolder) obj);
    }

    /**
     * The asset load is triggered by attach rather than bind, so the animation is loaded again
     * each time the row re-enters the window.
     */
    @Override
    public void onViewAttachedToWindow(Object obj) {
        loadSayHiEffect((FriendViewHolder) obj);
    }

    @Override
    public void onViewDetachedFromWindow(Object obj) {
        // onViewDetachedFromWindow only reads the say-hi view, and the getter throws if the holder's views were never
        // looked up.
        FriendViewHolder holder = (FriendViewHolder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getSayHiEffectSvgaView();
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder qVar) {
        bindHolder((FriendViewHolder) qVar);
    }

    @Override
    public void onViewAttachedToWindow(com.airbnb.epoxy.EpoxyHolder qVar) {
        loadSayHiEffect((FriendViewHolder) qVar);
    }

    @Override
    public void onViewDetachedFromWindow(com.airbnb.epoxy.EpoxyHolder qVar) {
        FriendViewHolder holder = (FriendViewHolder) qVar;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getSayHiEffectSvgaView();
    }

    /**
     * Each holder field is null-checked before use and throws the uninitialized-property exception
     * if FriendViewHolder.bindView has not run. Steps write a value for every case, shown or
     * hidden, text or "0", with a listener or none, because holders are reused and would otherwise
     * keep the previous person's values.
     */
    public void bindHolder(FriendViewHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView avatarImageView = holder.avatarImageView;
        if (avatarImageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        // Glide applies the transforms in array order: it center-crops to the view first, then
        // rounds the cropped image's corners by 8 dp converted to pixels.
        com.bumptech.glide.RequestBuilder<Drawable> request = AppUtils.getGlideRequestManager(avatarImageView).load(this.avatarUrl);
        com.bumptech.glide.load.Transformation[] transforms = new com.bumptech.glide.load.Transformation[2];
        transforms[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
        transforms[1] = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityKt.dpToPx(8));
        com.bumptech.glide.RequestBuilder builder = request.transform(transforms);
        ImageView avatarTarget = holder.avatarImageView;
        if (avatarTarget == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        builder.into(avatarTarget);
        TextView nicknameTextView = holder.nicknameTextView;
        if (nicknameTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
        nicknameTextView.setText(this.nickname);
        TextView basicInfoTextView = holder.basicInfoTextView;
        if (basicInfoTextView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
            throw null;
        }
        basicInfoTextView.setText(this.basicInfoStr);
        if (this.voiceTime != 0) {
            // A voice introduction replaces the signature line
            TextView signatureTextView = holder.getSignatureTextView();
            // In voice mode the signature is blanked and hidden, and the voice view is shown. Its
            // click runs voiceClickCallback, which is read from this model at tap time.
            signatureTextView.setText("");
            signatureTextView.setVisibility(8);
            holder.getVoicePlayerView().setVisibility(0);
            TextView voiceLengthTextView = holder.voiceLengthTextView;
            if (voiceLengthTextView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            voiceLengthTextView.setText(String.valueOf(this.voiceTime));
            holder.getVoicePlayerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> callback = FriendModelBase.this.voiceClickCallback;
                    if (callback != null) {
                        kotlin.Unit unit = callback.invoke();
                    }
                }
            });
        } else {
            // Without voice, the signature is shown and the voice view hidden. The length resets
            // to "0" and the click listener is removed, so a reused view does not keep the
            // previous person's voice handler.
            TextView signatureTextView = holder.getSignatureTextView();
            signatureTextView.setText(this.signatureStr);
            signatureTextView.setVisibility(0);
            holder.getVoicePlayerView().setVisibility(8);
            TextView voiceLengthTextView = holder.voiceLengthTextView;
            if (voiceLengthTextView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            voiceLengthTextView.setText("0");
            holder.getVoicePlayerView().setOnClickListener(null);
        }
        ImageView voicePlayStatusIcon = holder.voicePlayStatusIcon;
        if (voicePlayStatusIcon == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voicePlayStatusIcon");
            throw null;
        }
        // The icon is chosen by voicePlaying. Both branches set an image, so a reused view never
        // keeps the old one.
        voicePlayStatusIcon.setImageResource(this.voicePlaying ? 2131231572 : 2131231580);
        View authStatusIcon = holder.authStatusIcon;
        if (authStatusIcon == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authStatusIcon");
            throw null;
        }
        authStatusIcon.setVisibility(this.authStatus ? 0 : 8);
        View humanAuthTag = holder.humanAuthTag;
        if (humanAuthTag == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("humanAuthTag");
            throw null;
        }
        // Hidden for every person; no field controls it.
        humanAuthTag.setVisibility(8);
        ImageView sexImageView = holder.sexImageView;
        if (sexImageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
            throw null;
        }
        sexImageView.setImageResource(this.sexIsMan ? 2131231535 : 2131231684);
        // This runs after the voice branch. In voice mode, the hidden signature view therefore
        // ends up holding signatureStr instead of the empty text set above.
        holder.getSignatureTextView().setText(this.signatureStr);
        // Runs on every bind, so the animation shows this person's frame as soon as the row is
        // bound, before the attach-time asset load calls it again.
        resetSvgaAnimation(holder.getSayHiEffectSvgaView());
        View sayHiView = holder.getSayHiEffectSvgaView();
        if (sayHiView != null) {
            // Both listeners get the same view as clicked view and target, with debounce on and a
            // 500 ms window. They keep this model so they can read its fields at tap time.
            sayHiView.setOnClickListener(new SayHiClickListener(sayHiView, true, sayHiView, 500L, this));
        }
        View rootView = holder.rootView;
        if (rootView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The root view is the whole item view, so taps on the row outside children with their own
        // listeners reach rootClickCallback.
        rootView.setOnClickListener(new FriendRootClickListener(rootView, true, rootView, 500L, this));
        View vipTagView = holder.vipTagView;
        if (vipTagView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
            throw null;
        }
        vipTagView.setVisibility(this.vipStatus ? 0 : 8);
        View onlineImageView = holder.onlineImageView;
        if (onlineImageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
            throw null;
        }
        onlineImageView.setVisibility(this.onlineStatus ? 0 : 8);
    }

    /**
     * The view's tag holds the userId of the last person bound to it. stepToPercentage is skipped only when isAnimating
     * is set and the tag already holds this userId. Otherwise stepToPercentage is called with 0.0 when
     * sayHiBtnShowStatus is true and 1.0 when it is false.
     */
    public final void resetSvgaAnimation(SVGAImageView sVGAImageView) {
        Object tag = sVGAImageView.getTag();
        // A missing tag or one that is not a Long, as on a view never bound before, counts as no
        // previous person.
        Long lastUserId = (Long) (!(tag instanceof Long) ? null : tag);
        long currentUserId = this.userId;
        // The tag is updated before the check, so the next call compares against this userId.
        sVGAImageView.setTag(Long.valueOf(currentUserId));
        sVGAImageView.setLoops(1);
        // Example: a view still animating for user 7 that is rebound to user 9 has tag 7, which
        // differs from 9, so it jumps to the resting frame. Rebinding user 9 while that animation
        // runs lets it play on.
        if (!sVGAImageView.isAnimating() || lastUserId == null || currentUserId != lastUserId.longValue()) {
            sVGAImageView.stepToPercentage(this.sayHiBtnShowStatus ? 0.0 : 1.0, false);
        }
    }

    /**
     * Loads the named asset into the holder's animation view. When the load finishes, the callback
     * sets the video only if one arrived, but it calls resetSvgaAnimation in every case, including
     * a null result.
     */
    public void loadSayHiEffect(FriendViewHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        final class SvgaLoadedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object obj) {
                com.opensource.svgaplayer.SVGAVideoEntity videoItem = (com.opensource.svgaplayer.SVGAVideoEntity) obj;
                if (videoItem != null) {
                    holder.getSayHiEffectSvgaView().setVideoItem(videoItem);
                }
                FriendModelBase.this.resetSvgaAnimation(holder.getSayHiEffectSvgaView());
                return kotlin.Unit.INSTANCE;
            }

            public SvgaLoadedCallback() {
                super(1);
            }
        }
        SvgaHelper.loadAssert$default(SvgaHelper.instance, holder.getSayHiEffectSvgaView(), "sayhi_effect.svga", new SvgaLoadedCallback(), null, true, 4);
    }
}
