package app.match.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import com.garrerix.android.R;
import e.b.a.q;

/**
 * Holds the row's views, looked up once by id in a. Fields stay null until a runs, and the three
 * getters never return null.
 */
public final class MatchWithPhotoHolder extends q {
    public ImageView avatarImageView;
    public TextView nicknameTextView;
    public TextView basicInfoTextView;
    public ImageView authStatusIcon;
    public TextView signatureTextView;
    public ImageView vipTagView;
    public ImageView sexImageView;
    public ImageView onlineImageView;
    public View rootView;
    public ImageView coinsImageView;
    public ImageView busyStateView;
    public View voicePlayerView;
    public ImageView voicePlayStatusIcon;
    public TextView voiceLengthTextView;
    public SVGAImageView sayHiEffectSvgaView;
    public ImageView photoImage1;
    public ImageView photoImage2;
    public ImageView photoImage3;

    @Override
    public void a(View view) {
        h0.t.d.k.e(view, "itemView");
        View findViewById = view.findViewById(R.id.avatar);
        h0.t.d.k.d(findViewById, "itemView.findViewById(R.id.avatar)");
        this.avatarImageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.nicknameTextView);
        h0.t.d.k.d(findViewById2, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.simpleInfoTextView);
        h0.t.d.k.d(findViewById3, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.basicInfoTextView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.authIcon);
        h0.t.d.k.d(findViewById4, "itemView.findViewById(R.id.authIcon)");
        this.authStatusIcon = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.personSignatureTextView);
        h0.t.d.k.d(findViewById5, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        this.signatureTextView = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.vipIcon);
        h0.t.d.k.d(findViewById6, "itemView.findViewById(R.id.vipIcon)");
        this.vipTagView = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.sexIconImage);
        h0.t.d.k.d(findViewById7, "itemView.findViewById(R.id.sexIconImage)");
        this.sexImageView = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.onlineState);
        h0.t.d.k.d(findViewById8, "itemView.findViewById(R.id.onlineState)");
        this.onlineImageView = (ImageView) findViewById8;
        // The item view itself, so the row-wide chat listener is set on it.
        this.rootView = view;
        View findViewById9 = view.findViewById(R.id.voiceIntroduceView);
        h0.t.d.k.d(findViewById9, "itemView.findViewById(R.id.voiceIntroduceView)");
        // Kept as a plain View, so the voice container may be any view type.
        this.voicePlayerView = findViewById9;
        View findViewById10 = view.findViewById(R.id.playStatusIcon);
        h0.t.d.k.d(findViewById10, "itemView.findViewById(R.id.playStatusIcon)");
        this.voicePlayStatusIcon = (ImageView) findViewById10;
        View findViewById11 = view.findViewById(R.id.voiceLengthTextView);
        h0.t.d.k.d(findViewById11, "itemView.findViewById(R.id.voiceLengthTextView)");
        this.voiceLengthTextView = (TextView) findViewById11;
        View findViewById12 = view.findViewById(R.id.coinsIcon);
        h0.t.d.k.d(findViewById12, "itemView.findViewById(R.id.coinsIcon)");
        this.coinsImageView = (ImageView) findViewById12;
        View findViewById13 = view.findViewById(R.id.busyState);
        h0.t.d.k.d(findViewById13, "itemView.findViewById(R.id.busyState)");
        this.busyStateView = (ImageView) findViewById13;
        // Must be an SVGAImageView in the layout, because the effect code and the say-hi listener
        // cast or call it as one.
        View findViewById14 = view.findViewById(R.id.sayhiToChatSvgaImage);
        h0.t.d.k.d(findViewById14, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        this.sayHiEffectSvgaView = (SVGAImageView) findViewById14;
        View findViewById15 = view.findViewById(R.id.photo1);
        h0.t.d.k.d(findViewById15, "itemView.findViewById(R.id.photo1)");
        this.photoImage1 = (ImageView) findViewById15;
        View findViewById16 = view.findViewById(R.id.photo2);
        h0.t.d.k.d(findViewById16, "itemView.findViewById(R.id.photo2)");
        this.photoImage2 = (ImageView) findViewById16;
        View findViewById17 = view.findViewById(R.id.photo3);
        h0.t.d.k.d(findViewById17, "itemView.findViewById(R.id.photo3)");
        this.photoImage3 = (ImageView) findViewById17;
    }

    /**
     * The throw after the check guarantees a non-null return. A call before a ends here instead of
     * handing back null.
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
}
