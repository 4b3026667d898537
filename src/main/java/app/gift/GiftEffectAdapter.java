/*
 * Queues gift records and binds one of them into an inflated gift banner showing the sender
 * avatar, the nickname, a receiver line with the receiver's nickname highlighted, the gift image
 * and a count badge. addData appends records, gives them a lock of defaultLockSeconds (5) when
 * unset, and drops the oldest once maxSize (30) are held. The first record in gifts is the current
 * one: tick counts its lock down and isFinished reports when it reaches zero. removeFinished or
 * clearData then drop that record.
 */
package app.gift;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.AppRequestManager;
import app.common.TextFormatUtils;
import app.message.util.ChatUtilsKt;
import app.party.model.UserSession;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import pub.fury.platform.conf.GiftSpec;
import app.api.ViewIds;

public final class GiftEffectAdapter extends MessageAdapter {
    public final int defaultLockSeconds;
    /**
     * FIFO of pending gifts shared by every method; index 0 is the record tick and isFinished act
     * on, and addData keeps the size at or below maxSize.
     */
    public final List<GiftRecord2> gifts;
    public Function0<Unit> hideCallback;
    public final int maxSize;
    public Function0<Unit> showCallback;

    public GiftEffectAdapter() {
        this.defaultLockSeconds = 5;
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
        this.gifts = new ArrayList();
        this.maxSize = 30;
    }

    @Override
    public void tick() {
        // Only the head record counts down; records behind it keep their full lock until they
        // reach the front.
        GiftRecord2 current = peekCurrent();
        if (current != null) {
            current.leftLockTimeSeconds--;
        }
    }

    @Override
    public View createView(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558648, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(view…effect_gift, view, false)");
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
        if (currentShowChildView == null) {
            return false;
        }
        View avatarChild = currentShowChildView.findViewById(ViewIds.topAvatarImage);
        Intrinsics.checkNotNullExpressionValue(avatarChild, "currentShowChildView.fin…ById(R.id.topAvatarImage)");
        ImageView avatarImage = (ImageView) avatarChild;
        View nicknameChild = currentShowChildView.findViewById(ViewIds.nicknameTextView);
        Intrinsics.checkNotNullExpressionValue(nicknameChild, "currentShowChildView.fin…Id(R.id.nicknameTextView)");
        TextView nicknameText = (TextView) nicknameChild;
        View receiverChild = currentShowChildView.findViewById(ViewIds.receiverText);
        Intrinsics.checkNotNullExpressionValue(receiverChild, "currentShowChildView.fin…ewById(R.id.receiverText)");
        TextView receiverText = (TextView) receiverChild;
        View giftImageChild = currentShowChildView.findViewById(ViewIds.giftImage);
        Intrinsics.checkNotNullExpressionValue(giftImageChild, "currentShowChildView.findViewById(R.id.giftImage)");
        ImageView giftImage = (ImageView) giftImageChild;
        View giftNumbersChild = currentShowChildView.findViewById(ViewIds.giftNumbers);
        Intrinsics.checkNotNullExpressionValue(giftNumbersChild, "currentShowChildView.fin…iewById(R.id.giftNumbers)");
        TextView giftNumbersText = (TextView) giftNumbersChild;
        // getOrNull yields null for a position outside the list, for example position 2 with two
        // queued gifts, and the bind then reports false.
        GiftRecord2 data = CollectionsKt.getOrNull(this.gifts, position);
        if (data == null) {
            return false;
        }
        AppUtils.getBinding(avatarImage).loadString(data.headerImageUrl).circleCrop().into(avatarImage);
        nicknameText.setText(data.nickname);
        String text = viewGroup.getContext().getString(2131886938, data.receiverNickname);
        Intrinsics.checkNotNullExpressionValue(text, "view.context.getString(R…e, data.receiverNickname)");
        // start and end bound the receiver nickname inside the formatted text: a four-letter
        // nickname found at index 6 gives start 6 and end 10, the range coloured below.
        int start = StringsKt.indexOf(text, data.receiverNickname, 0, false);
        int end = data.receiverNickname.length() + start;
        TextFormatUtils textFormatUtils = TextFormatUtils.instance;
        // highlight the receiver's nickname inside the message
        receiverText.setText(TextFormatUtils.buildColorSpan(textFormatUtils, text, start, end, Color.parseColor("#FFF600"), false, false, null, 112));
        AppRequestManager requestManager = AppUtils.getBinding(giftImage);
        // The image URL comes from looking up giftSn in the session's gift specs; an unknown
        // giftSn passes a null URL to the loader.
        GiftSpec giftSpec = UserSession.findGift(data.giftSn);
        requestManager.loadString(giftSpec != null ? giftSpec.imageUrl : null).into(giftImage);
        // The badge is kept invisible, with its space reserved, for a single gift and shown from
        // two upward; its text is set either way.
        giftNumbersText.setVisibility(data.count <= 1 ? 4 : 0);
        giftNumbersText.setText("x" + data.count);
        return true;
    }

    @Override
    public void clearData() {
        // Drops the head record through removeFirstOrNull; ScrollLoopListener calls this when each
        // scroll animation ends.
        ChatUtilsKt.removeFirstOrNull(this.gifts);
    }

    @Override
    public boolean isFinished() {
        GiftRecord2 current = peekCurrent();
        // An empty queue is never finished; a head with 5 seconds left needs five ticks to reach 0
        // and report true.
        return current != null && current.leftLockTimeSeconds <= 0;
    }

    public final void addData(GiftRecord2 newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // -1 is what GiftRecord2 stores when its lock argument is defaulted, so such records take
        // defaultLockSeconds here.
        if (newData.leftLockTimeSeconds == -1) {
            newData.leftLockTimeSeconds = this.defaultLockSeconds;
        }
        // At capacity the oldest record, the one currently timed, is removed before the new one is
        // appended, so the size stays at maxSize.
        if (this.gifts.size() < this.maxSize) {
            this.gifts.add(newData);
            return;
        }
        this.gifts.remove(0);
        this.gifts.add(newData);
    }

    public final boolean removeFinished() {
        // Reports whether anything is left to show: false on an empty queue, true while the head's
        // lock is positive, otherwise the head is removed and the result says whether more remain.
        if (this.gifts.size() <= 0) {
            return false;
        }
        GiftRecord2 current = peekCurrent();
        if ((current != null ? current.leftLockTimeSeconds : 0) > 0) {
            return true;
        }
        this.gifts.remove(0);
        return this.gifts.size() > 0;
    }

    public final GiftRecord2 peekCurrent() {
        return CollectionsKt.firstOrNull(this.gifts);
    }
}
