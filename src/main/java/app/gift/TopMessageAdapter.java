/*
 * Holds a list of top messages and binds the one at a given position into an inflated row showing
 * avatar, nickname, content, relative time and a gender-and-age badge. The first message in the
 * list is the current one: tick decrements its remainingTicks, isFinished reports when that
 * reaches zero or below, and clearData removes it. No method here adds to messages; the list is
 * public and final.
 */
package app.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.TextFormatUtils;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import app.api.ViewIds;

public final class TopMessageAdapter extends MessageAdapter {
    public final int displayLimit;
    /**
     * Ordered so that index 0 is the message tick and isFinished act on; bindView can read any
     * position.
     */
    public final List<TopMessage> messages;
    public Function0<Unit> hideCallback;
    public final int maxSize;
    public Function0<Unit> showCallback;

    public TopMessageAdapter() {
        this.displayLimit = 10;
        final class ShowCallback extends Lambda<Unit> implements Function0<Unit> {
            ShowCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        }
        this.showCallback = new ShowCallback();
        this.messages = new ArrayList();
        this.maxSize = 30;
    }

    /** The ticks a top message without its own duration stays on (the party page's name for displayLimit). */
    public int getDefaultTicks() {
        return displayLimit;
    }

    @Override
    public void tick() {
        // Only the head counts down; a message reaching the front with 10 ticks left stays current
        // for ten calls before isFinished turns true.
        TopMessage current = peekCurrent();
        if (current != null) {
            current.remainingTicks--;
        }
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558692, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(view…rty_top_msg, view, false)");
        return itemView;
    }

    @Override
    public Function0<Unit> getShowCallback() {
        return this.showCallback;
    }

    @Override
    public Function0<Unit> getHideCallback() {
        return this.hideCallback;
    }

    @Override
    public boolean bindView(ViewGroup viewGroup, int position, View currentShowChildView) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        // Without a child view there is nothing to fill, so the caller gets false.
        if (currentShowChildView == null) {
            return false;
        }
        View avatarChild = currentShowChildView.findViewById(ViewIds.topAvatarImage);
        Intrinsics.checkNotNullExpressionValue(avatarChild, "currentShowChildView.fin…ById(R.id.topAvatarImage)");
        ImageView avatarImage = (ImageView) avatarChild;
        View nicknameChild = currentShowChildView.findViewById(ViewIds.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(nicknameChild, "currentShowChildView.fin…Id(R.id.nicknameTextView)");
        TextView nicknameText = (TextView) nicknameChild;
        View contentChild = currentShowChildView.findViewById(com.garrerix.android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(contentChild, "currentShowChildView.findViewById(R.id.content)");
        TextView contentText = (TextView) contentChild;
        View timeChild = currentShowChildView.findViewById(com.garrerix.android.R.id.time);
        Intrinsics.checkNotNullExpressionValue(timeChild, "currentShowChildView.findViewById(R.id.time)");
        TextView timeText = (TextView) timeChild;
        View sexAndAgeContainer = currentShowChildView.findViewById(ViewIds.sexAndAgeContainer);
        Intrinsics.checkNotNullExpressionValue(sexAndAgeContainer, "currentShowChildView.fin…(R.id.sexAndAgeContainer)");
        View sexIconChild = currentShowChildView.findViewById(ViewIds.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(sexIconChild, "currentShowChildView.fin…ewById(R.id.sexIconImage)");
        ImageView sexIconImage = (ImageView) sexIconChild;
        View ageChild = currentShowChildView.findViewById(ViewIds.ageTextView);
        Intrinsics.checkNotNullExpressionValue(ageChild, "currentShowChildView.fin…iewById(R.id.ageTextView)");
        TextView ageText = (TextView) ageChild;
        // getOrNull returns null for a position outside messages, for example 5 in a list of five,
        // and the bind then reports false.
        TopMessage topMessage = CollectionsKt.getOrNull(this.messages, position);
        if (topMessage == null) {
            return false;
        }
        AppUtils.getBinding(avatarImage).loadString(topMessage.headerImageUrl).circleCrop().into(avatarImage);
        contentText.setText(topMessage.content);
        nicknameText.setText(topMessage.nickname);
        // Seconds are scaled to milliseconds before formatting, so 60 becomes 60000.
        String formatRelativeMillis = TextFormatUtils.instance.formatRelativeMillis(topMessage.timestampSeconds * 1000L);
        timeText.setText(formatRelativeMillis);
        // Gender 1 picks one background and icon pair; every other value, including 0, gets the
        // other pair.
        sexAndAgeContainer.setBackgroundResource(topMessage.gender == 1 ? 2131231297 : 2131231298);
        sexIconImage.setImageResource(topMessage.gender == 1 ? 2131231534 : 2131231683);
        // An age of 0 hides the text with GONE so the badge takes no room for it; the text is
        // still set to the age either way.
        ageText.setVisibility(topMessage.age != 0 ? 0 : 8);
        ageText.setText(String.valueOf(topMessage.age));
        return true;
    }

    @Override
    public void clearData() {
        // Removes the head message through removeFirstOrNull; ScrollLoopListener calls this when a
        // scroll animation ends.
        ChatUtilsKt.removeFirstOrNull(this.messages);
    }

    @Override
    public boolean isFinished() {
        TopMessage current = peekCurrent();
        // An empty list is never finished; a head whose remainingTicks is 1 becomes finished after
        // one tick.
        return current != null && current.remainingTicks <= 0;
    }

    public final TopMessage peekCurrent() {
        // Gives null on an empty list, which tick and isFinished treat as nothing to act on.
        return CollectionsKt.firstOrNull(this.messages);
    }
}
