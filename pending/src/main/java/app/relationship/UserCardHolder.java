package app.relationship;

import com.garrerix.android.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import e.b.a.q;

import h0.t.d.Intrinsics;

/**
 * View holder for one user card; the fields are public, and each is null until a(itemView) has run
 * for that holder.
 */
public final class UserCardHolder extends q {
    public ImageView avatar;
    public TextView nicknameView;
    public TextView simpleInfoView;
    public ImageView authIcon;
    public TextView signatureView;
    public Button sayHiButton;
    public Button chatButton;
    public View itemView;
    public TextView distanceView;
    public TextView voiceTimeView;
    public View voiceSignContainer;
    public View photoContainer;
    public ImageView photo1;
    public ImageView photo2;
    public ImageView photo3;
    public ImageView humanAuthIcon;
    public ImageView vipIcon;
    public ImageView sexIcon;
    public ImageView onlineStateIcon;

    /**
     * Binds every child view once, so later binding never searches the tree again. Each id must be
     * present in the inflated layout and have the type it is cast to, or the cast throws
     * ClassCastException.
     */
    @Override
    public void a(View itemView) {
        Intrinsics.e(itemView, "itemView");
        View avatarView = itemView.findViewById(R.id.avatar);
        Intrinsics.d(avatarView, "itemView.findViewById(R.id.avatar)");
        avatar = (ImageView) avatarView;
        View nicknameTextView = itemView.findViewById(R.id.nicknameTextView);
        Intrinsics.d(nicknameTextView, "itemView.findViewById(R.id.nicknameTextView)");
        nicknameView = (TextView) nicknameTextView;
        View simpleInfoTextView = itemView.findViewById(R.id.simpleInfoTextView);
        Intrinsics.d(simpleInfoTextView, "itemView.findViewById(R.id.simpleInfoTextView)");
        simpleInfoView = (TextView) simpleInfoTextView;
        View authIconView = itemView.findViewById(R.id.authIcon);
        Intrinsics.d(authIconView, "itemView.findViewById(R.id.authIcon)");
        authIcon = (ImageView) authIconView;
        View signatureTextView = itemView.findViewById(R.id.personSignatureTextView);
        Intrinsics.d(signatureTextView, "itemView.findViewById(R.\u2026.personSignatureTextView)");
        signatureView = (TextView) signatureTextView;
        View sayHiBtnView = itemView.findViewById(R.id.sayhiBtn);
        Intrinsics.d(sayHiBtnView, "itemView.findViewById(R.id.sayhiBtn)");
        sayHiButton = (Button) sayHiBtnView;
        View chatBtnView = itemView.findViewById(R.id.chatBtn);
        Intrinsics.d(chatBtnView, "itemView.findViewById(R.id.chatBtn)");
        chatButton = (Button) chatBtnView;
        View distanceTextView = itemView.findViewById(R.id.distanceTextView);
        Intrinsics.d(distanceTextView, "itemView.findViewById(R.id.distanceTextView)");
        distanceView = (TextView) distanceTextView;
        // The lookups go through the itemView parameter, not this field, so moving this assignment
        // changes nothing.
        this.itemView = itemView;
        View voiceSignTimeView = itemView.findViewById(R.id.voiceSignTimeLength);
        Intrinsics.d(voiceSignTimeView, "itemView.findViewById(R.id.voiceSignTimeLength)");
        voiceTimeView = (TextView) voiceSignTimeView;
        View voiceSignContainerView = itemView.findViewById(R.id.voiceSignContainer);
        Intrinsics.d(voiceSignContainerView, "itemView.findViewById(R.id.voiceSignContainer)");
        // Kept as a plain View with no cast, so the container's layout class can change without
        // touching this code.
        voiceSignContainer = voiceSignContainerView;
        View photoContainerView = itemView.findViewById(R.id.photoContainer);
        Intrinsics.d(photoContainerView, "itemView.findViewById(R.id.photoContainer)");
        photoContainer = photoContainerView;
        // Exactly three photo slots; showing more photos needs a new id, field and lookup.
        View photo1View = itemView.findViewById(R.id.photo1);
        Intrinsics.d(photo1View, "itemView.findViewById(R.id.photo1)");
        photo1 = (ImageView) photo1View;
        View photo2View = itemView.findViewById(R.id.photo2);
        Intrinsics.d(photo2View, "itemView.findViewById(R.id.photo2)");
        photo2 = (ImageView) photo2View;
        View photo3View = itemView.findViewById(R.id.photo3);
        Intrinsics.d(photo3View, "itemView.findViewById(R.id.photo3)");
        photo3 = (ImageView) photo3View;
        View humanAuthIconView = itemView.findViewById(R.id.humanAuthIcon);
        Intrinsics.d(humanAuthIconView, "itemView.findViewById(R.id.humanAuthIcon)");
        humanAuthIcon = (ImageView) humanAuthIconView;
        View vipIconView = itemView.findViewById(R.id.vipIcon);
        Intrinsics.d(vipIconView, "itemView.findViewById(R.id.vipIcon)");
        vipIcon = (ImageView) vipIconView;
        View sexIconView = itemView.findViewById(R.id.sexIconImage);
        Intrinsics.d(sexIconView, "itemView.findViewById(R.id.sexIconImage)");
        sexIcon = (ImageView) sexIconView;
        View onlineStateView = itemView.findViewById(R.id.onlineState);
        Intrinsics.d(onlineStateView, "itemView.findViewById(R.id.onlineState)");
        onlineStateIcon = (ImageView) onlineStateView;
    }
}
