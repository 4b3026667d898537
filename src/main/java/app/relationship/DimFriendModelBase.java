/*
 * Base Epoxy model that fills a UserCardHolder with one user's card in a blurred form with no
 * active buttons. Public fields hold the card data. bind pushes them into the holder's views,
 * loads the avatar and up to three photos through Glide with a blur transform, blurs the nickname
 * and signature text with a mask filter, and routes the whole card's click to onItemClick through
 * RootClickListener. Visibility checks set the view in both branches, so a reused holder does not
 * keep the previous card's state.
 */
package app.relationship;

import kotlin.collections.CollectionsKt;
import android.graphics.BlurMaskFilter;
import android.text.TextPaint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DensityKt;

import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.PhotoInfo;

/* compiled from: FriendListController.kt */
public abstract class DimFriendModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder<UserCardHolder> {
    /**
     * distanceStr must stay non-null, because bind() calls length() on it. The empty defaults show as
     * blank text, not "null".
     */
    public String avatarUrl = "";
    public String nickname = "";
    public String distanceStr = "";
    public String basicInfoStr = "";
    public String signatureStr = "";
    public boolean sexIsMan;
    public boolean authStatus;
    public boolean onlineStatus;
    public boolean sayHiBtnShowStatus = true;
    public boolean vipStatus;
    /**
     * May be null; bind treats null like an empty list, which hides the photo row and clears all
     * three slots.
     */
    public List<PhotoInfo> photoList;
    /**
     * Shown as a plain number in the voice badge; zero hides the badge.
     */
    public int voiceSloganTime;
    public boolean chatBtnShowStatus;
    /**
     * Read when the card is clicked, not at bind time, and skipped when null.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick;

    @Override
    public void bind(UserCardHolder userCardHolder) {
        // nickname, signature and photos are shown blurred
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(DensityKt.dp(8), BlurMaskFilter.Blur.NORMAL);
        // Glide applies the transforms in the listed order: center-crop, 8 dp rounded corners,
        // then BlurTransformation(25, 1). The photo slots below run the blur first.
        ImageView imageView = userCardHolder.avatarImageView;
        com.bumptech.glide.RequestBuilder with = AppUtils.getGlideRequestManager(imageView).load(this.avatarUrl).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityKt.dp(8)), new jp.wasabeef.glide.transformations.BlurTransformation(25, 1));
        with.into(userCardHolder.avatarImageView);
        TextView textView = userCardHolder.nicknameTextView;
        textView.setText(this.nickname);
        TextPaint paint = textView.getPaint();
        // The filter goes on the TextView's own paint, so it stays on that view; each bind sets it
        // again.
        paint.setMaskFilter(blurMaskFilter);
        TextView textView2 = userCardHolder.distanceTextView;
        // 0 is View.VISIBLE and 8 is View.GONE, so an empty distance takes the view out of the
        // layout.
        textView2.setVisibility(this.distanceStr.length() > 0 ? 0 : 8);
        textView2.setText(this.distanceStr);
        ImageView imageView3 = userCardHolder.sexImageView;
        imageView3.setImageResource(this.sexIsMan ? 2131231535 : 2131231684);
        TextView textView3 = userCardHolder.basicInfoTextView;
        textView3.setText(this.basicInfoStr);
        View view = userCardHolder.authStatusIcon;
        view.setVisibility(this.authStatus ? 0 : 8);
        TextView textView4 = userCardHolder.signatureTextView;
        textView4.setText(this.signatureStr);
        TextPaint paint2 = textView4.getPaint();
        paint2.setMaskFilter(blurMaskFilter);
        Button button = userCardHolder.sayHiBtn;
        button.setVisibility(this.sayHiBtnShowStatus ? 0 : 8);
        // A non-clickable button does not consume the tap, so it can reach the card's root click
        // handler.
        button.setClickable(false);
        Button button2 = userCardHolder.chatBtn;
        // 4 is View.INVISIBLE: the chat button keeps its space in the layout but is not drawn.
        button2.setVisibility(4);
        button2.setClickable(false);
        View button3 = userCardHolder.sayHiBtn;
        button3.setVisibility(8);
        View view2 = userCardHolder.rootView;
        // Card taps go through RootClickListener, which blocks repeat taps for 500 ms and then
        // calls onItemClick.
        view2.setOnClickListener(new RootClickListener(view2, true, view2, 500L, this, blurMaskFilter));
        View view3 = userCardHolder.humanAuthTag;
        view3.setVisibility(this.authStatus ? 0 : 8);
        View view4 = userCardHolder.photoContainer;
        List<PhotoInfo> list = this.photoList;
        // The photo row is visible only when the list has at least one entry.
        view4.setVisibility(!(list == null || list.isEmpty()) ? 0 : 8);
        // Walks the three photo slots with index i. getOrNull gives null past the end of the list,
        // so with two photos photo1 and photo2 load and photo3 is cleared. Without the clearing, a
        // reused holder would show the previous card's picture.
        Iterator it = CollectionsKt.listOf(new ImageView[]{userCardHolder.photo1, userCardHolder.photo2, userCardHolder.photo3}).iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            if (i >= 0) {
                ImageView imageView4 = (ImageView) next;
                List<PhotoInfo> list2 = this.photoList;
                PhotoInfo orNull = list2 != null ? kotlin.collections.CollectionsKt.getOrNull(list2, i) : null;
                String str = orNull != null ? orNull.smallUrl : null;
                // A missing entry and an empty smallUrl both clear the slot instead of starting a
                // load.
                if (str == null || str.length() == 0) {
                    imageView4.setImageDrawable(null);
                } else {
                    AppUtils.getGlideRequestManager(imageView4).load(str).transform(new jp.wasabeef.glide.transformations.BlurTransformation(25, 1), new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityKt.dp(8))).into(imageView4);
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        List<PhotoInfo> list3 = this.photoList;
        // the voice sign is only offered when there are no photos
        if (list3 == null || list3.isEmpty()) {
            View view5 = userCardHolder.voiceSignContainer;
            // Example: voiceSloganTime 12 shows the badge with the text 12, while 0 hides it; the
            // text and click listener are set either way.
            view5.setVisibility(this.voiceSloganTime != 0 ? 0 : 8);
            view5.setOnClickListener(new VoiceClickListener(view5, true, view5, 500L, this, blurMaskFilter));
            TextView textView5 = userCardHolder.voiceSignTimeLength;
            textView5.setText(String.valueOf(this.voiceSloganTime));
        } else {
            View view6 = userCardHolder.voiceSignContainer;
            // With photos present, only the visibility is changed; the badge's listener and text
            // keep whatever an earlier bind set.
            view6.setVisibility(8);
        }
        View view7 = userCardHolder.vipTagView;
        view7.setVisibility(this.vipStatus ? 0 : 8);
        View view8 = userCardHolder.onlineImageView;
        view8.setVisibility(this.onlineStatus ? 0 : 8);
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource this model inflates when Epoxy creates its view.
        return 2131558626;
    }
}
