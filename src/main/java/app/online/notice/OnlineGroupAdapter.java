/*
 * Binds a list of OnlineGroupInfo rows into a RecyclerView. Each row shows a circular avatar, the
 * nickname, an age and region line, VIP and coin icons, and a say-hi SVGA animation. Binding loads
 * the animation asset with SvgaLoadCallback, which sets its resting frame. It also attaches
 * ChatClickListener to the animation and ProfileClickListener to the whole row. Both report the
 * row position through the onChatClick and onItemClick callbacks, which OnlineGroupBaseModel
 * assigns after construction. Animations stop when a row is detached from the window.
 */
package app.online.notice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.opensource.svgaplayer.SVGAImageView;

import app.common.SvgaHelper;
import app.util.AppUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OnlineGroupAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps the given list itself, so item count and bound rows follow that list.
     */
    public final List<OnlineGroupInfo> users;
    /**
     * Receives the row position on a row tap; while null, taps do nothing beyond the debounce.
     */
    public Function1<? super Integer, Unit> onItemClick;
    /**
     * Receives the row position on a say-hi tap; OnlineGroupBaseModel routes it by canStartChat.
     */
    public Function1<? super Integer, Unit> onChatClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, since RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558650, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new OnlineUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OnlineUserViewHolder holder = (OnlineUserViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final OnlineGroupInfo user = this.users.get(position);

        // CenterCrop runs before CircleCrop, so the avatar fills the square before it is cut to a
        // circle.
        AppUtils.getBinding(holder.avatarView).load(user.avatarUrl).transform(new Transformation[]{new CenterCrop(), new CircleCrop()}).into(holder.avatarView);

        holder.nicknameView.setText(user.nickname);

        TextView view = holder.simpleInfoView;
        String simpleInfo = "";
        // Age 25 with region Shanghai gives "25岁 | Shanghai"; age 0 gives " | Shanghai"; age 0
        // with a blank region leaves the text blank and the view gone.
        if (user.ageInt > 0) {
            simpleInfo = user.ageInt + "岁";
        }

        String region = user.region;
        if (!StringsKt.isBlank(region)) {
            simpleInfo = simpleInfo + " | " + region;
        }

        view.setText(simpleInfo);
        // 0 and 8 are View.VISIBLE and View.GONE.
        view.setVisibility(!StringsKt.isBlank(simpleInfo) ? 0 : 8);

        holder.vipIconView.setVisibility(user.isVip ? 0 : 8);
        holder.diamondIconView.setVisibility(user.showCoins ? 0 : 8);
        // The loaded animation reaches SvgaLoadCallback, which shows it and picks the start or end
        // frame from canStartChat.
        SvgaHelper.loadAssert$default(SvgaHelper.instance, holder.sayhiSvgaView, "sayhi_effect.svga", new SvgaLoadCallback(holder, this, user, holder, position), null, true, 4);
        SVGAImageView sayhiSvgaView = holder.sayhiSvgaView;

        //noinspection ConstantConditions
        if (sayhiSvgaView != null) {
            // Listeners are replaced on each bind, so a recycled holder reports the position and
            // user it was last bound with.
            sayhiSvgaView.setOnClickListener(new ChatClickListener(sayhiSvgaView, true, sayhiSvgaView, 500L, this, user, holder, position));
        }

        View itemView = holder.itemView;
        if (itemView != null) {
            itemView.setOnClickListener(new ProfileClickListener(itemView, true, itemView, 500L, this, user, holder, position));
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stopping here keeps rows that left the window from animating; the cast assumes the
        // holder came from onCreateViewHolder.
        Intrinsics.checkNotNullParameter((OnlineUserViewHolder) holder, "holder");
        ((OnlineUserViewHolder) holder).sayhiSvgaView.stopAnimation();
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    public OnlineGroupAdapter(List<OnlineGroupInfo> users) {
        super();
        Intrinsics.checkNotNullParameter(users, "users");
        this.users = users;
    }
}
