/*
 * RecyclerView holder for one online user row. It looks up the avatar, nickname, info line, VIP
 * and diamond icons and say-hi animation view once, at construction. OnlineGroupAdapter then binds
 * them directly on each bind without further lookups.
 */
package app.online.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Intrinsics;
import app.api.ViewIds;

public final class OnlineUserViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final TextView nicknameView;
    public final TextView simpleInfoView;
    public final ImageView vipIconView;
    public final ImageView diamondIconView;
    public final SVGAImageView sayhiSvgaView;

    public OnlineUserViewHolder(View itemView) {
        super(itemView);
        // Every lookup below is checked, so a row layout missing any of these ids fails here with
        // a NullPointerException naming the id, not later during binding.
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View view = itemView.findViewById(ViewIds.avatar);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.avatar)");
        this.avatarView = (ImageView) view;
        view = itemView.findViewById(ViewIds.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameView = (TextView) view;
        view = itemView.findViewById(ViewIds.simpleInfoTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.simpleInfoTextView)");
        this.simpleInfoView = (TextView) view;
        view = itemView.findViewById(ViewIds.vipIcon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.vipIcon)");
        this.vipIconView = (ImageView) view;
        view = itemView.findViewById(ViewIds.diamondIcon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.diamondIcon)");
        this.diamondIconView = (ImageView) view;
        view = itemView.findViewById(ViewIds.sayhiToChatSvgaImage);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.sayhiToChatSvgaImage)");
        // Each cast throws ClassCastException if the view has another type; this one must be an
        // SVGAImageView because the click listener and load callback use it as one.
        this.sayhiSvgaView = (SVGAImageView) view;
    }
}
