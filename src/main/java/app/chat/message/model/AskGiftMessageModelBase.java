/*
 * Base Epoxy model for a chat row asking for a gift. It holds the gift data, names the left and
 * right layouts, and in bind pushes the data into views that AskGiftHolder looked up in bindView.
 * bind also wires the avatar to an AskGiftClickListener with a 500 ms debounce and the agree
 * button to agreeCallback.
 */
package app.chat.message.model;

import app.message.util.ChatUtilsKt;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public abstract class AskGiftMessageModelBase extends BaseMessageModel<AskGiftMessageModelBase.AskGiftHolder> {
    public String askGiftDesc;
    public kotlin.jvm.functions.Function0<kotlin.Unit> agreeCallback;
    public Long count;
    public String giftId;
    public String image;

    @Override
    public int getLeftLayout() {
        return R.layout.item_message_ask_gift_left;
    }

    @Override
    public int getRightLayout() {
        return R.layout.item_message_ask_gift_right;
    }

    @Override
    public void bind(AskGiftHolder askGiftHolder) {
        MessageAvatar messageAvatar = askGiftHolder.avatar;
        messageAvatar.setAvatarUrl(this.image);
        messageAvatar.setShowTime(this.showTime);
        // The avatar is both the view disabled for 500 ms after a tap and the view passed to
        // onAvatarClick.
        messageAvatar.setOnClickListener(new AskGiftClickListener(messageAvatar, true, messageAvatar, 500L, this, askGiftHolder));
        TextView textView = askGiftHolder.countView;
        // A count of 3 shows "3"; a null count shows an empty string rather than "null".
        textView.setText(this.count != null ? String.valueOf(this.count) : "");
        TextView textView2 = askGiftHolder.descView;
        textView2.setText(this.askGiftDesc);
        TextView textView3 = askGiftHolder.agreeView;
        // The callback is read when the button is clicked, not when the row is bound, and a null
        // callback makes the tap do nothing.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = AskGiftMessageModelBase.this.agreeCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        String str = this.giftId;
        // Without a gift id this bind clears the gift image view.
        if (str != null) {
            ImageView imageView = askGiftHolder.giftImage;
            app.message.util.ChatUtilsKt.loadGift(imageView, str);
        } else {
            // Holders are reused across rows, so clearing stops a recycled view from showing the
            // previous row's gift.
            askGiftHolder.giftImage.setImageDrawable(null);
        }
    }

    public final class AskGiftHolder extends com.airbnb.epoxy.EpoxyHolder {
        public TextView agreeView;
        public MessageAvatar avatar;
        public TextView countView;
        public TextView descView;
        public ImageView giftImage;

        /**
         * Both layouts must hold all five ids with these view types. A missing id leaves a field
         * null and bind then throws; a wrong type throws ClassCastException here.
         */
        @Override
        public void bindView(View view) {
            View findViewById = view.findViewById(R.id.giftImage);
            this.giftImage = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.senderAvatar);
            this.avatar = (MessageAvatar) findViewById2;
            View findViewById3 = view.findViewById(R.id.count);
            this.countView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.desc);
            this.descView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.agree);
            this.agreeView = (TextView) findViewById5;
        }
    }
}
