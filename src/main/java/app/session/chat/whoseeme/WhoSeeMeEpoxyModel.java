/*
 * Epoxy row model for one viewer in the who-see-me list. The controller sets the ...OrNot and
 * ...Listener fields, addTo copies them into the fields that bind reads, and bind fills the
 * avatar, name, badges and time and attaches the two click listeners. When the row attaches, the
 * say-hi SVGA asset is loaded and set to its last frame if chat is possible, or its first frame
 * otherwise. That step is skipped while the same user's animation is already running, and
 * detaching stops the animation.
 */
package app.session.chat.whoseeme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

import app.common.SvgaHelper;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class WhoSeeMeEpoxyModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    /**
     * Read by DebouncedClickListener when the row is tapped. Null makes a row tap do nothing.
     */
    public Function0<Unit> onAvatarClick;

    public Function0<Unit> onAvailableClick;

    public Function0<Unit> onUnavailableClick;

    public long userId;

    /**
     * Starts as an empty string, so bind hands Glide and setText a non-null value unless a caller
     * assigns null.
     */
    public String avatarUrl = "";

    public String nickname = "";

    public boolean isVip;

    public boolean isAuthenticated;

    public boolean isDiamond;

    public String timeString = "";

    /**
     * Decides both the SVGA click branch and the frame shown on attach. True shows the last frame
     * and sends taps to onAvailableClick.
     */
    public boolean canStartChat;

    /**
     * The row's values under the names the controller sets; handed to the fields above when the row is added. A row tap
     * runs onAvatarClickListener, the say-hi button onNicknameClickListener and, once said hi, onChatClickListener.
     */
    public boolean vipOrNot;
    public boolean authOrNot;
    public boolean hasDiamonds;
    public Function0<Unit> onAvatarClickListener;
    public Function0<Unit> onNicknameClickListener;
    public Function0<Unit> onChatClickListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        isVip = vipOrNot;
        isAuthenticated = authOrNot;
        isDiamond = hasDiamonds;
        onAvatarClick = onAvatarClickListener;
        onUnavailableClick = onNicknameClickListener;
        onAvailableClick = onChatClickListener;
        super.addTo(controller);
    }

    /** EpoxyModel's onMutation() is protected and final: the controller's model.onMutation() resolves to this overload. */
    public void onMutation(Object... none) {
        super.onMutation();
    }

    @Override
    public void bind(Object holder) {
        bind((WhoSeeMeHolder2) holder);
    }

    @Override
    public void onViewAttachedToWindow(Object holder) {
        onViewAttachedToWindow((WhoSeeMeHolder2) holder);
    }

    @Override
    public void onViewDetachedFromWindow(Object holder) {
        WhoSeeMeHolder2 whoSeeMeHolder2 = (WhoSeeMeHolder2) holder;
        Intrinsics.checkNotNullParameter(whoSeeMeHolder2, "holder");
        whoSeeMeHolder2.getSayhiToChatSvgaImage().stopAnimation();
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bind((WhoSeeMeHolder2) holder);
    }

    @Override
    public void onViewAttachedToWindow(com.airbnb.epoxy.EpoxyHolder holder) {
        onViewAttachedToWindow((WhoSeeMeHolder2) holder);
    }

    @Override
    public void onViewDetachedFromWindow(com.airbnb.epoxy.EpoxyHolder holder) {
        WhoSeeMeHolder2 whoSeeMeHolder2 = (WhoSeeMeHolder2) holder;
        Intrinsics.checkNotNullParameter(whoSeeMeHolder2, "holder");
        whoSeeMeHolder2.getSayhiToChatSvgaImage().stopAnimation();
    }

    /**
     * Each view is read through its index in holderProperties: 0 item view, 1 avatar, 2 nickname,
     * 3 VIP, 4 diamond, 5 time, 6 auth. Each index must match the array order in WhoSeeMeHolder2.
     * Glide applies CenterCrop and then CircleCrop, so the avatar fills its square and is then
     * clipped to a circle.
     */
    public void bind(WhoSeeMeHolder2 holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppUtils.getGlideRequestManager((ImageView) holder.avatarImageView.getValue(holder, WhoSeeMeHolder2.holderProperties[1])).load(avatarUrl).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into((ImageView) holder.avatarImageView.getValue(holder, WhoSeeMeHolder2.holderProperties[1]));

        ((TextView) holder.nicknameTextView.getValue(holder, WhoSeeMeHolder2.holderProperties[2])).setText(nickname);

        ((ImageView) holder.vipIcon.getValue(holder, WhoSeeMeHolder2.holderProperties[3])).setVisibility(isVip ? View.VISIBLE : View.GONE);
        ((ImageView) holder.authIcon.getValue(holder, WhoSeeMeHolder2.holderProperties[6])).setVisibility(isAuthenticated ? View.VISIBLE : View.GONE);
        ((ImageView) holder.diamondIcon.getValue(holder, WhoSeeMeHolder2.holderProperties[4])).setVisibility(isDiamond ? View.VISIBLE : View.GONE);
        ((TextView) holder.timeTextView.getValue(holder, WhoSeeMeHolder2.holderProperties[5])).setText(timeString);

        // New listeners are set on every bind, replacing those of whichever model last used this
        // recycled view. Each holds this model, so taps reach the current row's callbacks.
        View view =(View) holder.itemView.getValue(holder, WhoSeeMeHolder2.holderProperties[0]);
        if (view != null) {
            view.setOnClickListener(new DebouncedClickListener(view, true, view, 500, this));
        }

        View view1 = holder.getSayhiToChatSvgaImage();
        if (view1 != null) {
            view1.setOnClickListener(new SvgaClickListener(view1, true, view1, 500, this));
        }
    }

    /**
     * The asset is loaded each time the view attaches. When SvgaBindAction receives null, the view
     * keeps the video item it already had.
     */
    public void onViewAttachedToWindow(WhoSeeMeHolder2 holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final class SvgaBindAction extends Lambda<Unit> implements Function1<com.opensource.svgaplayer.SVGAVideoEntity, Unit> {

            public SvgaBindAction() {
                super(1);
            }

            @Override
            public Unit invoke(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
                if (videoItem != null) {
                    holder.getSayhiToChatSvgaImage().setVideoItem(videoItem);
                }
                WhoSeeMeEpoxyModel model = WhoSeeMeEpoxyModel.this;
                SVGAImageView svgaImageView = holder.getSayhiToChatSvgaImage();
                Object tag = svgaImageView.getTag();
                // A tag that is not a Long, for example an unset one, is treated as no previous
                // user.
                if (!(tag instanceof Long)) {
                    tag = null;
                }
                Long previousUserId = (Long) tag;
                long currentUserId = model.userId;
                // The tag is updated before the early return, so the next attach compares against
                // this user.
                svgaImageView.setTag(Long.valueOf(currentUserId));
                svgaImageView.setLoops(1);
                // same user and already animating: leave the animation where it is
                if (svgaImageView.isAnimating() && previousUserId != null && currentUserId == previousUserId) {
                    return Unit.INSTANCE;
                }
                boolean canChat = model.canStartChat;
                double progress = 0.0;
                // For example, canStartChat true steps to 1.0, the last frame, and false steps to
                // 0.0, the first frame. The false argument to stepToPercentage leaves the
                // animation paused there.
                if (canChat) {
                    progress = 1.0;
                }
                svgaImageView.stepToPercentage(progress, false);
                return Unit.INSTANCE;
            }
        }
        SvgaHelper.loadAssert$default(SvgaHelper.instance, holder.getSayhiToChatSvgaImage(), "sayhi_effect.svga", new SvgaBindAction(), null, true, 4);
    }

    @Override
    public int getDefaultLayout() {
        return 2131558714;
    }
}
