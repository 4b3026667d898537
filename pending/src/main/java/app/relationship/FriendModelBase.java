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
 * Base row model for one person in the relationship lists. E copies every public field onto a
 * FriendViewHolder, so any new field needs a matching bind step there and a check in
 * FriendEpoxyModel.equals, hashCode and toString.
 */
public abstract class FriendModelBase extends e.b.a.t {
    public h0.t.c.a<h0.m> chatCallback;
    public h0.t.c.a<h0.m> rootClickCallback;
    public h0.t.c.a<h0.m> sayHiCallback;
    public h0.t.c.a<h0.m> voiceClickCallback;
    public long userId = 0;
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
    public boolean sayHiBtnShowStatus = true;
    public boolean chatBtnShowStatus = false;

    @Override
    public int H() {
        return 2131558625;
    }

    @Override
    public void E(Object obj) {
        E((FriendViewHolder) obj);
    }

    @Override
    public void P(Object obj) {
        P((FriendViewHolder) obj);
    }

    @Override
    public void Q(Object obj) {
        // Q only reads the say-hi view, and the getter throws if the holder's views were never
        // looked up.
        FriendViewHolder holder = (FriendViewHolder) obj;
        h0.t.d.k.e(holder, "holder");
        holder.getSayHiEffectSvgaView();
    }

    @Override
    public void E(e.b.a.q qVar) {
        E((FriendViewHolder) qVar);
    }

    @Override
    public void P(e.b.a.q qVar) {
        P((FriendViewHolder) qVar);
    }

    @Override
    public void Q(e.b.a.q qVar) {
        FriendViewHolder holder = (FriendViewHolder) qVar;
        h0.t.d.k.e(holder, "holder");
        holder.getSayHiEffectSvgaView();
    }

