/*
 * Binds one recommended-user card from plain public fields: bind casts the Epoxy holder to
 * VoiceSayHiHolder and bindHolder copies the fields into its views, loading the avatar with Glide,
 * mapping each boolean flag to VISIBLE (0) or GONE (8) and showing either a voice player or the
 * signature depending on voiceTime. The say-hi SVGA effect is loaded from an asset when the view
 * attaches, positioned by playSvga at both bind and load time, and stopped on detach. Taps on the
 * effect go to VoiceClickListener and taps on the card root to ProfileClickListener, both
 * debounced for 500 ms and both reading the callbacks from this model.
 */
package app.match.recommend;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.CustomRequestBuilder;
import app.common.SvgaHelper;
import com.bumptech.glide.Glide;
import app.util.DensityKt;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.garrerix.android.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseMatchEpoxyModel extends EpoxyModelWithHolder {
    /**
     * Text fields start as empty strings, so a model with nothing set binds blank text rather than
     * null.
     */
    public String avatarUrl = "";
    public String basicInfo = "";
    public boolean busyOrNot;
    public boolean chatBtnShowStatus;
    public boolean authenticated;
    public boolean sexIsMan;
    public boolean onlineStatus;
    public Function0<Unit> onChatClick;
    public Function0<Unit> onProfileClick;
    public Function0<Unit> onSayHiClick;
    public Function0<Unit> onVoiceClick;
    public String nickname = "";
    /**
     * Defaults to true; it picks both the frame playSvga leaves the effect on and whether a tap on
     * the effect calls onSayHiClick or onChatClick.
     */
    public boolean sayHiBtnShowStatus = true;
    public boolean showCoinIcon;
    public String signature = "";
    /**
     * Also stored as the SVGA view's tag, so playSvga can tell whether the view was last bound for
     * the same user.
     */
    public long userId;
    public boolean vipStatus;
    /**
     * Zero selects the signature layout; any other value shows the voice player with the number
     * followed by a double quote, e.g. 15 displays as 15".
     */
    public int voiceTime;
    public boolean voicePlaying;

    @Override
    public void bind(EpoxyHolder holder) {
        // Both bind overloads cast to VoiceSayHiHolder, so a holder of any other type fails with
        // ClassCastException.
        VoiceSayHiHolder voiceSayHiHolder = (VoiceSayHiHolder) holder;
        bindHolder(voiceSayHiHolder);
    }

    @Override
    public void bind(Object obj) {
        VoiceSayHiHolder voiceSayHiHolder = (VoiceSayHiHolder) obj;
        bindHolder(voiceSayHiHolder);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_personal_child_say_hi;
    }

    @Override
    public void onViewAttachedToWindow(EpoxyHolder holder) {
        // The effect is loaded on every attach rather than in bind, and detach stops it again.
        loadSayHiEffect((VoiceSayHiHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(Object obj) {
        loadSayHiEffect((VoiceSayHiHolder) obj);
    }

    public void bindHolder(final VoiceSayHiHolder voiceSayHiHolder) {
        Intrinsics.checkNotNullParameter(voiceSayHiHolder, "holder");
        ImageView imageView = voiceSayHiHolder.avatarImageView;
        // Each holder view is checked before use; a holder whose views were never set throws
        // UninitializedPropertyAccessException naming the property.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(this.avatarUrl);
        Transformation[] transformations = new Transformation[2];
        transformations[0] = new CenterCrop();
        transformations[1] = new RoundedCorners(DensityKt.dpToPx(8));
        // CenterCrop is listed before RoundedCorners so the corners are cut on the already cropped
        // image; in the other order the crop could trim the rounding away.
        RequestBuilder request = builder.transform(transformations);
        ImageView imageView2 = voiceSayHiHolder.avatarImageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        request.into(imageView2);
        TextView textView2 = voiceSayHiHolder.nicknameTextView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
        textView2.setText(this.nickname);
        View view = voiceSayHiHolder.coinsIconImageView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coinsImageView");
            throw null;
        }
        view.setVisibility(this.showCoinIcon ? 0 : 8);
        TextView textView3 = voiceSayHiHolder.simpleInfoTextView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
            throw null;
        }
        textView3.setText(this.basicInfo);
        // Views are recycled between rows, so each branch sets the text, visibility and click
        // listener it touches, undoing whatever the other branch left from an earlier bind.
        if (this.voiceTime != 0) {
            TextView signatureTextView = voiceSayHiHolder.getSignatureTextView();
            signatureTextView.setText("");
            signatureTextView.setVisibility(8);
            voiceSayHiHolder.getVoicePlayerView().setVisibility(0);
            TextView textView4 = voiceSayHiHolder.voiceLengthTextView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            textView4.setText(this.voiceTime + "\"");
            // The voice player forwards a tap to onVoiceClick only if that callback is set at tap
            // time.
            voiceSayHiHolder.getVoicePlayerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function0<Unit> function0 = BaseMatchEpoxyModel.this.onVoiceClick;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
            });
        } else {
            TextView signatureTextView2 = voiceSayHiHolder.getSignatureTextView();
            signatureTextView2.setText(this.signature);
            signatureTextView2.setVisibility(0);
            voiceSayHiHolder.getVoicePlayerView().setVisibility(8);
            TextView textView5 = voiceSayHiHolder.voiceLengthTextView;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            textView5.setText("0");
            // Clearing the listener keeps a handler left from a recycled voice row from firing on
            // a signature row.
            voiceSayHiHolder.getVoicePlayerView().setOnClickListener((View.OnClickListener) null);
        }
        ImageView imageView3 = voiceSayHiHolder.playStatusIconImageView;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayStatusIcon");
            throw null;
        }
        // voicePlaying only picks the icon; no playback is started here.
        imageView3.setImageResource(this.voicePlaying ? R.drawable.ic_voice_match_playing : R.drawable.ic_voice_match_stop);
        View view2 = voiceSayHiHolder.authIconImageView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authStatusIcon");
            throw null;
        }
        view2.setVisibility(this.authenticated ? 0 : 8);
        ImageView imageView4 = voiceSayHiHolder.sexIconImageView;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
            throw null;
        }
        imageView4.setImageResource(this.sexIsMan ? R.drawable.sex_man_ranking : R.drawable.sex_woman_ranking);
        // This runs after both branches, so in the voice branch the hidden signature view ends up
        // holding the signature text rather than the empty string set above.
        voiceSayHiHolder.getSignatureTextView().setText(this.signature);
        // The effect is positioned at bind as well as after loading, since a recycled effect view
        // may still hold another user's frame.
        playSvga(voiceSayHiHolder.getSayHiEffectSvgaView());
        View sayHiEffectSvgaView = voiceSayHiHolder.getSayHiEffectSvgaView();
        if (sayHiEffectSvgaView != null) {
            // The effect view is both the view made unclickable during the 500 ms lock and the
            // SVGA view the tap animates.
            sayHiEffectSvgaView.setOnClickListener(new VoiceClickListener(sayHiEffectSvgaView, true, sayHiEffectSvgaView, 500L, this));
        }
        View view3 = voiceSayHiHolder.rootView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        // The whole card opens the profile; it uses the same 500 ms debounce, but as a separate
        // view with its own listener it has its own lock.
        view3.setOnClickListener(new ProfileClickListener(view3, true, view3, 500L, this));
        View view4 = voiceSayHiHolder.vipIconImageView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
            throw null;
        }
        view4.setVisibility(this.vipStatus ? 0 : 8);
        View view5 = voiceSayHiHolder.onlineStateImageView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
            throw null;
        }
        view5.setVisibility(this.onlineStatus ? 0 : 8);
        View view6 = voiceSayHiHolder.busyStateImageView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("busyStateView");
            throw null;
        }
        view6.setVisibility(this.busyOrNot ? 0 : 8);
    }

    // Restarts the effect unless it is already running for the same user.
    public final void playSvga(SVGAImageView svgaImageView) {
        Object tag = svgaImageView.getTag();
        Long noTag = null;
        // A missing tag, or one that is not a Long, counts as no previous user.
        if (!(tag instanceof Long)) {
            tag = noTag;
        }
        Long previousUserId = (Long) tag;
        long currentUserId = this.userId;
        // The new userId is stored before the check, so the next call compares against this bind.
        svgaImageView.setTag(Long.valueOf(currentUserId));
        svgaImageView.setLoops(1);
        // The frame is left alone only when isAnimating is set and the same user was bound last.
        if (!svgaImageView.isAnimating() || previousUserId == null || currentUserId != previousUserId.longValue()) {
            // Example: with sayHiBtnShowStatus true the effect steps to 0.0 (first frame), with
            // false to 1.0 (last frame), and the false argument leaves it there without playing;
            // rebinding user 42 while its effect is animating skips this, rebinding the same view
            // for user 43 resets it.
            svgaImageView.stepToPercentage(this.sayHiBtnShowStatus ? 0.0 : 1.0, false);
        }
    }

    /**
     * Loads the say-hi asset into the holder's effect view through SvgaHelper; once the callback
     * runs it attaches the video and positions it with playSvga.
     */
    public void loadSayHiEffect(final VoiceSayHiHolder voiceSayHiHolder) {
        Intrinsics.checkNotNullParameter(voiceSayHiHolder, "holder");
        final class SayHiEffectLoaded extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                SVGAVideoEntity videoEntity = (SVGAVideoEntity) obj;
                // With no video entity the view keeps whatever video it had, but playSvga still
                // runs so the tag and frame are updated.
                if (videoEntity != null) {
                    voiceSayHiHolder.getSayHiEffectSvgaView().setVideoItem(videoEntity);
                }
                BaseMatchEpoxyModel.this.playSvga(voiceSayHiHolder.getSayHiEffectSvgaView());
                return Unit.INSTANCE;
            }

            SayHiEffectLoaded() {
                super(1);
            }
        }
        SvgaHelper.loadAssert$default(SvgaHelper.instance, voiceSayHiHolder.getSayHiEffectSvgaView(), "sayhi_effect.svga", new SayHiEffectLoaded(), null, true, 4);
    }

    @Override
    public void onViewDetachedFromWindow(EpoxyHolder holder) {
        VoiceSayHiHolder voiceSayHiHolder = (VoiceSayHiHolder) holder;
        Intrinsics.checkNotNullParameter(voiceSayHiHolder, "holder");
        // Stops the effect when the card leaves the window; the next attach loads and positions it
        // again.
        voiceSayHiHolder.getSayHiEffectSvgaView().stopAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(Object obj) {
        VoiceSayHiHolder voiceSayHiHolder = (VoiceSayHiHolder) obj;
        Intrinsics.checkNotNullParameter(voiceSayHiHolder, "holder");
        voiceSayHiHolder.getSayHiEffectSvgaView().stopAnimation();
    }
}
