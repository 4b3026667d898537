/*
 * Picture message row whose model holds the image's address and pixel size. bindRow sizes the
 * image view from the aspect ratio and loads the picture with Glide using a center crop and
 * rounded corners. It then shows or hides the sender's name line and finishes with the send-fail
 * indicator. PictureMessageHolder finds its views once in bindViews, and bindRow writes into them
 * on every bind. setMessage is how the address reaches avatarUrl2, the field bindRow loads.
 */
package app.chat.message.item;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.garrerix.android.widget.SexAndAgeTagView;
import com.garrerix.android.R;
import app.util.DensityKt;
import app.api.ViewIds;

public abstract class PictureMessageModel extends BaseMessageModel<PictureMessageModel.PictureMessageHolder> {
    public String avatarUrl2;
    public int imageHeight;
    public int imageWidth;
    public boolean showUserInfo;
    /** The row builder's (MessageModelBuilder's) names of avatarUrl2, imageHeight, imageWidth (ImageModel hands them on). */
    public String thumbnailUrl;
    public int height;
    public int width;
    public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onImageClick;

    /** The picture's address (ImageModel.message). */
    public final void setMessage(String message) {
        this.avatarUrl2 = message;
    }

    public static final class PictureMessageHolder extends MessageHolder {
        public ImageView authIconView;
        public ImageView messageImage;
        public TextView nicknameText;
        public ImageView sendFailView;
        public SexAndAgeTagView sexAndAgeTagView;
        public View userTitleView;

        @Override
        public void bindViews(View view) {
            // Replaces the root stored by bindView with the ViewIds.item child, so getItemView
            // returns that child for this row.
            View findViewById = view.findViewById(ViewIds.item);
            setItemView(findViewById);
            View findViewById2 = view.findViewById(R.id.message);
            // The casts assume both layouts put views of these types at these ids; a view of
            // another type throws ClassCastException here.
            this.messageImage = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(ViewIds.userTitle);
            this.userTitleView = findViewById3;
            View findViewById4 = view.findViewById(ViewIds.nickname);
            this.nicknameText = (TextView) findViewById4;
            View findViewById5 = view.findViewById(ViewIds.sexAndAgeView);
            this.sexAndAgeTagView = (SexAndAgeTagView) findViewById5;
            View findViewById6 = view.findViewById(ViewIds.humanAuthIcon);
            this.authIconView = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(ViewIds.sendFail);
            this.sendFailView = (ImageView) findViewById7;
        }
    }

    @Override
    public int getMyLayoutId() {
        return 2131558977;
    }

    @Override
    public int getOtherLayoutId() {
        return 2131558976;
    }

    @Override
    public void bindRow(PictureMessageHolder messageHolder) {
        PictureMessageHolder holder = messageHolder;
        // With either dimension zero the sizing block is skipped and the layout params are left as
        // they are, so the view keeps whatever size it already had.
        int width = this.imageWidth;
        int height = this.imageHeight;
        ImageView messageImage = holder.messageImage;
        // Sizes the picture view from the image's aspect ratio, at least 50dp per side.
        if (width != 0 && height != 0) {
            int longSide;
            if (width > height) {
                float heightF = height;
                // Only images wider than 3:2 grow past 162dp; for 400×200 the ratio is 2, giving
                // 162·2·0.75 = 243dp, and the result is capped at 300dp.
                if (width * 1.0f / heightF > 1.5) {
                    longSide = (int) (DensityKt.dpToPx(162) * width * 1.0f / heightF * 0.75);
                    float maxDp = 300;
                    if (longSide > DensityKt.dpToPx(maxDp)) {
                        longSide = DensityKt.dpToPx(maxDp);
                    }
                } else {
                    longSide = DensityKt.dpToPx(162);
                }
            } else {
                longSide = DensityKt.dpToPx(162);
            }
            int minSize = DensityKt.dpToPx(50);
            int viewWidth;
            int viewHeight;
            if (width > height) {
                // For 600×200: viewWidth = dp(300), viewHeight = 200·dp(300)/600 = dp(100).
                viewWidth = longSide;
                viewHeight = height * longSide / width;
            } else {
                // Example: 300×400 gives viewWidth = 300·dp(162)/400 ≈ dp(121), viewHeight =
                // dp(162).
                viewWidth = width * longSide / height;
                viewHeight = longSide;
            }
            ViewGroup.LayoutParams layoutParams = messageImage.getLayoutParams();
            // Clamps each side to at least 50dp; a 1000×100 image gets width dp(300) and height
            // 100·dp(300)/1000 = dp(30), which is raised to dp(50).
            layoutParams.width = viewWidth < minSize ? minSize : viewWidth;
            layoutParams.height = viewHeight >= minSize ? viewHeight : minSize;
            messageImage.setLayoutParams(layoutParams);
        }
        float radius = DensityKt.dpToPx(12);
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in that
        // order, so one bottom corner stays square: bottom-right when isMe is true, bottom-left
        // otherwise.
        float bottomLeft = this.isMe ? radius : 0.0f;
        float bottomRight = !this.isMe ? radius : 0.0f;
        RequestBuilder<Drawable> request = Glide.with(messageImage).load(this.avatarUrl2).placeholder(2131231614);
        Transformation[] transformations = new Transformation[2];
        transformations[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
        transformations[1] = new GranularRoundedCorners(radius, radius, bottomRight, bottomLeft);
        request.transform(transformations).into(messageImage);
        View view = holder.userTitleView;
        // 0 and 8 are View.VISIBLE and View.GONE; the nickname, tag and auth icon are filled only
        // when the line is shown.
        view.setVisibility(this.showUserInfo ? 0 : 8);
        if (this.showUserInfo) {
            TextView textView = holder.nicknameText;
            textView.setText(this.nickname);
            SexAndAgeTagView sexAndAgeTagView = holder.sexAndAgeTagView;
            sexAndAgeTagView.setData(this.age, this.sex);
            View view2 = holder.authIconView;
            view2.setVisibility(!this.showAuthIcon ? 8 : 0);
        }
        // Runs on every bind, whether or not the user line is shown.
        bindSendFail(holder.sendFailView);
    }
}
