/*
 * Caches the child views of a voice say-hi card. These include text for nickname, brief info and
 * signature; badges for auth, vip, sex, online, busy and coins; a voice player area with its
 * play-status icon and length text; and an SVGA animation view. Epoxy calls bindView once with the
 * inflated item view. Each lookup is null-checked against its call text and cast to the field's
 * type, so a missing id or wrong view type fails while binding, before any model uses the fields.
 */
package app.match.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.garrerix.android.R;
import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the child views of one voice say-hi item. Every field stays null until bindView(View) has run.
 */
public final class VoiceSayHiHolder extends EpoxyHolder {

    /**
     * Avatar image looked up under the same id as in RecommendHolder.
     */
    public ImageView avatarImageView;

    public TextView nicknameTextView;

    /**
     * Text view for the short info line beside the nickname.
     */
    public TextView simpleInfoTextView;

    /**
     * Icon looked up from the authIcon id.
     */
    public ImageView authIconImageView;

    /**
     * Read through getSignatureTextView, which checks it is set.
     */
    public TextView signatureTextView;

    public ImageView vipIconImageView;

    /**
     * Icon looked up from the sexIconImage id.
     */
    public ImageView sexIconImageView;

    public ImageView onlineStateImageView;

    /**
     * The item view itself, not a child.
     */
    public View rootView;

    /**
     * Typed as a plain View, so it is stored without a cast; read through getVoicePlayerView.
     */
    public View voicePlayerView;

    /**
     * Icon inside the voice player area, looked up from playStatusIcon.
     */
    public ImageView playStatusIconImageView;

    /**
     * Text view looked up from voiceLengthTextView.
     */
    public TextView voiceLengthTextView;

    /**
     * Single coin slot, unlike the top and bottom pair in RecommendHolder.
     */
    public ImageView coinsIconImageView;

    /**
     * Animation view from the SVGA player library; read through getSayHiEffectSvgaView.
     */
    public SVGAImageView sayHiEffectSvgaView;

    /**
     * Looked up from the same busyState id that RecommendHolder uses.
     */
    public ImageView busyStateImageView;

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View view = itemView.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.avatar)");
        this.avatarImageView = (ImageView) view;
        view = itemView.findViewById(R.id.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) view;
        view = itemView.findViewById(R.id.simpleInfoTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.simpleInfoTextView = (TextView) view;
        view = itemView.findViewById(R.id.authIcon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.authIcon)");
        this.authIconImageView = (ImageView) view;
        view = itemView.findViewById(R.id.personSignatureTextView);
        // The message is shortened with an ellipsis; it only changes the exception text, not the
        // lookup.
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        this.signatureTextView = (TextView) view;
        view = itemView.findViewById(R.id.vipIcon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.vipIcon)");
        this.vipIconImageView = (ImageView) view;
        view = itemView.findViewById(R.id.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.sexIconImage)");
        this.sexIconImageView = (ImageView) view;
        view = itemView.findViewById(R.id.onlineState);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.onlineState)");
        this.onlineStateImageView = (ImageView) view;
        // Assigned without a lookup, since the root is the item view passed in.
        this.rootView = itemView;
        view = itemView.findViewById(R.id.voiceIntroduceView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.voiceIntroduceView)");
        // No cast here, so any view type with this id is accepted.
        this.voicePlayerView = view;
        view = itemView.findViewById(R.id.playStatusIcon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.playStatusIcon)");
        this.playStatusIconImageView = (ImageView) view;
        view = itemView.findViewById(R.id.voiceLengthTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) view;
        view = itemView.findViewById(R.id.coinsIcon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.coinsIcon)");
        this.coinsIconImageView = (ImageView) view;
        view = itemView.findViewById(R.id.sayhiToChatSvgaImage);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        // Fails with ClassCastException if the view under this id is not an SVGAImageView.
        this.sayHiEffectSvgaView = (SVGAImageView) view;
        view = itemView.findViewById(R.id.busyState);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.busyState)");
        this.busyStateImageView = (ImageView) view;
    }

    /**
     * Throws UninitializedPropertyAccessException if bindView(View) has not run yet. The same holds for
     * the two getters below. Fields without a getter are read directly and have no such check.
     */
    public final SVGAImageView getSayHiEffectSvgaView() {
        // The field is copied to a local first, so the null check and the return see the same
        // value.
        SVGAImageView view = this.sayHiEffectSvgaView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sayHiEffectSvgaView");
        }

        return view;
    }

    public final TextView getSignatureTextView() {
        // Same pattern as the getter above, applied to the signature text view.
        TextView view = this.signatureTextView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
        }

        return view;
    }

    public final View getVoicePlayerView() {
        // Same pattern again; the returned type stays a plain View.
        View view = this.voicePlayerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
        }

        return view;
    }
}
