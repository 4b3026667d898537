/*
 * Fills one party member's row in the item_party_member layout. bind copies the public fields that
 * the controller sets onto the row's views and wires each clickable view to its listener. The say
 * hi, chat and gift buttons show only when isHost is set.
 */
package app.party.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.Glide;
import com.garrerix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A party member's row (PartyMemberListController): avatar, name, sex and age, VIP and online marks; with isHost
 * (the member list's actions) the say hi, chat and gift buttons. Each tap runs its listener.
 */
public class PartyMemberEpoxyModel extends EpoxyModel<View> {
    public String avatarUrl = "";
    public String nickname = "";
    public boolean isMale;
    public int age;
    public boolean isVip;
    public boolean isHost;
    public boolean isOnline;
    public Function0<Unit> sayHiListener;
    public Function0<Unit> goChatListener;
    public Function0<Unit> sendGiftListener;
    public Function0<Unit> avatarListener;
    public Function0<Unit> itemListener;

    /** Epoxy's onMutation() is protected: the controller (another package) calls this one. */
    public void onMutation(Object... ignored) {
        // The varargs are dropped; only Epoxy's no-argument onMutation runs.
        super.onMutation();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_party_member;
    }

    @Override
    public void bind(View view) {
        ImageView avatar = view.findViewById(R.id.avatar);
        Glide.with(avatar).load(avatarUrl).circleCrop().into(avatar);
        ((TextView) view.findViewById(R.id.nicknameTextView)).setText(nickname);
        view.findViewById(R.id.sexAndAgeContainer).setBackgroundResource(isMale ? R.drawable.bg_sex_age_man : R.drawable.bg_sex_age_woman);
        ((ImageView) view.findViewById(R.id.sexIconImage)).setImageResource(isMale ? R.drawable.ic_sex_man : R.drawable.ic_sex_woman);
        TextView ageText = view.findViewById(R.id.ageTextView);
        ageText.setText(String.valueOf(age));
        // An age of 0 hides the age text, though the text is still set.
        ageText.setVisibility(age != 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.vipIcon).setVisibility(isVip ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.onlineState).setVisibility(isOnline ? View.VISIBLE : View.GONE);
        // The three action buttons share one visibility, taken from isHost.
        for (int id : new int[]{R.id.sayhi, R.id.chatBtn, R.id.sendGift}) {
            view.findViewById(id).setVisibility(isHost ? View.VISIBLE : View.GONE);
        }
        click(view.findViewById(R.id.sayhi), sayHiListener);
        click(view.findViewById(R.id.chatBtn), goChatListener);
        click(view.findViewById(R.id.sendGift), sendGiftListener);
        click(avatar, avatarListener);
        // The whole row runs itemListener. The avatar has its own listener, so a tap on the avatar
        // runs avatarListener instead.
        click(view, itemListener);
    }

    private static void click(View view, Function0<Unit> listener) {
        // A null listener clears the click listener, so a recycled row keeps no listener from an
        // earlier bind.
        view.setOnClickListener(listener == null ? null : v -> listener.invoke());
    }
}
