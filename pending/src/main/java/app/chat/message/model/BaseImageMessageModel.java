/*
 * Binds one chat image message row. It picks the left or right layout, wires the sender avatar,
 * picture tap and long press, sizes the picture view from the stored pixel dimensions, and loads
 * the picture with Glide using side-dependent rounded corners. ImageMessageHolder exposes three
 * views through property delegates, which bind reads by index into $$delegatedProperties. The
 * image field feeds the avatar and the message field feeds the picture, matching the avatarUrl and
 * imageUrl setters in ImageMessageModel. Listeners and the picture load are reapplied on every
 * bind, so a recycled holder takes the current model's callbacks.
 */
package app.chat.message.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.base.epoxy.KotlinEpoxyHolder;
import com.garrerix.android.R;
import pub.fury.im.features.conversation.session.message.epoxy.MessageAvatar;

public abstract class BaseImageMessageModel extends BaseMessageModel<BaseImageMessageModel.ImageMessageHolder> {
    public String image;
    public String message;
    public int imgHeight;
    public int imgWidth;
    /**
     * Called with the tapped picture view; when it is null, taps on the picture do nothing.
     */
    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onContentClickListener;

    @Override
    public int getLeftLayout() {
        return R.layout.item_message_image_left;
    }

    @Override
    public int getRightLayout() {
        return R.layout.item_message_image_right;
    }

    @Override
    public void bind(ImageMessageHolder holder) {
        MessageAvatar senderAvatar = (MessageAvatar) holder.senderAvatar$delegate.getValue(holder, ImageMessageHolder.$$delegatedProperties[0]);
        senderAvatar.setImage(this.image);
        senderAvatar.setVip(this.vip);
        // The avatar is both the view that gets throttled and the one handed to onAvatarClick, so
        // further taps are ignored for 500 ms after each tap.
        senderAvatar.setOnClickListener(new ImageAvatarClickListener(senderAvatar, true, senderAvatar, 500L, this));
        holder.getMessage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The field is read at tap time, so changing it later takes effect without a
                // rebind.
                kotlin.jvm.functions.Function1<? super View, kotlin.Unit> listener = BaseImageMessageModel.this.onContentClickListener;
                if (listener != null) {
                    listener.invoke(view);
                }
            }
        });
        int height = this.imgHeight;
        int width = this.imgWidth;
        ImageView messageImage = holder.getMessage2();
        // If either dimension is unknown (0), the sizing is skipped and the view keeps its current
        // layout size.
        if (height != 0 && width != 0) {
            // Length of the longer side: tall images grow with their ratio, up to 300dp.
            int longSide;
            if (height > width) {
                float widthF = width;
                // Only portraits more than 1.5 times taller than wide grow. At density 1, a
                // 1000x2000 image (ratio 2.0) gets 162*2.0*0.75 = 243, while ratio 1.5 stays at
                // 162. The 300dp cap applies from a ratio of about 2.47.
                if (height * 1.0F / widthF > 1.5) {
                    longSide = (int) (com.blankj.utilcode.util.SizeUtils.dp2px(162) * height * 1.0F / widthF * 0.75);
                    float maxSize = 300;
                    if (longSide > com.blankj.utilcode.util.SizeUtils.dp2px(maxSize)) {
                        longSide = com.blankj.utilcode.util.SizeUtils.dp2px(maxSize);
                    }
                } else {
                    longSide = com.blankj.utilcode.util.SizeUtils.dp2px(162);
                }
            } else {
                longSide = com.blankj.utilcode.util.SizeUtils.dp2px(162);
            }
            int minSize = com.blankj.utilcode.util.SizeUtils.dp2px(50);
            int viewWidth;
            int viewHeight;
            // The long side gets longSide and the short side is scaled by integer division.
            // 1000x2000 becomes 121x243, a square goes to the else branch as 162x162, and a
            // 2000x500 landscape becomes 162x40 before the floor below.
            if (height > width) {
                viewWidth = width * longSide / height;
                viewHeight = longSide;
            } else {
                viewWidth = longSide;
                viewHeight = height * longSide / width;
            }
            ViewGroup.LayoutParams layoutParams = messageImage.getLayoutParams();
            // Each side is raised to 50dp on its own, so the 2000x500 case ends as 162x50 and very
            // thin images lose their exact ratio.
            layoutParams.width = viewWidth < minSize ? minSize : viewWidth;
            layoutParams.height = viewHeight >= minSize ? viewHeight : minSize;
            messageImage.setLayoutParams(layoutParams);
        }
        ImageView imageView = holder.getMessage2();
        kotlin.jvm.functions.Function1<? super View, Boolean> longClick = this.onLongClick;
        // Passing null when there is no callback replaces a long-click listener left over from an
        // earlier bind.
        imageView.setOnLongClickListener(longClick != null ? new LongClickWrapper(longClick) : null);
        float radius = com.blankj.utilcode.util.SizeUtils.dp2px(8);
        // isSendByCurrentUser is read through the ImageMessageModel cast. In
        // GranularRoundedCorners' order (top-left, top-right, bottom-right, bottom-left), outgoing
        // pictures round the top-left corner, incoming ones the top-right, and both bottom corners
        // are always rounded. CenterCrop runs first, so the rounding applies to the cropped
        // bitmap.
        float startRadius = ((ImageMessageModel) this).isSendByCurrentUser ? radius : 0.0f;
        float endRadius = !((ImageMessageModel) this).isSendByCurrentUser ? radius : 0.0f;
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(imageView).load(this.message).placeholder(R.drawable.ic_ui_laoding))
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(startRadius, endRadius, radius, radius))).into(imageView);
        bindSendFail((ImageView) holder.sendFail$delegate.getValue(holder, ImageMessageHolder.$$delegatedProperties[2]));
    }

    public final class ImageMessageHolder extends KotlinEpoxyHolder {
        /**
         * Indices 0, 1 and 2 (senderAvatar, message, sendFail) are the ones bind and getMessage2
         * pass to the delegates, so their order must stay in step with those reads.
         */
        public static final kotlin.reflect.KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ImageMessageHolder.class, "senderAvatar", "getSenderAvatar()Lpub/fury/im/features/conversation/session/message/epoxy/MessageAvatar;", 0)),
                kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ImageMessageHolder.class, "message", "getMessage()Landroid/widget/ImageView;", 0)),
                kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ImageMessageHolder.class, "sendFail", "getSendFail()Landroid/widget/ImageView;", 0))};
        public final kotlin.properties.ReadOnlyProperty senderAvatar$delegate = bind(R.id.senderAvatar);
        public final kotlin.properties.ReadOnlyProperty message$delegate = bind(R.id.message);
        public final kotlin.properties.ReadOnlyProperty sendFail$delegate = bind(R.id.sendFail);

        /**
         * Returns the picture view that bind uses for sizing, listeners and loading.
         */
        public final ImageView getMessage2() {
            return (ImageView) this.message$delegate.getValue(this, $$delegatedProperties[1]);
        }
    }
}
