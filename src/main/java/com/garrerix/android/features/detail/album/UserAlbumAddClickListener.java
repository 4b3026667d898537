/*
 * Wraps a UserAlbumController as a no-argument Kotlin function for the add-button model, relaying
 * a tap to whatever add callback the controller holds at that moment.
 */
package com.garrerix.android.features.detail.album;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a tap on the add button to the controller's add callback.
 */
public final class UserAlbumAddClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final UserAlbumController controller;

    public UserAlbumAddClickListener(UserAlbumController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        // The callback is read at tap time, so one set after buildModels still takes effect, and a
        // null callback makes the tap a no-op.
        Function0<Unit> onAddBtnClick = this.controller.getOnAddBtnClick();
        if (onAddBtnClick != null) {
            onAddBtnClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
