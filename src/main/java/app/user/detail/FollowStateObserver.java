package app.user.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.api.ViewIds;

/**
 * Draws the follow state into the owner's view getView(). While getView() is null, updates change nothing on
 * screen.
 */
public final class FollowStateObserver<T> implements androidx.lifecycle.Observer<Boolean> {
    public final UserPage owner;

    public FollowStateObserver(UserPage userPage) {
        this.owner = userPage;
    }

    @Override
    public void onChanged(Boolean bool) {
        ImageView imageView;
        TextView textView;
        Boolean bool2 = bool;
        // getView() is read twice here. If it is null, both views stay null and every update below is
        // skipped.
        View view = this.owner.getView();
        if (view != null) {
            imageView = (ImageView) view.findViewById(ViewIds.bottomLikeImageView);
        } else {
            imageView = null;
        }
        View view2 = this.owner.getView();
        if (view2 != null) {
            textView = (TextView) view2.findViewById(ViewIds.bottomLikeText);
        } else {
            textView = null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
        // true sets the followed image and text and marks the label selected. false sets the other
        // image and text and clears the selection.
        if (bool2.booleanValue()) {
            if (imageView != null) {
                imageView.setImageResource(2131231518);
            }
            if (textView != null) {
                textView.setText(this.owner.getString(2131886143));
            }
            if (textView != null) {
                textView.setSelected(true);
                return;
            }
            return;
        }
        if (imageView != null) {
            imageView.setImageResource(2131231521);
        }
        if (textView != null) {
            textView.setText(this.owner.getString(2131886546));
        }
        if (textView != null) {
            textView.setSelected(false);
        }
    }
}
