/*
 * Binds a party-room gift row: createNewHolder makes an empty GiftPartyHolder, bindViews fills its
 * four views by id, and bindRow writes the model's public fields into them. The receiver line is a
 * string resource formatted with receiverName, coloured by receiverIsOtherSex and made tappable
 * through onReceiverClick. Rows for both sides share one layout.
 */
package app.chat.message3.item;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;

import java.util.List;

import app.chat.message.item.BaseMessageModel;
import app.chat.message.item.MessageHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pub.fury.platform.conf.GiftSpec;

/**
 * A gift given in a party room: the sender's name, "送给 <receiver>", the gift's name and count and its picture. A tap
 * on the receiver's name reaches onReceiverClick; receiverIsOtherSex colours that name.
 */
public class GiftPartyModel extends BaseMessageModel<GiftPartyModel.GiftPartyHolder> {
    public List<GiftSpec> giftSpecs;
    public String giftId;
    public String giftName;
    public int giftNum;
    public String receiverName;
    public boolean receiverIsOtherSex;
    public Function0<Unit> onReceiverClick;

    @Override
    public void bindRow(GiftPartyHolder holder) {
        holder.nickname.setText(nickname);
        holder.receiver.setText(holder.receiver.getContext().getString(R.string.party_gift_to, receiverName));
        holder.receiver.setTextColor(receiverIsOtherSex ? 0xFFFF6A8B : 0xFF3A7BFF);
        // The callback field is read when the tap happens, so a callback assigned after binding
        // still runs; a null field makes the tap do nothing.
        holder.receiver.setOnClickListener(v -> {
            Function0<Unit> onReceiverClick = this.onReceiverClick;
            if (onReceiverClick != null) {
                onReceiverClick.invoke();
            }
        });
        // A null name leaves just the count: name "Rose" with 3 gives "Rosex3", and null with 2
        // gives "x2".
        holder.giftDesc.setText((giftName != null ? giftName : "") + "x" + giftNum);
        // Without a giftId, no picture is loaded.
        if (giftId != null) {
            app.message.util.ChatUtilsKt.loadGift(holder.gift, giftId);
        }
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.chat_message_item_party_gift;
    }

    /**
     * This is the same layout getOtherLayoutId returns, so isMine changes no layout here.
     */
    @Override
    public int getMyLayoutId() {
        return R.layout.chat_message_item_party_gift;
    }

    @Override
    public boolean isMine() {
        return isMe;
    }

    @Override
    public GiftPartyHolder createNewHolder(ViewParent parent) {
        return new GiftPartyHolder();
    }

    public static class GiftPartyHolder extends MessageHolder {
        public TextView nickname;
        public TextView receiver;
        public TextView giftDesc;
        public ImageView gift;

        @Override
        public void bindViews(View itemView) {
            // The holder's view fields stay null until bindViews runs with the row view.
            nickname = itemView.findViewById(R.id.nickname);
            receiver = itemView.findViewById(R.id.receiver);
            giftDesc = itemView.findViewById(R.id.giftDesc);
            gift = itemView.findViewById(R.id.gift);
        }
    }
}
