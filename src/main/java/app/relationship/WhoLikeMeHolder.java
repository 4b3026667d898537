/*
 * Caches the child views of one who-likes-me row. Epoxy calls bindView once with the inflated row,
 * and bindView looks up each view by id and stores it. WhoLikeMeBaseModel.bind then reads these
 * fields directly and throws if any of them is still null.
 */
package app.relationship;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import com.garrerix.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class WhoLikeMeHolder extends EpoxyHolder {
    /**
     * All fields stay null until bindView runs; getAvatarImageView is the accessor that guards
     * against that, while bind checks the other fields itself.
     */
    public ImageView avatarImageView;
    public ImageView chatBtn;
    public LinearLayout ageAndSexContainer;
    public TextView ageTextView;
    public ImageView sexImageView;
    public View rootView;
    public ImageView sayHiBtn;
    public TextView distanceTextView;
    public TextView heightTextView;

    @Override
    public void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.avatar);
        // Throws if the layout lacks this id, so a layout missing any of these views fails when
        // the holder is created rather than in bind; the cast that follows throws if the view has
        // another type.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.avatar)");
        this.avatarImageView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.sayhiBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.sayhiBtn)");
        this.sayHiBtn = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.chatBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.chatBtn)");
        this.chatBtn = (ImageView) findViewById3;
        // The row view itself is kept as rootView so that bind can attach the item click listener
        // to the whole row.
        this.rootView = view;
        View findViewById4 = view.findViewById(R.id.distanceTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.distanceTextView)");
        this.distanceTextView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.sexIconImage);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.sexIconImage)");
        this.sexImageView = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.ageTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.ageTextView)");
        this.ageTextView = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.heightTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.heightTextView)");
        this.heightTextView = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.sexAndAgeContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.sexAndAgeContainer)");
        // The container is cast to LinearLayout, so the layout must use that type for this id.
        this.ageAndSexContainer = (LinearLayout) findViewById8;
    }

    public final ImageView getAvatarImageView() {
        ImageView imageView = this.avatarImageView;
        // Throws UninitializedPropertyAccessException when called before bindView.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
            throw null;
        }
        return imageView;
    }
}
