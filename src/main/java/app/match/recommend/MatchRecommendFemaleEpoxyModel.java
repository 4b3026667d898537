/*
 * Describes one recommended-user card for Epoxy. Public fields hold the user's data and three
 * optional tap callbacks, and bind copies them onto the views cached in a RecommendHolder. It
 * loads the avatar with Glide using a center-crop transform and shows or hides text and badges
 * from the flags. It also picks one of two coin slots and one of the chat or say-hi buttons. Each
 * bind attaches new root, chat and say-hi listeners that hold this model, so a tap fires the
 * callback the model has when the coroutine runs.
 */
package app.match.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.CustomRequestBuilder;
import com.bumptech.glide.Glide;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class MatchRecommendFemaleEpoxyModel extends EpoxyModelWithHolder<RecommendHolder> {

    /**
     * Not read by bind; it takes part in the subclass's equals, hashCode and toString.
     */
    public long userId;

    /**
     * Starts empty and is passed unchanged to Glide's load.
     */
    public String avatarUrl = "";

    public String nickname = "";

    /**
     * Zero or less hides the age text and moves the coin icon to the top slot.
     */
    public int age;

    /**
     * True shows the chat button and hides say-hi; false does the reverse, so exactly one of the
     * two is visible.
     */
    public boolean canChat = true;

    public boolean vipStatus;

    public boolean onlineStatus;

    /**
     * Decides only whether a coin icon shows; age decides which of the two slots.
     */
    public boolean showCoinIconOrNot;

    public boolean busyOrNot;

    /**
     * Invoked by ChatClickListener when the chat button is tapped; null makes the tap only toggle
     * the click lock.
     */
    public Function0<Unit> chatClickAction;

    /**
     * Invoked by SayHiClickListener; null likewise does nothing.
     */
    public Function0<Unit> sayHiClickAction;

    /**
     * Invoked by RootClickListener when the whole card is tapped.
     */
    public Function0<Unit> rootClickAction;

    /**
     * Must not be null, since bind calls length() on it; an empty value hides the region text.
     */
    public String region = "";

    @Override
    public void bind(RecommendHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ImageView avatarImageView = holder.avatarImageView;
        if (avatarImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
        }
        // The request is built against the avatar view and then loaded into that same view by into().
        RequestBuilder request = Glide.with(avatarImageView).load(this.avatarUrl).transform(new CenterCrop());
        avatarImageView = holder.avatarImageView;
        if (avatarImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
        }
        request.into(avatarImageView);

        TextView nicknameTextView = holder.nicknameTextView;
        if (nicknameTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nicknameTextView");
        }
        nicknameTextView.setText(this.nickname);

        TextView ageTextView = holder.ageTextView;
        if (ageTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ageTextView");
        }
        // Example: age 25 shows the text, while age 0 or a negative age makes it GONE.
        ageTextView.setVisibility(this.age > 0 ? View.VISIBLE : View.GONE);
        ageTextView = holder.ageTextView;
        if (ageTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ageTextView");
        }
        // The text is set even when the view is hidden; age 0 produces "0" followed by the suffix
        // character.
        ageTextView.setText(this.age + "岁");

        // Coin icon sits at the bottom when the age is shown, at the top otherwise
        ImageView coinsImageViewBottom = holder.coinsImageViewBottom;
        if (coinsImageViewBottom == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coinsImageViewBottom");
        }
        coinsImageViewBottom.setVisibility(this.age > 0 && this.showCoinIconOrNot ? View.VISIBLE : View.GONE);
        ImageView coinsImageViewTop = holder.coinsImageViewTop;
        if (coinsImageViewTop == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coinsImageViewTop");
        }
        // The two conditions are complementary on age. With showCoinIconOrNot true, age 25 shows
        // only the bottom icon and age 0 only the top one; with it false, both are gone.
        coinsImageViewTop.setVisibility(this.age <= 0 && this.showCoinIconOrNot ? View.VISIBLE : View.GONE);

        View rootView = holder.rootView;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }
        // The root view acts as both click and target view, so a card tap locks the card for 500
        // ms.
        rootView.setOnClickListener(new RootClickListener(rootView, true, rootView, 500L, this));

        TextView regionStr = holder.regionStr;
        if (regionStr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("regionStr");
        }
        // The length check and setText act on the same view, so an empty region leaves a hidden,
        // empty label.
        regionStr.setVisibility(this.region.length() > 0 ? View.VISIBLE : View.GONE);
        regionStr.setText(this.region);

        ImageView vipTagView = holder.vipTagView;
        if (vipTagView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipTagView");
        }
        vipTagView.setVisibility(this.vipStatus ? View.VISIBLE : View.GONE);

        ImageView onlineImageView = holder.onlineImageView;
        if (onlineImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineImageView");
        }
        onlineImageView.setVisibility(this.onlineStatus ? View.VISIBLE : View.GONE);

        ImageView busyStateView = holder.busyStateView;
        if (busyStateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("busyStateView");
        }
        busyStateView.setVisibility(this.busyOrNot ? View.VISIBLE : View.GONE);

        ImageView sayHiBtn = holder.sayHiBtn;
        if (sayHiBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sayHiBtn");
        }
        // 8 is View.GONE, so canChat true hides say-hi; the next line uses the opposite condition
        // for the chat button.
        sayHiBtn.setVisibility(this.canChat ? 8 : View.VISIBLE);
        ImageView chatBtn = holder.chatBtn;
        if (chatBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatBtn");
        }
        chatBtn.setVisibility(!this.canChat ? 8 : View.VISIBLE);

        sayHiBtn = holder.sayHiBtn;
        if (sayHiBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sayHiBtn");
        }
        // New listeners are made on every bind and replace the ones from any earlier bind of a
        // recycled view.
        sayHiBtn.setOnClickListener(new SayHiClickListener(sayHiBtn, true, sayHiBtn, 500L, this));
        chatBtn = holder.chatBtn;
        if (chatBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatBtn");
        }
        chatBtn.setOnClickListener(new ChatClickListener(chatBtn, true, chatBtn, 500L, this));
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource Epoxy inflates for this model when no other layout is given.
        return 2131558660;
    }

}
