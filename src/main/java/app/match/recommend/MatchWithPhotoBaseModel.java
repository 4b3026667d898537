/*
 * Turns one recommended user's data into a list row. bind() writes the public fields into the
 * views of a MatchWithPhotoHolder that bindView has already filled, shows either a voice player or
 * a signature depending on voiceTime, and loads the avatar and up to three photos. Taps go to
 * PhotoSayHiClickListener and PhotoChatClickListener, which keep this model and read its callbacks
 * and sayHiBtnShowStatus only when tapped. The say-hi SVGA view keeps the bound userId in its tag
 * across binds, which both bind and the attach-time asset callback use through
 * playEffectIfChanged. Detach stops the animation.
 */
package app.match.recommend;

import app.message.util.ChatUtilsKt;
import app.util.DensityKt;
import kotlin.collections.CollectionsKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.common.SvgaHelper;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

/**
 * Row model for one recommended user: avatar, up to three photos, a voice intro or a signature,
 * status icons and a say-hi effect. Callers fill the public fields and callbacks, and bind() copies
 * them onto the holder views.
 */
public abstract class MatchWithPhotoBaseModel extends EpoxyModelWithHolder<MatchWithPhotoHolder> {
    /**
     * Strings default to empty rather than null, but equals and hashCode in the concrete model
     * still accept null for them.
     */
    public String avatarUrl = "";

    public String nickname = "";

    /**
     * Stored as the say-hi view's tag by playEffectIfChanged, so a running effect survives a
     * rebind only for the same userId.
     */
    public long userId;

    /**
     * Any non-zero value shows the voice player and hides the signature; for example, 12 is shown
     * as 12 followed by a double quote. Zero shows signatureStr instead.
     */
    public int voiceTime;

    /**
     * Only picks which of two drawables voicePlayStatusIcon shows.
     */
    public boolean voicePlaying;

    /**
     * Picks between two drawables for sexImageView; false selects the second.
     */
    public boolean sexIsMan;

    public boolean authStatus;

    public String basicInfoStr = "";

    public String signatureStr = "";

    /**
     * True by default. While idle, the effect rests on its first frame when this is true and on
     * its last frame when false. The say-hi tap plays the effect when true and calls
     * onSayHiButtonClick when false.
     */
    public boolean sayHiBtnShowStatus = true;

    /**
     * vipStatus, onlineStatus, busyOrNot, authStatus and showCoinIconOrNot each switch one view
     * between VISIBLE (0) and GONE (8).
     */
    public boolean vipStatus;

    public boolean onlineStatus;

    public boolean chatBtnShowStatus;

    public boolean showCoinIconOrNot;

    public boolean busyOrNot;

    /**
     * Starts as Kotlin's shared empty list. Entries 0 to 2 feed photoImage1 to photoImage3, and
     * later entries are not shown.
     */
    public List<String> photoUrlList = kotlin.collections.EmptyList.INSTANCE;

    /**
     * Any callback may be null; every call site checks for null and skips the call.
     */
    public Function0<Unit> onSayHiButtonClick;

    public Function0<Unit> onSayHiEffectFinish;

    public Function0<Unit> onChatClick;

    public Function0<Unit> onVoiceClick;

    /**
     * bindView looks up its ids inside the view inflated from this layout resource.
     */
    @Override
    public int getDefaultLayout() {
        return 2131558661;
    }

