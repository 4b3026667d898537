/*
 * Epoxy view holder that looks up each view of one user card once, in bindView, and keeps it in
 * public fields for the card's model to fill in. Each lookup is checked for null and cast to its
 * widget type, so a layout missing an id or using another widget type fails at binding rather than
 * later. After all lookups, a second set of fields is pointed at the same view objects, so code
 * reading either set of names sees identical views.
 */
package app.relationship;

import com.garrerix.android.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for one user card; the fields are public, and each is null until bindView(itemView) has run
 * for that holder.
 */
public final class UserCardHolder extends EpoxyHolder {
    public ImageView avatar;
    public TextView nicknameView;
    public TextView simpleInfoView;
    public ImageView authIcon;
    public TextView signatureView;
    public Button sayHiButton;
    public Button chatButton;
    /**
     * The card's root view, the same object bindView received; rootView holds it too.
     */
    public View itemView;
    public TextView distanceView;
    public TextView voiceTimeView;
    public View voiceSignContainer;
    public View photoContainer;
    /**
     * photo1 to photo3 are found under ids of the same names and cast to ImageView.
     */
    public ImageView photo1;
    public ImageView photo2;
    public ImageView photo3;
    public ImageView humanAuthIcon;
    public ImageView vipIcon;
    public ImageView sexIcon;
    public ImageView onlineStateIcon;

    // The same views under the names DimFriendModelBase binds them by (set at the end of bindView).
    public ImageView avatarImageView;
    public TextView nicknameTextView;
    public TextView distanceTextView;
    public ImageView sexImageView;
    public TextView basicInfoTextView;
    /**
     * Typed View although it holds the same ImageView as authIcon; humanAuthTag, vipTagView and
     * onlineImageView likewise widen ImageViews to View, so code using these names gets only View
     * methods.
     */
    public View authStatusIcon;
    public TextView signatureTextView;
    public Button sayHiBtn;
    public Button chatBtn;
    public View rootView;
    public View humanAuthTag;
    public TextView voiceSignTimeLength;
    public View vipTagView;
    public View onlineImageView;

    @Override
    public void bindView(View itemView) {
        // A null itemView throws NullPointerException before any field is set, so the holder stays
        // unbound.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
        View avatarView = itemView.findViewById(R.id.avatar);
        // Throws with this message if the layout has no view with id avatar; the same check guards
        // each lookup below.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(avatarView, "itemView.findViewById(R.id.avatar)");
        // The cast throws ClassCastException if the avatar id belongs to a view that is not an
        // ImageView.
        avatar = (ImageView) avatarView;
        View nicknameTextView = itemView.findViewById(R.id.nicknameTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nicknameTextView, "itemView.findViewById(R.id.nicknameTextView)");
        nicknameView = (TextView) nicknameTextView;
        View simpleInfoTextView = itemView.findViewById(R.id.simpleInfoTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(simpleInfoTextView, "itemView.findViewById(R.id.simpleInfoTextView)");
        simpleInfoView = (TextView) simpleInfoTextView;
        View authIconView = itemView.findViewById(R.id.authIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(authIconView, "itemView.findViewById(R.id.authIcon)");
        authIcon = (ImageView) authIconView;
        View signatureTextView = itemView.findViewById(R.id.personSignatureTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(signatureTextView, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        signatureView = (TextView) signatureTextView;
        View sayHiBtnView = itemView.findViewById(R.id.sayhiBtn);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sayHiBtnView, "itemView.findViewById(R.id.sayhiBtn)");
        sayHiButton = (Button) sayHiBtnView;
        View chatBtnView = itemView.findViewById(R.id.chatBtn);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chatBtnView, "itemView.findViewById(R.id.chatBtn)");
        chatButton = (Button) chatBtnView;
        View distanceTextView = itemView.findViewById(R.id.distanceTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(distanceTextView, "itemView.findViewById(R.id.distanceTextView)");
        distanceView = (TextView) distanceTextView;
        // The root is stored partway through the lookups, so if a later lookup throws, itemView is
        // set while the fields after it remain null.
        this.itemView = itemView;
        View voiceSignTimeView = itemView.findViewById(R.id.voiceSignTimeLength);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(voiceSignTimeView, "itemView.findViewById(R.id.voiceSignTimeLength)");
        voiceTimeView = (TextView) voiceSignTimeView;
        View voiceSignContainerView = itemView.findViewById(R.id.voiceSignContainer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(voiceSignContainerView, "itemView.findViewById(R.id.voiceSignContainer)");
        // Assigned without a cast, so any view type under this id is accepted; photoContainer
        // below is handled the same way.
        voiceSignContainer = voiceSignContainerView;
        View photoContainerView = itemView.findViewById(R.id.photoContainer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photoContainerView, "itemView.findViewById(R.id.photoContainer)");
        photoContainer = photoContainerView;
        View photo1View = itemView.findViewById(R.id.photo1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photo1View, "itemView.findViewById(R.id.photo1)");
        photo1 = (ImageView) photo1View;
        View photo2View = itemView.findViewById(R.id.photo2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photo2View, "itemView.findViewById(R.id.photo2)");
        photo2 = (ImageView) photo2View;
        View photo3View = itemView.findViewById(R.id.photo3);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(photo3View, "itemView.findViewById(R.id.photo3)");
        photo3 = (ImageView) photo3View;
        View humanAuthIconView = itemView.findViewById(R.id.humanAuthIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(humanAuthIconView, "itemView.findViewById(R.id.humanAuthIcon)");
        humanAuthIcon = (ImageView) humanAuthIconView;
        View vipIconView = itemView.findViewById(R.id.vipIcon);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vipIconView, "itemView.findViewById(R.id.vipIcon)");
        vipIcon = (ImageView) vipIconView;
        // Looked up by the layout id sexIconImage.
        View sexIconView = itemView.findViewById(R.id.sexIconImage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sexIconView, "itemView.findViewById(R.id.sexIconImage)");
        sexIcon = (ImageView) sexIconView;
        // Looked up by the layout id onlineState and cast to ImageView.
        View onlineStateView = itemView.findViewById(R.id.onlineState);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(onlineStateView, "itemView.findViewById(R.id.onlineState)");
        onlineStateIcon = (ImageView) onlineStateView;
        // The aliases are copied only after every lookup has succeeded; if any lookup throws, none
        // of these assignments runs.
        avatarImageView = avatar;
        // The this. prefix is needed because locals with the same names shadow these fields inside
        // bindView.
        this.nicknameTextView = nicknameView;
        this.distanceTextView = distanceView;
        sexImageView = sexIcon;
        basicInfoTextView = simpleInfoView;
        authStatusIcon = authIcon;
        this.signatureTextView = signatureView;
        sayHiBtn = sayHiButton;
        chatBtn = chatButton;
        // rootView takes the itemView parameter, the same object as the itemView field set above.
        rootView = itemView;
        humanAuthTag = humanAuthIcon;
        voiceSignTimeLength = voiceTimeView;
        vipTagView = vipIcon;
        onlineImageView = onlineStateIcon;
    }
}
