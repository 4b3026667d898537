package app.relationship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.garrerix.android.R;
/**
 * Holds the views of one row, looked up once in a. All fields are null until a runs, and the
 * getters and FriendModelBase.E throw if used before then.
 */
public final class FriendViewHolder extends e.b.a.q {
    public ImageView avatarImageView;
    public TextView nicknameTextView;
    public TextView basicInfoTextView;
    /**
     * Declared as ImageView, but the bind uses it only as a plain View for visibility.
     */
    public ImageView authStatusIcon;
    public TextView signatureTextView;
    public SVGAImageView sayHiEffectSvgaView;
    public View rootView;
    public ImageView humanAuthTag;
    public ImageView vipTagView;
    public ImageView sexImageView;
    public ImageView onlineImageView;
    public View voicePlayerView;
    public ImageView voicePlayStatusIcon;
    public TextView voiceLengthTextView;

    /**
     * Throws instead of returning null, so callers never need a null check.
     */
    public final SVGAImageView getSayHiEffectSvgaView() {
        SVGAImageView sVGAImageView = this.sayHiEffectSvgaView;
        if (sVGAImageView != null) {
            return sVGAImageView;
        }
        h0.t.d.k.l("sayHiEffectSvgaView");
        throw null;
    }

    public final TextView getSignatureTextView() {
        TextView textView = this.signatureTextView;
        if (textView != null) {
            return textView;
        }
        h0.t.d.k.l("signatureTextView");
        throw null;
    }

    public final View getVoicePlayerView() {
        View view = this.voicePlayerView;
        if (view != null) {
            return view;
        }
        h0.t.d.k.l("voicePlayerView");
        throw null;
    }

    /**
     * Each cast requires the layout's view to have this type, or a ClassCastException is thrown
     * here. Several fields have names that differ from their ids, for example basicInfoTextView
     * comes from simpleInfoTextView and sayHiEffectSvgaView comes from sayhiToChatSvgaImage.
     */
    @Override
    public void a(View itemView) {
        h0.t.d.k.e(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.avatar);
        h0.t.d.k.d(findViewById, "itemView.findViewById(R.id.avatar)");
        this.avatarImageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.nicknameTextView);
        h0.t.d.k.d(findViewById2, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.simpleInfoTextView);
        h0.t.d.k.d(findViewById3, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.basicInfoTextView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.authIcon);
        h0.t.d.k.d(findViewById4, "itemView.findViewById(R.id.authIcon)");
        this.authStatusIcon = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.personSignatureTextView);
        h0.t.d.k.d(findViewById5, "itemView.findViewById(R.….personSignatureTextView)");
        this.signatureTextView = (TextView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.sayhiToChatSvgaImage);
        h0.t.d.k.d(findViewById6, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        this.sayHiEffectSvgaView = (SVGAImageView) findViewById6;
        // rootView is the item view itself, not a child found by id.
        this.rootView = itemView;
        View findViewById8 = itemView.findViewById(R.id.humanAuthIcon);
        h0.t.d.k.d(findViewById8, "itemView.findViewById(R.id.humanAuthIcon)");
        this.humanAuthTag = (ImageView) findViewById8;
        View findViewById9 = itemView.findViewById(R.id.vipIcon);
        h0.t.d.k.d(findViewById9, "itemView.findViewById(R.id.vipIcon)");
        this.vipTagView = (ImageView) findViewById9;
        View findViewById10 = itemView.findViewById(R.id.sexIconImage);
        h0.t.d.k.d(findViewById10, "itemView.findViewById(R.id.sexIconImage)");
        this.sexImageView = (ImageView) findViewById10;
        View findViewById11 = itemView.findViewById(R.id.onlineState);
        h0.t.d.k.d(findViewById11, "itemView.findViewById(R.id.onlineState)");
        this.onlineImageView = (ImageView) findViewById11;
        View findViewById12 = itemView.findViewById(R.id.voiceIntroduceView);
        h0.t.d.k.d(findViewById12, "itemView.findViewById(R.id.voiceIntroduceView)");
        this.voicePlayerView = findViewById12;
        View findViewById13 = itemView.findViewById(R.id.playStatusIcon);
        h0.t.d.k.d(findViewById13, "itemView.findViewById(R.id.playStatusIcon)");
        this.voicePlayStatusIcon = (ImageView) findViewById13;
        View findViewById14 = itemView.findViewById(R.id.voiceLengthTextView);
        h0.t.d.k.d(findViewById14, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) findViewById14;
    }
}
