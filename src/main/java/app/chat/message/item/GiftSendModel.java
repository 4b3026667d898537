/*
 * Binds a chat row for a sent gift. bindContent finds the GiftSpec in gifts whose id equals
 * giftId, loads its icon with Glide, fills a title and a name-times-count line, and shows or hides
 * the send-again view. Last, it passes the send-fail icon to bindSendFail.
 * GiftSendHolder.bindViews must have run first, because every view read goes through a check that
 * throws while the field is still null. Of the public fields, bindContent reads only giftId,
 * giftCount, targetName, gifts and showSendAgain.
 */
package app.chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.platform.conf.GiftSpec;

import app.util.AppUtils;

/**
 * Gift-sent row. The gift is looked up in gifts by giftId, and without a match the icon is left
 * as it is and the default gift label is shown.
 */
public abstract class GiftSendModel extends BaseAvatarMessageModel<GiftSendModel.GiftSendHolder> {
    /**
     * Compared with Intrinsics.areEqual against each GiftSpec.id, so a null giftId matches only a
     * spec whose id is also null.
     */
    public String giftId;
    public int giftCount;
    public String targetName = "";
    public boolean showTitle = true;
    /**
     * Searched in order, and the first spec with a matching id wins; a null list matches nothing.
     */
    public List<GiftSpec> gifts;
    public Function0<Unit> onGiftClick;
    public Function0<Unit> onSendGiftAgain;
    /**
     * Sets only the send-again view's visibility; its click listener is attached either way.
     */
    public boolean showSendAgain = true;
    /** The generated model's (GiftModel's) names. */
    public List<GiftSpec> specs;
    public Function0<Unit> onSendGift;
    public String receiveGiftUserName;
    public boolean sendGiftUserSexIsMan;
    public boolean canShowSendButton;
    public Function0<Unit> onSendAgain;
    public boolean vip;
    /** The row builder's (MessageModelBuilder's) names, handed to the fields above when the row is added. */
    public List<GiftSpec> giftSpecs;
    public int giftNum;
    public boolean isSingleChat;
    public boolean senderIsMale;
    public String receiverName;
    public Function0<Unit> onGiftCallback;
    public Function0<Unit> onGiftRequestCallback;

    /**
     * Passes the base-class call to the typed overload; a holder of any other class fails the cast
     * with ClassCastException.
     */
    @Override
    public void bindContent(MessageHolder holder) {
        bindContent((GiftSendHolder) holder);
    }

    public void bindContent(GiftSendHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Iterable giftList = this.gifts;
        if (giftList == null) {
            giftList = EmptyList.INSTANCE;
        }

        // First pass: walks the list until an id matches, and an empty list or no match leaves
        // found null.
        Iterator iterator = giftList.iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();

        } while (!Intrinsics.areEqual(((GiftSpec) found).id, this.giftId));

        // This value is reassigned just below by a second search over the same list, which gives
        // null directly when gifts is null.
        GiftSpec spec = (GiftSpec) found;
        // Everything below runs for every bind, so a row with an unknown giftId gets its own texts,
        // listener and send-fail state.
        {
            Iterable currentGifts = this.gifts;
            if (currentGifts != null) {
                Iterator giftIterator = currentGifts.iterator();

                Object match;
                while (true) {
                    if (giftIterator.hasNext()) {
                        Object element = giftIterator.next();
                        if (!Intrinsics.areEqual(((GiftSpec) element).id, this.giftId)) {
                            continue;
                        }

                        match = element;
                        break;
                    }

                    match = null;
                    break;
                }

                spec = (GiftSpec) match;
            } else {
                spec = null;
            }

            // The request manager comes from AppUtils for the gift view, and the loaded iconUrl
            // goes into that same view.
            if (null != spec) {
                ImageView giftView = holder.gift;
                if (giftView == null) {
                    // The Kotlin helper always throws, so the bare throw after it is never reached
                    // and only ends the branch for Java's flow analysis; the same pattern repeats
                    // for each view below.
                    Intrinsics.throwUninitializedPropertyAccessException("gift");
                    throw null;
                }
                com.bumptech.glide.RequestBuilder request = AppUtils.getGlideRequestManager(giftView).load(spec.iconUrl);
                ImageView target = holder.gift;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gift");
                    throw null;
                }

                request.into(target);
            }

