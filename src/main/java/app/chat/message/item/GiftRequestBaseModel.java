/*
 * bindRow writes the count and request text into views that GiftRequestHolder.bindViews looks up
 * by id. It then attaches a click listener built around the model to the agree view, and loads the
 * gift picture by giftId.
 */
package app.chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Gift-request row (GiftRequestModel's base): the gift's picture, the count and the request text; a tap on the
 * row's agree button reaches onClickCallback.
 */
public abstract class GiftRequestBaseModel extends BaseMessageModel<GiftRequestBaseModel.GiftRequestHolder> {
    public String giftId;
    public Long count;
    public String askGiftDesc;
    public Function0<Unit> onClickCallback;
    /** The row builder's (MessageModelBuilder's) names of count, askGiftDesc and onClickCallback. */
    public Long giftNum;
    public String desc;
    public Function0<Unit> onRequestClick;

    @Override
    public void bindRow(GiftRequestHolder holder) {
        // String.valueOf on the boxed count writes "null" when count was never set.
        holder.countView.setText(String.valueOf(count));
        holder.descView.setText(askGiftDesc);
        // The listener is handed the model itself rather than the current callback.
        holder.agreeView.setOnClickListener(new GiftRequestClickListener(this));
        // With no giftId no load starts, so the image view keeps whatever it last showed.
        if (giftId != null) {
            app.message.util.ChatUtilsKt.loadGift(holder.giftImage, giftId);
        }
    }

    @Override
    public int getOtherLayoutId() {
        return R.layout.chat_message_item_gift_request;
    }

    /**
     * Both sides use the same layout, so sender and receiver rows look alike.
     */
    @Override
    public int getMyLayoutId() {
        return R.layout.chat_message_item_gift_request;
    }

    public static class GiftRequestHolder extends MessageHolder {
        public ImageView giftImage;
        public TextView countView;
        public TextView descView;
        public TextView agreeView;

        @Override
        public void bindViews(View itemView) {
            giftImage = itemView.findViewById(R.id.giftImage);
            countView = itemView.findViewById(R.id.count);
            descView = itemView.findViewById(R.id.desc);
            agreeView = itemView.findViewById(R.id.agree);
        }
    }
}