    @Override
    public void bind(MatchWithPhotoHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Holder fields are null until bindView runs. Reading one earlier throws
        // UninitializedPropertyAccessException naming the field instead of a bare
        // NullPointerException later on.
        ImageView imageView = holder.avatarImageView;
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        // Glide applies the transformations in the given order, so the image is cropped to the
        // view first and the cropped result gets corners of radius DensityKt.dp(8).
        Glide.with(imageView).load(this.avatarUrl).transform(new CenterCrop(), new RoundedCorners(DensityKt.dp(8))).into(holder.avatarImageView);
        TextView textView = holder.nicknameTextView;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
            throw null;
        }
        textView.setText(this.nickname);
        TextView textView2 = holder.basicInfoTextView;
        if (textView2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("basicInfoTextView");
            throw null;
        }
        textView2.setText(this.basicInfoStr);
        // Voice branch, taken for any non-zero voiceTime. For voiceTime 12 the signature is
        // cleared and hidden, the player shown, and the length text becomes 12".
        if (this.voiceTime != 0) {
            TextView signatureView = holder.getSignatureTextView();
            signatureView.setText("");
            signatureView.setVisibility(8);
            holder.getVoicePlayerView().setVisibility(0);
            TextView textView3 = holder.voiceLengthTextView;
            if (textView3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
            textView3.setText(this.voiceTime + "\"");
            // The listener reads onVoiceClick when tapped, not at bind time, so it calls whatever
            // callback this model holds at that moment.
            holder.getVoicePlayerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function0<Unit> onVoiceClick = MatchWithPhotoBaseModel.this.onVoiceClick;
                    if (onVoiceClick != null) {
                        onVoiceClick.invoke();
                    }
                }
            });
        } else {
            // Signature branch for voiceTime 0. The player is hidden, its length text reset to
            // "0", and its click listener removed, so taps on it no longer reach any model's
            // onVoiceClick.
            TextView signatureView = holder.getSignatureTextView();
            signatureView.setText(this.signatureStr);
            signatureView.setVisibility(0);
            holder.getVoicePlayerView().setVisibility(8);
            TextView textView4 = holder.voiceLengthTextView;
            if (textView4 != null) {
                textView4.setText("0");
                holder.getVoicePlayerView().setOnClickListener(null);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voiceLengthTextView");
                throw null;
            }
        }
        // From here each view is checked in nesting order. The first null one throws with its
        // name, and the matching throw sits at the bottom of the method, in reverse order.
        ImageView imageView2 = holder.voicePlayStatusIcon;
        if (imageView2 != null) {
            // Picks one of two drawables by voicePlaying.
            imageView2.setImageResource(this.voicePlaying ? 2131231572 : 2131231580);
            View view = holder.coinsImageView;
            if (view != null) {
                view.setVisibility(this.showCoinIconOrNot ? 0 : 8);
                View view2 = holder.authStatusIcon;
                if (view2 != null) {
                    view2.setVisibility(this.authStatus ? 0 : 8);
                    ImageView imageView3 = holder.sexImageView;
                    if (imageView3 != null) {
                        imageView3.setImageResource(this.sexIsMan ? 2131231535 : 2131231684);
                        // Runs in both branches after the voice/signature choice; in the voice
                        // branch the signature view stays GONE.
                        holder.getSignatureTextView().setText(this.signatureStr);
                        // Uses this.userId as the tag. It leaves the effect alone when isAnimating is set
                        // and the user has not changed.
                        playEffectIfChanged(holder.getSayHiEffectSvgaView());
                        SVGAImageView sayHiView = holder.getSayHiEffectSvgaView();
                        // Each bind creates new listeners with clickable toggling on and a 500 ms
                        // debounce, each holding this model, so a tap acts on the model bound to
                        // the view most recently.
                        sayHiView.setOnClickListener(new PhotoSayHiClickListener(sayHiView, true, sayHiView, 500, this));
                        View view3 = holder.rootView;
                        if (view3 != null) {
                            // A tap anywhere on the item view that no child consumes goes to the
                            // chat callback.
                            view3.setOnClickListener(new PhotoChatClickListener(view3, true, view3, 500, this));
                            View view4 = holder.vipTagView;
                            if (view4 != null) {
                                view4.setVisibility(this.vipStatus ? 0 : 8);
                                View view5 = holder.onlineImageView;
                                if (view5 != null) {
                                    view5.setVisibility(this.onlineStatus ? 0 : 8);
                                    View view6 = holder.busyStateView;
                                    if (view6 != null) {
                                        view6.setVisibility(this.busyOrNot ? 0 : 8);
                                        // The fixed order of this array is what maps list index 0,
                                        // 1, 2 to photo1, photo2, photo3.
                                        ImageView[] photoViews = new ImageView[3];
                                        ImageView photoImage1 = holder.photoImage1;
                                        if (photoImage1 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoImage1");
                                            throw null;
                                        }
                                        photoViews[0] = photoImage1;
                                        ImageView photoImage2 = holder.photoImage2;
                                        if (photoImage2 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoImage2");
                                            throw null;
                                        }
                                        photoViews[1] = photoImage2;
                                        ImageView photoImage3 = holder.photoImage3;
                                        if (photoImage3 == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("photoImage3");
                                            throw null;
                                        }
                                        photoViews[2] = photoImage3;
                                        Iterator iterator = ChatUtilsKt.listOf(photoViews).iterator();
                                        int index = 0;
                                        while (iterator.hasNext()) {
                                            Object next = iterator.next();
                                            int nextIndex = index + 1;
                                            // Index guard from Kotlin's indexed iteration; with
                                            // exactly three views the index only takes 0, 1 and 2,
                                            // so it never fires.
                                            if (index < 0) {
                                                ChatUtilsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            ImageView photoImageView = (ImageView) next;
                                            // getOrNull returns null past the end of the list. For
                                            // ["a"], photo1 loads "a" while photo2 and photo3 get
                                            // null and are cleared.
                                            String photoUrl = kotlin.collections.CollectionsKt.getOrNull(this.photoUrlList, index);
                                            if (photoUrl == null || photoUrl.length() == 0) {
                                                // Clearing the drawable means a recycled view shows
                                                // nothing instead of the image it held from an
                                                // earlier bind.
                                                photoImageView.setImageDrawable(null);
                                            } else {
                                                // Photos use the same crop-then-round order as the
                                                // avatar, with radius DensityKt.dp(4). The check
                                                // only asserts that Glide returned a target.
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(Glide.with(photoImageView).load(photoUrl).transform(new CenterCrop(), new RoundedCorners(DensityKt.dp(4))).into(photoImageView), "G.with(photoImageView)\n \u2026    .into(photoImageView)");
                                            }
                                            index = nextIndex;
                                        }
                                        // Normal exit; every statement after this point is the
                                        // throw for one missing view.
                                        return;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("busyStateView");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authStatusIcon");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coinsImageView");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voicePlayStatusIcon");
        throw null;
    }

    // Resets the effect's frame unless it is already animating for this same user.
    public final void playEffectIfChanged(SVGAImageView effectView) {
        // A tag that is not a Long, including no tag at all, counts as no previous user, so the
        // frame is reset.
        Object tag = effectView.getTag();
        if (!(tag instanceof Long)) {
            tag = null;
        }
        Long previousUserId = (Long) tag;
        // The tag is written before the test, so the next call compares against this userId
        // whatever happens below.
        effectView.setTag(Long.valueOf(this.userId));
        // Skips the reset only when isAnimating is set and the tag already held this userId.
        if (!effectView.isAnimating() || previousUserId == null || this.userId != previousUserId.longValue()) {
            // Moves to the first frame (0.0) when sayHiBtnShowStatus is true or the last frame
            // (1.0) when false; the false argument means the step does not start playback. For
            // example, a view animating with tag 42 is left alone when rebound for user 42, but
            // reset when rebound for user 7.
            effectView.stepToPercentage(this.sayHiBtnShowStatus ? 0.0d : 1.0d, false);
        }
    }

    /**
     * Loads the effect asset each time the row is attached. When the load reports back, the video
     * is set if one came back, and then the frame is settled by the same rule bind uses.
     */
    @Override
    public void onViewAttachedToWindow(MatchWithPhotoHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        SvgaHelper.loadAssert$default(SvgaHelper.instance, holder.getSayHiEffectSvgaView(), "sayhi_effect.svga", new Function1<SVGAVideoEntity, Unit>() {
            @Override
            public Unit invoke(SVGAVideoEntity videoItem) {
                // A null result keeps whatever video the view already had; playEffectIfChanged
                // still runs.
                if (videoItem != null) {
                    holder.getSayHiEffectSvgaView().setVideoItem(videoItem);
                }
                MatchWithPhotoBaseModel.this.playEffectIfChanged(holder.getSayHiEffectSvgaView());
                return Unit.INSTANCE;
            }
        }, null, true, 4);
    }

    @Override
    public void onViewDetachedFromWindow(MatchWithPhotoHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Once stopped, isAnimating is false, so the next playEffectIfChanged resets the frame
        // even for the same user.
        holder.getSayHiEffectSvgaView().stopAnimation();
    }
}