            // Uses the fixed default label both when no spec matched and when the matched spec has
            // a null name.
            String giftName;
            if (spec != null) {
                giftName = spec.name;
                if (giftName == null) {
                    giftName = "礼物";
                }
            } else {
                giftName = "礼物";
            }

            TextView title = holder.sendGiftTitle;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendGiftTitle");
                throw null;
            }

            // targetName follows the fixed prefix directly, with no separator.
            title.setText("送给" + this.targetName);
            TextView countDesc = holder.sendGiftCountDesc;
            if (countDesc == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendGiftCountDesc");
                throw null;
            }

            // No spaces are added: a spec named Rose with giftCount 3 gives Rosex3.
            countDesc.setText(giftName + "x" + this.giftCount);
            View sendAgainView = holder.sendGiftAgain;
            if (sendAgainView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendGiftAgain");
                throw null;
            }

            // GONE, not INVISIBLE, so a hidden send-again view takes no space in the row.
            sendAgainView.setVisibility(this.showSendAgain ? View.VISIBLE : View.GONE);

            TextView sendAgain = holder.sendGiftAgain;
            if (sendAgain == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendGiftAgain");
                throw null;
            }

            // setOnClickListener replaces any listener from an earlier bind, so a reused holder's
            // view now acts for this model.
            sendAgain.setOnClickListener(new SendGiftAgainClickListener(this));
            ImageView sendFail = holder.sendFail;
            if (sendFail == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sendFail");
                throw null;
            }

            // The send-fail icon is bound last.
            this.bindSendFail(sendFail);
        }



    }

    /**
     * Fixed layout resource id, different from the one getMyLayoutId returns.
     */
    @Override
    public int getOtherLayoutId() {
        return 2131558968;
    }

    @Override
    public int getMyLayoutId() {
        return 2131558971;
    }

    /**
     * Views stay null until bindViews runs, and bindContent reads them through checks that throw
     * in that state.
     */
    public static final class GiftSendHolder extends MessageHolder {
        public ImageView gift;
        public TextView sendGiftTitle;
        public TextView sendGiftCountDesc;
        public TextView sendGiftAgain;
        public ImageView sendFail;
        @Override
        public void bindViews(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View gift = itemView.findViewById(R.id.gift);
            Intrinsics.checkNotNullExpressionValue(gift, "itemView.findViewById(R.id.gift)");
            this.gift = (ImageView) gift;
            View sendGiftTitle = itemView.findViewById(R.id.sendGiftTitle);
            Intrinsics.checkNotNullExpressionValue(sendGiftTitle, "itemView.findViewById(R.id.sendGiftTitle)");
            this.sendGiftTitle = (TextView) sendGiftTitle;
            View sendGiftCountDesc = itemView.findViewById(R.id.sendGiftCountDesc);
            Intrinsics.checkNotNullExpressionValue(sendGiftCountDesc, "itemView.findViewById(R.id.sendGiftCountDesc)");
            this.sendGiftCountDesc = (TextView) sendGiftCountDesc;
            View sendGiftAgain = itemView.findViewById(R.id.sendGiftAgain);
            Intrinsics.checkNotNullExpressionValue(sendGiftAgain, "itemView.findViewById(R.id.sendGiftAgain)");
            this.sendGiftAgain = (TextView) sendGiftAgain;
            ImageView gift1 = this.gift;
            if (gift1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gift");
                throw null;
            }

            // The gift icon, not the whole row, goes to setItemView; this must follow the
            // assignment of gift, which is read again and checked first.
            this.setItemView((View) gift1);
            View sendFail = itemView.findViewById(R.id.sendFail);
            Intrinsics.checkNotNullExpressionValue(sendFail, "itemView.findViewById(R.id.sendFail)");
            this.sendFail = (ImageView) sendFail;
        }
    }
}
