/*
 * Lifecycle observer on MePage that mirrors a Boolean into three cached views: the label text, the
 * icon's selected state and the row's selected state. Id 0 drives the voice views and id 1 the
 * video views. Each view is updated only if findViewCached returns it, and any other id ends in
 * throw null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.api.ViewIds;

import app.profile.edit.MePage;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseStateObserver<T> implements Observer {
    public final int id;
    public final Object target;

    public ReverseStateObserver(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            // The value must be a Boolean. A null value fails the expression check as soon as any
            // of the three views is found.
            Boolean bool = (Boolean) o;
            TextView textView = (TextView) ((MePage) this.target).findViewCached(ViewIds.openReversVideoStr);
            if (textView != null) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // True shows the first string resource and false the second. Each branch uses its
                // own pair of resources.
                textView.setText(bool.booleanValue() ? ((MePage) this.target).getString(2131886764) : ((MePage) this.target).getString(2131886325));
            }
            // Icon and row take the same flag as their selected state, so all three views change
            // together.
            ImageView imageView = (ImageView) ((MePage) this.target).findViewCached(ViewIds.openReversVideoIcon);
            if (imageView != null) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                imageView.setSelected(bool.booleanValue());
            }
            LinearLayout linearLayout = (LinearLayout) ((MePage) this.target).findViewCached(ViewIds.openReversVideo);
            if (linearLayout != null) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                linearLayout.setSelected(bool.booleanValue());
                return;
            }
            return;
        }
        // Voice branch: the same three updates as the video branch, using the voice view ids and
        // the voice string pair.
        Boolean bool = (Boolean) o;
        TextView textView = (TextView) ((MePage) this.target).findViewCached(ViewIds.openReversVoiceStr);
        if (textView != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            textView.setText(bool.booleanValue() ? ((MePage) this.target).getString(2131886765) : ((MePage) this.target).getString(2131886326));
        }
        ImageView imageView = (ImageView) ((MePage) this.target).findViewCached(ViewIds.openReversVoiceIcon);
        if (imageView != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            imageView.setSelected(bool.booleanValue());
        }
        LinearLayout linearLayout = (LinearLayout) ((MePage) this.target).findViewCached(ViewIds.openReversVoice);
        if (linearLayout != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            linearLayout.setSelected(bool.booleanValue());
        }
    }
}
