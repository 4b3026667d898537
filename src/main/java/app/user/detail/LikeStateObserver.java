/*
 * Keeps the like and already-liked buttons mutually exclusive: each liked-state value shows
 * exactly one of them and hides the other as GONE, so it takes no layout space.
 */
package app.user.detail;

import android.view.View;

import androidx.lifecycle.Observer;

import app.api.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class LikeStateObserver<T> implements Observer {
    public final UserPage fragment;

    public LikeStateObserver(UserPage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Unboxing means only true or false are handled; a null value would throw.
        Boolean likes = (Boolean) obj;
        MaterialButton likeBtn = (MaterialButton) fragment.findCachedView(ViewIds.likeBtn);
        likeBtn.setVisibility(!likes ? View.VISIBLE : View.GONE);

        MaterialButton alreadyLikeBtn = (MaterialButton) fragment.findCachedView(ViewIds.alreadyLikeBtn);
        alreadyLikeBtn.setVisibility(likes ? View.VISIBLE : View.GONE);
    }
}
