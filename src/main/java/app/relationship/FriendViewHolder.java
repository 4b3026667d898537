/*
 * Looks up and keeps the child views of one person row, so binding does not search the layout
 * again. bindView fills the fields from an item view before FriendModelBase.bindHolder reads them.
 * bindHolder reads some fields directly, with its own null checks, and the rest through the three
 * getters. The say-hi animation view also carries the userId tag that
 * FriendModelBase.resetSvgaAnimation writes and reads.
 */
package app.relationship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.garrerix.android.R;
/**
 * Holds the views of one row, looked up once in bindView. All fields are null until bindView runs, and the
 * getters and FriendModelBase.bindHolder throw if used before then.
 */
public final class FriendViewHolder extends com.airbnb.epoxy.EpoxyHolder {
    public ImageView avatarImageView;
    public TextView nicknameTextView;
    public TextView basicInfoTextView;
    /**
     * Typed ImageView here, but bindHolder reads it as a plain View and only toggles its
     * visibility.
     */
    public ImageView authStatusIcon;
    public TextView signatureTextView;
    /**
     * Besides showing the animation, its tag holds the last bound userId for resetSvgaAnimation.
     */
    public SVGAImageView sayHiEffectSvgaView;
    /**
     * The item view itself rather than a child, so the root click listener covers the whole row.
     */
    public View rootView;
    /**
     * bindHolder hides this for every row.
     */
    public ImageView humanAuthTag;
    public ImageView vipTagView;
    public ImageView sexImageView;
    public ImageView onlineImageView;
    /**
     * A plain View; only its visibility and click listener are ever set.
     */
    public View voicePlayerView;
    public ImageView voicePlayStatusIcon;
    /**
     * Shows voiceTime as digits, or "0" when there is no voice.
     */
    public TextView voiceLengthTextView;

    /**
     * Returns the view or throws the uninitialized-property exception. The throw null after that
     * call is never reached because the call always throws. The two getters below work the same
     * way.
     */
    public final SVGAImageView getSayHiEffectSvgaView() {
        SVGAImageView sVGAImageView = this.sayHiEffectSvgaView;
        if (sVGAImageView != null) {
            return sVGAImageView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sayHiEffectSvgaView");
        throw null;
    }

    public final TextView getSignatureTextView() {
        TextView textView = this.signatureTextView;
        if (textView != null) {
            return textView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signatureTextView");
        throw null;
    }

    public final View getVoicePlayerView() {
        View view = this.voicePlayerView;
        if (view != null) {
            return view;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("voicePlayerView");
        throw null;
    }

    @Override
    public void bindView(View itemView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.avatar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.avatar)");
        this.avatarImageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.nicknameTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.simpleInfoTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.basicInfoTextView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.authIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.authIcon)");
        this.authStatusIcon = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.personSignatureTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.….personSignatureTextView)");
        this.signatureTextView = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.sayhiToChatSvgaImage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        this.sayHiEffectSvgaView = (SVGAImageView) findViewById6;
        // No lookup is needed, because the root is the item view passed in.
        this.rootView = itemView;
        View findViewById8 = itemView.findViewById(R.id.humanAuthIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.humanAuthIcon)");
        this.humanAuthTag = (ImageView) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.vipIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.vipIcon)");
        this.vipTagView = (ImageView) findViewById9;
        View findViewById10 = itemView.findViewById(R.id.sexIconImage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.sexIconImage)");
        this.sexImageView = (ImageView) findViewById10;
        View findViewById11 = itemView.findViewById(R.id.onlineState);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.onlineState)");
        this.onlineImageView = (ImageView) findViewById11;
        View findViewById12 = itemView.findViewById(R.id.voiceIntroduceView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.voiceIntroduceView)");
        // Stored without a cast, since its field is typed View.
        this.voicePlayerView = findViewById12;
        View findViewById13 = itemView.findViewById(R.id.playStatusIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.playStatusIcon)");
        this.voicePlayStatusIcon = (ImageView) findViewById13;
        View findViewById14 = itemView.findViewById(R.id.voiceLengthTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById14, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) findViewById14;
    }
}
