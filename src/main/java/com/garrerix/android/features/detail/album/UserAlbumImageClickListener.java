/*
 * Holds a photo's position, entry and owning controller, and when invoked passes that position to
 * the controller's current image callback.
 */
package com.garrerix.android.features.detail.album;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a tap on an album photo to the controller's image click callback.
 */
public final class UserAlbumImageClickListener extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Zero-based position assigned in UserAlbumController.buildModels; it is the value the
     * callback receives.
     */
    public final int index;
    public final UserAlbumModel model;
    public final UserAlbumController controller;

    public UserAlbumImageClickListener(int index, UserAlbumModel model, UserAlbumController controller) {
        super(0);
        this.index = index;
        this.model = model;
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        // Looked up on each tap, so a callback set or cleared after the models were built is
        // respected; null means nothing happens.
        Function1<Integer, Unit> onImageClick = this.controller.getOnImageClick();
        if (onImageClick != null) {
            onImageClick.invoke(Integer.valueOf(this.index));
        }
        return Unit.INSTANCE;
    }
}
