/*
 * Keeps direct references to the row's child views so bind can update them without repeated
 * lookups. bindView must run first: it finds each view by id inside the item view, checks that it
 * is non-null and casts it. The getters below and the checks in MatchWithPhotoBaseModel.bind throw
 * UninitializedPropertyAccessException for a field that is still null.
 */
package app.match.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.garrerix.android.R;
import com.airbnb.epoxy.EpoxyHolder;

public final class MatchWithPhotoHolder extends EpoxyHolder {
    /**
     * Every field is public and null until bindView. bind reads most of them directly and three
     * through the getters.
     */
    public ImageView avatarImageView;
    public TextView nicknameTextView;
    public TextView basicInfoTextView;
    public ImageView authStatusIcon;
    public TextView signatureTextView;
    public ImageView vipTagView;
    public ImageView sexImageView;
    public ImageView onlineImageView;
    public View rootView;
    /**
     * Declared as ImageView even though bind only changes its visibility; the cast in bindView
     * still requires an ImageView in the layout. The same holds for busyStateView.
     */
    public ImageView coinsImageView;
    public ImageView busyStateView;
    /**
     * Kept as a plain View; bind only sets its visibility and click listener.
     */
    public View voicePlayerView;
    public ImageView voicePlayStatusIcon;
    public TextView voiceLengthTextView;
    /**
     * Its video is set on attach by MatchWithPhotoBaseModel, not here.
     */
    public SVGAImageView sayHiEffectSvgaView;
    public ImageView photoImage1;
    public ImageView photoImage2;
    public ImageView photoImage3;

    /**
     * Epoxy calls this once per new holder with the inflated item view. A missing id makes the
     * null check throw with the lookup text, and a view of another class makes the cast throw
     * ClassCastException.
     */
    @Override
    public void bindView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.avatar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.avatar)");
        this.avatarImageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.nicknameTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.simpleInfoTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.basicInfoTextView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.authIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.authIcon)");
        this.authStatusIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.personSignatureTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        this.signatureTextView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.vipIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.vipIcon)");
        this.vipTagView = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.sexIconImage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.sexIconImage)");
        this.sexImageView = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.onlineState);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.onlineState)");
        this.onlineImageView = (ImageView) findViewById8;
        // The item view itself, not a child; bind gives it the chat click listener.
        this.rootView = view;
        View findViewById9 = view.findViewById(R.id.voiceIntroduceView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById9, "itemView.findViewById(R.id.voiceIntroduceView)");
        this.voicePlayerView = findViewById9;
        View findViewById10 = view.findViewById(R.id.playStatusIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById10, "itemView.findViewById(R.id.playStatusIcon)");
        this.voicePlayStatusIcon = (ImageView) findViewById10;
        View findViewById11 = view.findViewById(R.id.voiceLengthTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById11, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) findViewById11;
        View findViewById12 = view.findViewById(R.id.coinsIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById12, "itemView.findViewById(R.id.coinsIcon)");
        this.coinsImageView = (ImageView) findViewById12;
        View findViewById13 = view.findViewById(R.id.busyState);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById13, "itemView.findViewById(R.id.busyState)");
        this.busyStateView = (ImageView) findViewById13;
        View findViewById14 = view.findViewById(R.id.sayhiToChatSvgaImage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById14, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        // This cast requires the layout to hold an SVGAImageView under this id, since the effect
        // calls depend on it.
        this.sayHiEffectSvgaView = (SVGAImageView) findViewById14;
        View findViewById15 = view.findViewById(R.id.photo1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById15, "itemView.findViewById(R.id.photo1)");
        this.photoImage1 = (ImageView) findViewById15;
        View findViewById16 = view.findViewById(R.id.photo2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById16, "itemView.findViewById(R.id.photo2)");
        this.photoImage2 = (ImageView) findViewById16;
        View findViewById17 = view.findViewById(R.id.photo3);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById17, "itemView.findViewById(R.id.photo3)");
        this.photoImage3 = (ImageView) findViewById17;
    }

    /**
     * These three getters throw UninitializedPropertyAccessException when called before bindView,
     * just like the inline checks in bind.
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
}
