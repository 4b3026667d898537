/*
 * Base Epoxy model for one who-likes-me row: its public fields hold the row's data and click
 * callbacks, and bind copies them onto a WhoLikeMeHolder. bind loads the avatar through Glide,
 * then sets the sex icon and badge background, sets button visibility, installs the three click
 * listeners that call back into this model, and finally fills the distance, age and height texts.
 * The generated subclass supplies the holder and the equality and hashing used for diffing.
 */
package app.relationship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.util.AppUtils;
import app.util.DensityKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class WhoLikeMeBaseModel extends EpoxyModelWithHolder<WhoLikeMeHolder> {
    /**
     * Defaults to false, so the chat button is hidden unless this is set.
     */
    public boolean chatBtnShowStatus;
    public Function0<Unit> onChatClick;
    public Function0<Unit> onDimmedItemClick;
    public Function0<Unit> onItemClick;
    public Function0<Unit> onSayHiClick;
    /**
     * Defaults to true, unlike chatBtnShowStatus, so the say-hi button is shown unless this is
     * cleared.
     */
    public boolean sayHiBtnShowStatus = true;
    public int age;
    /**
     * The string fields start empty rather than null because bind calls length() on distanceStr
     * and heightStr.
     */
    public String heightStr = "";
    public String avatarUrl = "";
    public String nickname = "";
    public String distanceStr = "";
    public boolean sexIsMan;
    /**
     * When true, bind blurs the avatar and row taps go to onDimmedItemClick instead of
     * onItemClick.
     */
    public boolean showDimImage;

    @Override
    public void bind(WhoLikeMeHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The dimmed branch adds BlurTransformation(10, 10) ahead of the two transformations the normal
        // branch uses.
        if (this.showDimImage) {
            AppUtils.getGlideRequestManager(holder.getAvatarImageView()).load(this.avatarUrl).transform(new jp.wasabeef.glide.transformations.BlurTransformation(10, 10), new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityKt.dpToPx(8))).into(holder.getAvatarImageView());
        } else {
            // RoundedCorners takes pixels, so the 8 dp radius is converted first; CenterCrop runs
            // before it so the corners are cut on the cropped bitmap.
            AppUtils.getGlideRequestManager(holder.getAvatarImageView()).load(this.avatarUrl).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityKt.dpToPx(8))).into(holder.getAvatarImageView());
        }
        // Each holder view is checked in turn, and a null one throws
        // UninitializedPropertyAccessException naming it after the earlier views have already been
        // updated. The order is sexImageView, ageAndSexContainer, sayHiBtn, chatBtn, rootView,
        // distanceTextView, ageTextView, heightTextView.
        ImageView imageView = holder.sexImageView;
        if (imageView != null) {
            imageView.setImageResource(this.sexIsMan ? 2131231534 : 2131231683);
            LinearLayout linearLayout = holder.ageAndSexContainer;
            if (linearLayout != null) {
                linearLayout.setBackgroundResource(this.sexIsMan ? 2131231297 : 2131231298);
                ImageView imageView2 = holder.sayHiBtn;
                if (imageView2 != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no space in
                    // the layout.
                    imageView2.setVisibility(this.sayHiBtnShowStatus ? 0 : 8);
                    // Listeners are replaced on every bind and each holds this model, so a
                    // recycled row calls the callbacks of the model most recently bound to it.
                    imageView2.setOnClickListener(new WhoLikeMeSayHiClickListener(imageView2, true, imageView2, 500L, this));
                    ImageView imageView3 = holder.chatBtn;
                    if (imageView3 != null) {
                        imageView3.setVisibility(this.chatBtnShowStatus ? 0 : 8);
                        imageView3.setOnClickListener(new ChatClickListener(imageView3, true, imageView3, 500L, this));
                        View view = holder.rootView;
                        if (view != null) {
                            // A tap anywhere on the row goes through ItemClickListener.
                            view.setOnClickListener(new ItemClickListener(view, true, view, 500L, this));
                            TextView textView = holder.distanceTextView;
                            if (textView != null) {
                                // An empty distance makes the view INVISIBLE (4), so it keeps its
                                // space, while age and height below use GONE.
                                textView.setVisibility(this.distanceStr.length() == 0 ? 4 : 0);
                                textView.setText(this.distanceStr);
                                TextView textView2 = holder.ageTextView;
                                if (textView2 != null) {
                                    // Example: age 0 hides the view, and age 25 shows "25"; the
                                    // text is set in both cases.
                                    textView2.setVisibility(this.age != 0 ? 0 : 8);
                                    textView2.setText(String.valueOf(this.age));
                                    TextView textView3 = holder.heightTextView;
                                    if (textView3 != null) {
                                        textView3.setText(this.heightStr);
                                        // Height is shown only when heightStr is non-empty;
                                        // setText runs first, so a hidden view still holds the
                                        // current text.
                                        textView3.setVisibility(this.heightStr.length() > 0 ? 0 : 8);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("heightTextView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("ageTextView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("distanceTextView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("chatBtn");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sayHiBtn");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ageAndSexContainer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sexImageView");
        throw null;
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource inflated for each row; WhoLikeMeHolder.bindView expects every id it
        // looks up to exist in this layout.
        return 2131558628;
    }
}