    /**
     * Every view is set on every bind, including resets in the no-voice branch, so a recycled
     * holder never shows the previous person's state. A holder without its views throws at the
     * first missing one, after the earlier views have already been set.
     */
    public void E(FriendViewHolder holder) {
        h0.t.d.k.e(holder, "holder");
        ImageView avatarImageView = holder.avatarImageView;
        if (avatarImageView == null) {
            h0.t.d.k.l("avatarImageView");
            throw null;
        }
        CustomRequestBuilder<Drawable> request = AppUtils.getGlideRequestManager(avatarImageView).w(this.avatarUrl);
        e.g.a.p.t[] transforms = new e.g.a.p.t[2];
        transforms[0] = new e.g.a.p.x.c.i();
        // The second transform gets 8 dp converted to pixels for the current screen density. The
        // two transforms are applied in array order.
        transforms[1] = new e.g.a.p.x.c.a0_2(DensityKt.dpToPx(8));
        e.g.a.j builder = request.b0(transforms);
        ImageView avatarTarget = holder.avatarImageView;
        if (avatarTarget == null) {
            h0.t.d.k.l("avatarImageView");
            throw null;
        }
        builder.N(avatarTarget);
        TextView nicknameTextView = holder.nicknameTextView;
        if (nicknameTextView == null) {
            h0.t.d.k.l("nicknameTextView");
            throw null;
        }
        nicknameTextView.setText(this.nickname);
        TextView basicInfoTextView = holder.basicInfoTextView;
        if (basicInfoTextView == null) {
            h0.t.d.k.l("basicInfoTextView");
            throw null;
        }
        basicInfoTextView.setText(this.basicInfoStr);
        // Only a voiceTime of exactly 0 means no voice intro. Any other value, including a
        // negative one, shows the player.
        if (this.voiceTime != 0) {
            // A voice introduction replaces the signature line
            TextView signatureTextView = holder.getSignatureTextView();
            signatureTextView.setText("");
            // 8 is View.GONE and 0 is View.VISIBLE.
            signatureTextView.setVisibility(8);
            holder.getVoicePlayerView().setVisibility(0);
            TextView voiceLengthTextView = holder.voiceLengthTextView;
            if (voiceLengthTextView == null) {
                h0.t.d.k.l("voiceLengthTextView");
                throw null;
            }
            // Shown as the bare number, for example 12 becomes "12", with no unit added.
            voiceLengthTextView.setText(String.valueOf(this.voiceTime));
            holder.getVoicePlayerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The callback is read when the view is clicked, not when it is bound, so it
                    // may have been replaced or set to null since. A null callback makes the click
                    // do nothing.
                    h0.t.c.a<h0.m> callback = FriendModelBase.this.voiceClickCallback;
                    if (callback != null) {
                        h0.m unit = callback.b();
                    }
                }
            });
        } else {
            TextView signatureTextView = holder.getSignatureTextView();
            signatureTextView.setText(this.signatureStr);
            signatureTextView.setVisibility(0);
            holder.getVoicePlayerView().setVisibility(8);
            TextView voiceLengthTextView = holder.voiceLengthTextView;
            if (voiceLengthTextView == null) {
                h0.t.d.k.l("voiceLengthTextView");
                throw null;
            }
            // Resetting the length and removing the listener stops a recycled row from keeping the
            // previous person's voice state.
            voiceLengthTextView.setText("0");
            holder.getVoicePlayerView().setOnClickListener(null);
        }
        ImageView voicePlayStatusIcon = holder.voicePlayStatusIcon;
        if (voicePlayStatusIcon == null) {
            h0.t.d.k.l("voicePlayStatusIcon");
            throw null;
        }
        voicePlayStatusIcon.setImageResource(this.voicePlaying ? 2131231572 : 2131231580);
        View authStatusIcon = holder.authStatusIcon;
        if (authStatusIcon == null) {
            h0.t.d.k.l("authStatusIcon");
            throw null;
        }
        authStatusIcon.setVisibility(this.authStatus ? 0 : 8);
        View humanAuthTag = holder.humanAuthTag;
        if (humanAuthTag == null) {
            h0.t.d.k.l("humanAuthTag");
            throw null;
        }
        // Always hidden, whatever the model's fields say.
        humanAuthTag.setVisibility(8);
        ImageView sexImageView = holder.sexImageView;
        if (sexImageView == null) {
            h0.t.d.k.l("sexImageView");
            throw null;
        }
        sexImageView.setImageResource(this.sexIsMan ? 2131231535 : 2131231684);
        holder.getSignatureTextView().setText(this.signatureStr);
        // Must run on every bind so the view's tag follows the person now shown in this row.
        resetSvgaAnimation(holder.getSayHiEffectSvgaView());
        View sayHiView = holder.getSayHiEffectSvgaView();
        if (sayHiView != null) {
            // The 500 ms delay keeps a double tap from firing the action twice.
            sayHiView.setOnClickListener(new SayHiClickListener(sayHiView, true, sayHiView, 500L, this));
        }
        View rootView = holder.rootView;
        if (rootView == null) {
            h0.t.d.k.l("rootView");
            throw null;
        }
        rootView.setOnClickListener(new RootClickListener(rootView, true, rootView, 500L, this));
        View vipTagView = holder.vipTagView;
        if (vipTagView == null) {
            h0.t.d.k.l("vipTagView");
            throw null;
        }
        vipTagView.setVisibility(this.vipStatus ? 0 : 8);
        View onlineImageView = holder.onlineImageView;
        if (onlineImageView == null) {
            h0.t.d.k.l("onlineImageView");
            throw null;
        }
        onlineImageView.setVisibility(this.onlineStatus ? 0 : 8);
    }

    /**
     * The view's tag holds the userId of the last person bound to it. i is skipped only when b_3
     * is set and the tag already holds this userId. Otherwise i is called with 0.0 when
     * sayHiBtnShowStatus is true and 1.0 when it is false.
     */
    public final void resetSvgaAnimation(SVGAImageView sVGAImageView) {
        Object tag = sVGAImageView.getTag();
        // A missing or non-Long tag, as on the first bind, counts as no previous person.
        Long lastUserId = (Long) (!(tag instanceof Long) ? null : tag);
        long currentUserId = this.userId;
        sVGAImageView.setTag(Long.valueOf(currentUserId));
        // setLoops(1) makes the animation play a single time.
        sVGAImageView.setLoops(1);
        if (!sVGAImageView.b_3 || lastUserId == null || currentUserId != lastUserId.longValue()) {
            sVGAImageView.i(this.sayHiBtnShowStatus ? 0.0 : 1.0, false);
        }
    }

    /**
     * When the item arrives, the callback sets it only if it is non-null, then resets the
     * animation in either case. A failed load still refreshes the tag and the loop count.
     */
    public void P(FriendViewHolder holder) {
        h0.t.d.k.e(holder, "holder");
        final class SvgaLoadedCallback extends h0.t.d.l implements h0.t.c.l {
            @Override
            public Object i(Object obj) {
                e.p.a.s videoItem = (e.p.a.s) obj;
                if (videoItem != null) {
                    holder.getSayHiEffectSvgaView().setVideoItem(videoItem);
                }
                FriendModelBase.this.resetSvgaAnimation(holder.getSayHiEffectSvgaView());
                return h0.m.a;
            }

            public SvgaLoadedCallback() {
                super(1);
            }
        }
        SvgaHelper.loadAssert$default(SvgaHelper.instance, holder.getSayHiEffectSvgaView(), "sayhi_effect.svga", new SvgaLoadedCallback(), null, true, 4);
    }
}
