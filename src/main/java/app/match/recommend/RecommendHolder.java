/*
 * Looks up and caches the child views of one recommended-user card, so
 * MatchRecommendFemaleEpoxyModel.bind can reach them without searching the view tree again. Epoxy
 * calls bindView once with the inflated item view. Each lookup result is null-checked with its
 * call text as the message and cast to the field's type, so a missing id throws and a wrong view
 * type fails at the cast.
 */
package app.match.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the child views that MatchRecommendFemaleEpoxyModel binds. Fields are null until bindView(View)
 * runs, and binding throws UninitializedPropertyAccessException on any that is still null.
 */
public final class RecommendHolder extends EpoxyHolder {

    public ImageView avatarImageView;

    public TextView nicknameTextView;

    public TextView ageTextView;

    public ImageView vipTagView;

    public ImageView onlineImageView;

    public ImageView busyStateView;

    /**
     * The item view itself rather than a child; it gets the root click listener.
     */
    public View rootView;

    /**
     * Shown by bind only when age is zero or less and the coin flag is set.
     */
    public ImageView coinsImageViewTop;

    /**
     * Shown by bind only when age is above zero and the coin flag is set.
     */
    public ImageView coinsImageViewBottom;

    /**
     * Bind shows this button or sayHiBtn, depending on canChat.
     */
    public ImageView chatBtn;

    public ImageView sayHiBtn;

    /**
     * Hidden by bind when the region is empty.
     */
    public TextView regionStr;

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View view = itemView.findViewById(R.id.avatar);
        // The string is only the message used if the lookup returns null.
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.avatar)");
        this.avatarImageView = (ImageView) view;
        view = itemView.findViewById(R.id.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.nicknameTextView)");
        this.nicknameTextView = (TextView) view;
        view = itemView.findViewById(R.id.ageTextView);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.ageTextView)");
        this.ageTextView = (TextView) view;
        view = itemView.findViewById(R.id.vipIcon);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.vipIcon)");
        this.vipTagView = (ImageView) view;
        view = itemView.findViewById(R.id.onlineState);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.onlineState)");
        this.onlineImageView = (ImageView) view;
        view = itemView.findViewById(R.id.busyState);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.busyState)");
        this.busyStateView = (ImageView) view;
        // Assigned without a lookup, since the whole item is the click target.
        this.rootView = itemView;
        view = itemView.findViewById(R.id.coinsIconTop);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.coinsIconTop)");
        this.coinsImageViewTop = (ImageView) view;
        view = itemView.findViewById(R.id.coinsIconBottom);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.coinsIconBottom)");
        this.coinsImageViewBottom = (ImageView) view;
        view = itemView.findViewById(R.id.chatBtn);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.chatBtn)");
        this.chatBtn = (ImageView) view;
        view = itemView.findViewById(R.id.sayhiBtn);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.sayhiBtn)");
        this.sayHiBtn = (ImageView) view;
        view = itemView.findViewById(R.id.regionStr);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.regionStr)");
        // Last lookup; every field is set once this returns without throwing.
        this.regionStr = (TextView) view;
    }

}
